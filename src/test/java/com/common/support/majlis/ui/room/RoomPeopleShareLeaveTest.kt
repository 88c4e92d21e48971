/*
 * Runs UI tests on the room screen opened through RoomFixture. Each test creates the fixture
 * lazily on its first use, so it can change appUserId or takeReward beforehand. Other users join
 * as peers on the fixture's server. The tests act by clicking views, then use sdk.await until a
 * dialog, toast or server-side state (online set, roles, followers, bags) matches. Dialogs are
 * found by walking the whole fragment tree and keeping the newest showing instance of a type.
 * Several tests put long lists into adapters to check that a selection survives view recycling.
 */
package com.common.support.majlis.ui.room

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.BackpackMagicCardItemModel
import com.common.support.majlis.core.data.request.MagicCardModel
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto as P
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.type.MagicCardCurrencyType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.account.NewUserRewardsGetDialog
import com.common.support.majlis.ui.backpack.MagicCardBackpackView
import com.common.support.majlis.ui.base.BottomContainerDialog
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.room.avatarframe.AvatarFrameRvAdapter
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.magic.MagicCardRvAdapter
import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog
import com.common.support.majlis.ui.room.micemoji.MicEmojiDialog
import com.common.support.majlis.ui.room.online.OnlineUserDialog
import com.common.support.majlis.ui.room.profile.RoomProfileFragment
import com.common.support.majlis.ui.room.share.RoomShareListDialog
import com.common.support.majlis.ui.texts
import com.common.support.majlis.ui.views
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The room screen's people (online users, business cards and the frames and magic cards sent from them), leave, room profile, share to game and to friends, and the new user reward, through RoomActivity. */
@RunWith(RobolectricTestRunner::class)
class RoomPeopleShareLeaveTest {

    /** The SDK's user, and whether the fixture takes the new user reward; a test may choose before its first use of [fixture]. */
    private var appUserId = "10001"
    /**
     * Read only when fixture is first used. Setting it to false leaves the reward dialog open for
     * the test to check.
     */
    private var takeReward = true
    /**
     * Kept as a lazy instead of a plain val, so close() can tell whether the test opened the room
     * and close it only then.
     */
    private val opened = lazy { RoomFixture(appUserId, takeReward = takeReward) }
    private val fixture by opened
    private val sdk get() = fixture.sdk

    @After
    fun close() {
        // A test that never touched fixture never started the SDK, so there is nothing to close.
        if (opened.isInitialized()) fixture.close()
    }

    /**
     * Walks depth-first through each fragment and then everything under its child manager, so
     * dialogs opened by nested fragments are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : DialogFragment> awaitDialog(what: String, crossinline shows: (T) -> Boolean = { true }): T {
        // When several dialogs of type T are in the managers, the last showing one that passes
        // shows is taken.
        val find = { fragments(fixture.room.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true && shows(it) } }
        // await only reports that the condition holds, so the dialog is looked up once more to
        // return it.
        sdk.await(what) { find() != null }
        return find()!!
    }

    /** Opens the business card of [name] from the online users list. */
    private fun card(name: String): BusinessCardDialog {
        // Opens the online list only if it is not already showing, so a second call reuses the
        // list instead of clicking its button again.
        if (fragments(fixture.room.supportFragmentManager).none { it is OnlineUserDialog && it.dialog?.isShowing == true }) {
            fixture.click(R.id.iv_online_user)
        }
        val online = awaitDialog<OnlineUserDialog>("$name listed") { name in texts(it.requireView()) }
        val rows = online.requireView().findViewById<RecyclerView>(R.id.rv_user)
        // Rows are matched by their tv_name text, and first throws if the name is not among the
        // laid-out rows.
        fixture.click((0 until rows.childCount).map(rows::getChildAt).first { it.findViewById<TextView>(R.id.tv_name).text == name })
        return awaitDialog("$name's card") { name in texts(it.requireView()) }
    }

    /**
     * Compares the most recent toast's text with the resolved string of res.
     */
    private fun awaitToast(res: Int) = sdk.await("toast ${sdk.app.getString(res)}") { ShadowToast.getTextOfLatestToast() == sdk.app.getString(res) }

    @Test
    fun onlineUsersOpenOneBusinessCardAfterAnother() {
        fixture.peer("Amal")
        fixture.peer("Badr")
        val first = card("Amal")
        // Clicking view_empty closes Amal's card, as the wait below confirms, before Badr's card
        // is opened from the same list.
        fixture.click(first.requireView().findViewById(R.id.view_empty))
        sdk.await("Amal's card closed") { first.dialog?.isShowing != true }
        card("Badr")
    }

    @Test
    fun theOwnersCardInvitesToMicAndKicksOutWithTheServersAnswer() {
        // Set before the first use of fixture, so the room is opened as this user.
        appUserId = "seed-Fahad" // the owner of Desert Nights
        val amal = fixture.peer("Amal")
        card("Amal")
        fixture.click(R.id.view_mic)
        // tv_right confirms the step that the mic button started.
        fixture.click(R.id.tv_right)
        awaitToast(R.string.majlis_business_card_invite_mic_send)
        // Amal's socket must receive the invite push, which shows the server forwarded it.
        amal.awaitPush(NotificationCode.INVITED_ON_MIC)

        card("Amal")
        fixture.click(R.id.view_kick_room)
        fixture.click(R.id.tv_right)
        awaitToast(R.string.majlis_common_operate_success)
        // After the kick, Amal's id is no longer in the server's online set for this room.
        assertTrue(synchronized(fixture.server.world) { amal.id !in fixture.server.world.rooms.getValue(fixture.roomId).online })
    }

    @Test
    fun joiningTheGroupFromTheTopBarShowsJoinedAndOpensTheGroup() {
        fixture.click(R.id.iv_follow)
        fixture.click(R.id.iv_member_group_join)
        fixture.click(R.id.tv_join)
        awaitDialog<MemberGroupNonownerDialog>("the group's dialog")
        assertTrue(fixture.room.findViewById<View>(R.id.iv_member_group_joined).isShown)
        assertFalse(fixture.room.findViewById<View>(R.id.iv_member_group_join).isShown)
        // The server now holds a role for the user in this room.
        assertTrue(synchronized(fixture.server.world) { MajlisConfig.userId in fixture.server.world.rooms.getValue(fixture.roomId).roles })
    }

    @Test
    fun leavingTheRoomTakesTheUserOutOfItOnTheServer() {
        // Copies the online set under the world's lock, so each check reads a stable snapshot.
        val online = { synchronized(fixture.server.world) { fixture.server.world.rooms.getValue(fixture.roomId).online.toSet() } }
        assertTrue(MajlisConfig.userId in online())
        fixture.click(R.id.iv_exit)
        fixture.click(R.id.tv_leave)
        // The screen closing and the server dropping the user are waited for separately.
        sdk.await("room screen closed") { fixture.room.isFinishing }
        sdk.await("the server no longer counts the user") { MajlisConfig.userId !in online() }
    }

    @Test
    fun roomProfileShowsTheRoomAndLeavesGroupAndFollowTogether() {
        val roomId = fixture.roomId
        val roles = MajlisCoreEngine.requireRoomEngine().childRoleEngine
        // Follow and group membership are set up through the role engine on an IO thread, so the
        // profile opens in the joined and following state that the assertion checks.
        runBlocking(Dispatchers.IO) { roles.followRoom(listOf(roomId)); roles.joinMember(0) }
        val world = fixture.server.world
        val room = synchronized(world) { world.rooms.getValue(roomId) }
        val me = MajlisConfig.userId
        assertTrue(synchronized(world) { me in room.roles && me in room.followers })
        fixture.click(R.id.iv_room_info_bg)
        sdk.await("the room's profile") { listOf("Desert Nights", "Welcome to the majlis").all { it in profileTexts() } }

        // This click sequence leaves the group and unfollows in one go, which the server-side wait
        // below requires.
        fixture.click(R.id.tv_join)
        fixture.click(R.id.tv_both)
        fixture.click(R.id.tv_yes)
        fixture.click(R.id.tv_right)
        sdk.await("out of the group and no longer following, on the server") {
            synchronized(world) { me !in room.roles && me !in room.followers }
        }
        // single requires exactly one profile fragment to be present after leaving.
        val profile = fragments(fixture.room.supportFragmentManager).filterIsInstance<RoomProfileFragment>().single()
        sdk.await("the profile offers to follow again") {
            // Once the user no longer follows, the follow button is shown again with the
            // majlis_400009 string.
            profile.requireView().findViewById<TextView>(R.id.tv_follow).let { it.isShown && it.text == sdk.app.getString(R.string.majlis_400009) }
        }
    }

    /**
     * A profile fragment without a view yet adds no texts instead of throwing.
     */
    private fun profileTexts() = fragments(fixture.room.supportFragmentManager).filterIsInstance<RoomProfileFragment>()
        .flatMap { f -> f.view?.let(::texts).orEmpty() }

    @Test
    fun shareToGameSendsTheShareAndKeepsTheRoomOpen() {
        fixture.click(R.id.iv_share_to_game)
        fixture.view<EditText>(R.id.et_sharing).setText("Come to Desert Nights")
        fixture.click(R.id.tv_sharing_send)
        // The share's success toast is the signal, and the room must still be open afterwards.
        awaitToast(R.string.majlis_12600004)
        assertFalse(fixture.room.isFinishing)
    }

    @Test
    fun shareToFriendsListsTheServersFriendsAndClearsThePickOnReturn() {
        val amal = fixture.peer("Amal")
        // The friendship is written straight into the server's world, so the friends tab lists
        // Amal.
        synchronized(fixture.server.world) { fixture.server.world.befriend(MajlisConfig.userId, amal.id) }
        fixture.click(R.id.iv_fun)
        fixture.click(R.id.majlis_menu_share_tv)
        fixture.click(R.id.tv_share_friend_title)
        val share = awaitDialog<RoomShareListDialog>("Amal among the friends to share with") { "Amal" in texts(it.requireView()) }
        // Finds the one visible selection marker, and single fails if there are more or fewer.
        val pick = { views(share.requireView()).single { it.id == R.id.iv_share_user_selected && it.isShown } }
        // Walks up from the marker to the direct child of the RecyclerView, which is the row
        // itself, and clicks that row.
        fixture.click(generateSequence(pick()) { it.parent as? View }.first { it.parent is RecyclerView })
        assertTrue(pick().isSelected)
        // Back on the friends page (found by its ViewPager2 tag), the pick is cleared, as the invite count is.
        fixture.click(R.id.tv_share_recently_title)
        fixture.click(R.id.tv_share_friend_title)
        sdk.await("the pick cleared") { !pick().isSelected }
    }

    @Test
    fun aNewUserIsRewardedOnTheFirstRoomLogin() {
        takeReward = false
        // With takeReward false, the fixture leaves the reward dialog showing, and its texts
        // include the gift name Dates.
        val reward = awaitDialog<NewUserRewardsGetDialog>("the new user's reward") { "Dates" in texts(it.requireView()).joinToString() }
        val gift = synchronized(fixture.server.world) { fixture.server.world.users.getValue(MajlisConfig.userId).giftBag }
        // The server has put one unit of gift 7 into the user's gift bag.
        assertEquals(mapOf(7L to 1L), gift)
        fixture.click(reward.requireView().findViewById(R.id.tv_get_rewards))
        assertFalse(reward.dialog?.isShowing == true)
    }

    /** Taps the sixth item of a long grid, then scrolls its first row out of sight and back. */
    private fun chooseTheSixthThenScrollDownAndBackUp(grid: RecyclerView) {
        // Waits until position 5 has a view holder, meaning the sixth item is laid out.
        sdk.await("the long grid shown") { grid.findViewHolderForAdapterPosition(5) != null }
        fixture.click(grid.findViewHolderForAdapterPosition(5)!!.itemView)
        // Scrolls far enough that the first rows are recycled, and the assertion proves position 0
        // has no holder, so the choice must survive rebinding.
        grid.scrollBy(0, 100_000)
        sdk.drive()
        assertNull(grid.findViewHolderForAdapterPosition(0))
        // Scrolling back rebinds the top rows, including the first item that was selected at the
        // start.
        grid.scrollBy(0, -100_000)
        sdk.drive()
    }

    @Test
    fun theAvatarFrameChosenLowerInTheGridIsSentAfterScrollingBackUp() {
        val amal = fixture.peer("Amal")
        card("Amal")
        fixture.click(R.id.view_avatar_frame_bg)
        val grid = fixture.view<RecyclerView>(R.id.rv)
        // Waits for the server's frame list to show its two rows before the adapter data is
        // replaced.
        sdk.await("the stand-in's two frames") { grid.childCount == 2 }
        // A longer grid than the stand-in's: its silver frame (gold) first, its golden frame (diamonds) sixth.
        val frame = { id: Long, price: Long, coin: Int -> StoreGoodsModel(id, "", "", "", "Frame $id", 7, price, 1, 1, coin, 0, "", 0, "", "") }
        (grid.adapter as AvatarFrameRvAdapter).setDataAndNotify("", List(200) { i ->
            when (i) { 0 -> frame(102, 500, 1); 5 -> frame(101, 300, 2); else -> frame(1000L + i, 1, 1) }
        })
        // The sixth item is frame 101, priced 300 with coin type 2, while index 0 is frame 102.
        chooseTheSixthThenScrollDownAndBackUp(grid)
        // Waits until the wallet's diamond balance is known and covers the 300 price before
        // sending.
        sdk.await("my diamonds known") { MajlisCoreEngine.userEngine.childWalletEngine.getDiamondBalance() >= 300 }
        fixture.click(R.id.tv_send)
        // Frame 101 in Amal's bag shows that the sixth pick was sent, not the first item selected
        // at the start.
        sdk.await("the golden frame given to Amal") { synchronized(fixture.server.world) { 101L in fixture.server.world.users.getValue(amal.id).bag } }
    }

    @Test
    fun theMagicCardChosenLowerInTheGridIsSentAfterScrollingBackUp() {
        // seat = 0 also puts Amal on the first seat.
        val amal = fixture.peer("Amal", seat = 0)
        card("Amal")
        fixture.click(R.id.view_magic_card_bg)
        val grid = fixture.view<RecyclerView>(R.id.rv)
        // The stand-in keeps no magic cards: the grid lists many, as a server would, the first selected.
        (grid.adapter as MagicCardRvAdapter).setDataAndNotify("", 0, List(200) { i -> MagicCardModel(i + 1, false, "", "", 1, 2, "") })
        // Card ids run i + 1, so the sixth item (index 5) has id 6.
        chooseTheSixthThenScrollDownAndBackUp(grid)
        sdk.await("my diamonds known") { MajlisCoreEngine.userEngine.childWalletEngine.getDiamondBalance() >= 1 }
        fixture.click(R.id.tv_send)
        // The push to Amal must carry card id 6, the one chosen lower in the grid.
        assertEquals(6, P.NotifySendHeadWearCard.parseFrom(amal.awaitPush(NotificationCode.SEND_MAGIC_CARD)).userHeadWearCard.id)
    }

    @Test
    fun theMicEmojiPanelShownWhenTheSystemRestoresTheRoomClosesItself() {
        // The emoji button is looked up inside the bottom bar, so a view with the same id
        // elsewhere is not clicked.
        fixture.click(fixture.room.findViewById<View>(R.id.cl_bottom_function).findViewById(R.id.iv_emoji))
        awaitDialog<MicEmojiDialog>("the mic emoji panel")
        // restore recreates the room activity from its saved state, and the test then checks the
        // recreated fragment tree.
        val restored = sdk.restore(sdk.started.last { it.get() === fixture.room }) as RoomActivity
        // Its view went with the ended room's emoji panel manager: the restored panel closes itself.
        assertTrue(fragments(restored.supportFragmentManager).none { it is MicEmojiDialog })
    }

    @Test
    fun aBackpackMagicCardThatFailsToSendCanBeSentAgain() {
        val amal = fixture.peer("Amal", seat = 0)
        card("Amal")
        fixture.click(R.id.view_magic_card_bg)
        fixture.click(R.id.iv_backpack)
        val backpack = fixture.roots().flatMap { views(it) }.filterIsInstance<MagicCardBackpackView>().single()
        // The stand-in keeps no magic cards: the backpack lists one, as a server would.
        @Suppress("UNCHECKED_CAST")
        (backpack.findViewById<RecyclerView>(R.id.rv_data).adapter as CommonAdapter<BackpackMagicCardItemModel, *>)
            .setDataAndNotify(listOf(BackpackMagicCardItemModel(7, "Crown", false, "", "", 10, 1, 0, false, MagicCardCurrencyType.GOLD)))
        // Lets the new backpack data bind before the peer leaves.
        sdk.drive()
        // Amal logs out of the room, so sending her the card fails.
        amal.send { room.socketApi.logoutRoom(P.LogOutReq.newBuilder().setRoomId(fixture.roomId).build()) }
        val send = backpack.findViewById<View>(R.id.tv_send)
        fixture.click(send)
        // Waits for a toast whose text ends in 1030.
        sdk.await("the failure shown") { ShadowToast.getTextOfLatestToast()?.endsWith(" 1030") == true }
        // After the failure, the send button is enabled again, so the card can be sent once more.
        assertTrue(send.isEnabled)
    }

    @Test
    fun theCardsGiftButtonOpensTheGiftPanelWhileTheFriendRelationIsUnknown() {
        fixture.peer("Amal")
        fixture.click(R.id.view_gift_top) // closes the gift panel that opened by itself at room start
        // From the card's start the stand-in answers nothing more, so the friend relation stays unknown.
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        fixture.room.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f !is BusinessCardDialog) return
                // When the business card is created, another thread takes the world's lock and
                // keeps it until release, so the server can answer nothing more. held.await makes
                // sure the lock is taken before the card continues.
                thread { synchronized(fixture.server.world) { held.countDown(); release.await() } }
                held.await()
            }
        }, true)
        // The finally block releases the lock even if the wait fails, so the server thread and the
        // fixture's close are not left blocked.
        try {
            fixture.click(card("Amal").requireView().findViewById(R.id.view_gift_bg))
            // The gift panel names Amal in tv_user even though the card never learned the friend
            // relation.
            sdk.await("the gift panel for Amal") { fixture.view<TextView>(R.id.tv_user).text == "Amal" }
        } finally {
            release.countDown()
        }
    }

    @Test
    fun theBackpackMagicCardChosenLowerInTheGridIsTheOneShownSelectedAfterScrollingBackUp() {
        fixture.peer("Amal", seat = 0)
        card("Amal")
        fixture.click(R.id.view_magic_card_bg)
        fixture.click(R.id.iv_backpack)
        val grid = fixture.roots().flatMap { views(it) }.filterIsInstance<MagicCardBackpackView>().single().findViewById<RecyclerView>(R.id.rv_data)
        // The stand-in keeps no magic cards: the backpack lists many, as a server would, the first selected.
        @Suppress("UNCHECKED_CAST")
        (grid.adapter as CommonAdapter<BackpackMagicCardItemModel, *>).setDataAndNotify(List(200) { i ->
            BackpackMagicCardItemModel(i + 1L, "Card ${i + 1}", false, "", "", 10, 1, 0, false, MagicCardCurrencyType.GOLD)
        })
        chooseTheSixthThenScrollDownAndBackUp(grid)
        // view_bg marks a selected row, and only the row at adapter position 5 may show it.
        val shownSelected = (0 until grid.childCount).map(grid::getChildAt).filter { it.findViewById<View>(R.id.view_bg).isShown }
        assertEquals(listOf(5), shownSelected.map(grid::getChildAdapterPosition))
    }

    @Test
    fun aTapOnTheMagicCardPanelOutsideItsButtonsKeepsThePanelOpen() {
        fixture.peer("Amal", seat = 0)
        card("Amal")
        fixture.click(R.id.view_magic_card_bg)
        val panel = awaitDialog<BottomContainerDialog>("the magic card panel")
        // A finger's tap on the panel's title, which takes no clicks itself.
        val title = fixture.view<View>(R.id.view_title_bg)
        // Gets the title's window coordinates, so the tap can land at its centre.
        val at = IntArray(2).also(title::getLocationInWindow)
        // Waits past the 500 ms click guard before the tap.
        Thread.sleep(510)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A DOWN and an UP at the same time form a tap, sent to the root view as a real touch
            // would be.
            title.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + title.width / 2f, at[1] + title.height / 2f, 0))
        }
        sdk.drive()
        // The panel must still be showing after the tap.
        assertTrue(panel.dialog?.isShowing == true)
    }
}
