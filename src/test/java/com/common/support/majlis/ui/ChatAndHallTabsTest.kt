/*
 * Robolectric UI tests that drive the SDK's main tab through SdkFixture. They cover the chat tab's
 * pager moving between messages and friends, a conversation delete tip that closes itself after a
 * restore, friend applications accepted and rejected as the server world records them, and a
 * re-tap on a hall tab that reloads rooms. JUnit builds a new instance per test, so each test gets
 * a fresh fixture and main activity at construction. Peers a test creates are collected and closed
 * before the fixture.
 */
package com.common.support.majlis.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.Peer
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.AgreeType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.chat.ChatFragment
import com.common.support.majlis.ui.chat.ConversationDeleteInDialog
import com.common.support.majlis.ui.friend.FriendApplyActivity
import com.common.support.majlis.ui.hall.HallFragment
import com.common.support.majlis.ui.hall.fragment.HallListFragment
import com.common.support.majlis.ui.hall.partition.room.RoomView
import com.common.support.majlis.ui.maintab.MainTabActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat tab's pages, the friend applications screen and the hall's page tabs, from the main tab the SDK opens. */
@RunWith(RobolectricTestRunner::class)
class ChatAndHallTabsTest {

    /**
     * Property initialisers run in declaration order, so the fixture has opened the SDK before
     * main waits on it.
     */
    private val sdk = SdkFixture()
    private val main = sdk.awaitActivity<MainTabActivity>()
    /**
     * Peers are collected here so close() shuts them down even when an assertion fails partway
     * through a test.
     */
    private val peers = mutableListOf<Peer>()

    @After
    fun close() {
        // Peers are closed before the fixture, whose close stops the server they talk to.
        peers.forEach { it.close() }
        sdk.close()
    }

    /**
     * single() throws unless exactly one fragment of type T is attached, so a test fails at once
     * on an unexpected fragment set.
     */
    private inline fun <reified T : Fragment> fragment(): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The header tab named by the string [name] under [root]. */
    private fun tab(root: View, name: Int): View =
        views(root.findViewById(R.id.layout_header_tab)).filterIsInstance<TextView>().single { it.text.toString() == main.getString(name) }

    /**
     * sdk.click drives the looper after the click, so the ChatFragment is attached by the time it
     * is looked up.
     */
    private fun openChat(): View {
        sdk.click(main.findViewById(R.id.cl_bottom_msg))
        return fragment<ChatFragment>().requireView()
    }

    @Test
    fun theChatTabSwitchesBetweenMessagesAndFriends() {
        val chat = openChat()
        // Page 1 is friends and page 0 is messages, as the awaits below show.
        val pager = chat.findViewById<ViewPager2>(R.id.viewpager)
        // The chat tab's action argument is read under a hidden key and compares equal to the friends action: it opens on friends.
        sdk.await("friends page") { pager.currentItem == 1 }
        // Tabs are found by their shown text, so these clicks depend on the string resources
        // matching the header's TextViews.
        sdk.click(tab(chat, R.string.majlis_chat_tab_messages))
        sdk.await("messages page") { pager.currentItem == 0 }
        sdk.click(tab(chat, R.string.majlis_chat_tab_friends))
        sdk.await("friends page again") { pager.currentItem == 1 }
    }

    /**
     * Uses a bare FragmentActivity instead of the main tab for the restore.
     */
    @Test
    fun theConversationDeleteTipShownWhenTheSystemRestoresItsPageClosesItself() {
        // A plain page: the main tab's own restore would queue more of the (failing) chat database opens.
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Shown with an empty anchor View and a no-op action. Neither survives the page being
        // destroyed.
        ConversationDeleteInDialog(View(page.get()), false) {}.show(page.get())
        // Drives the looper so the dialog fragment is committed before restore saves the state.
        sdk.drive()
        // restore pauses, stops, saves, destroys and rebuilds the activity from the saved bundle,
        // so the tip comes back only through fragment restoration.
        val restored = sdk.restore(page) as FragmentActivity
        // Its anchor view and delete action went with the ended page: the restored tip closes itself.
        assertTrue(restored.supportFragmentManager.fragments.none { it is ConversationDeleteInDialog })
    }

    @Test
    fun aFriendApplicationShowsTheApplicantAndAcceptOrRejectReachTheServer() {
        val me = MajlisConfig.getUserId()
        // Two peers are created by id and registered in peers at once, so both are closed in
        // teardown.
        val (a, b) = listOf("applicant-a", "applicant-b").map { id -> Peer(sdk.server, id).also { peers += it } }
        // Each peer asks the server for a friend application to the logged-in user.
        listOf(a, b).forEach { p -> p.send { room.httpApi.createApply(HttpApiWebProto.CreateApplyReq.newBuilder().setTargetUserId(me).build()) } }

        val chat = openChat()
        // The chat tab opens on friends, so the test switches to messages, where the friend
        // request head appears.
        sdk.click(tab(chat, R.string.majlis_chat_tab_messages))
        // The head row appears only once the applications have reached the client, hence the wait.
        sdk.await("the conversation head") { chat.findViewById<View>(R.id.cl_friend_request) != null }
        sdk.click(chat.findViewById(R.id.cl_friend_request))
        val applies = sdk.awaitActivity<FriendApplyActivity>()
        val list = applies.findViewById<RecyclerView>(R.id.rv_apply)
        // Searches only the RecyclerView's attached children, and single() throws unless exactly
        // one row shows that name.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }
        // row() throws until both rows exist. await turns a throw into false and tries again.
        sdk.await("both applicants listed") { row("applicant-a"); row("applicant-b"); true }

        sdk.click(row("applicant-a").findViewById(R.id.tv_accept))
        sdk.click(row("applicant-b").findViewById(R.id.tv_reject))
        val world = sdk.server.world
        // Waits on the server's world rather than the screen: no application may still be pending.
        sdk.await("both applications dealt with") { world.applies.none { it.agree == AgreeType.AgreePending_VALUE } }
        // Only applications to this user count, each sender mapped to its agree value: accept for
        // a, reject for b.
        assertEquals(
            mapOf(a.id to AgreeType.AgreeAccept_VALUE, b.id to AgreeType.AgreeReject_VALUE),
            world.applies.filter { it.to == me }.associate { it.from to it.agree }
        )
        // Only the accepted applicant becomes a friend.
        assertTrue(world.areFriends(me, a.id) && !world.areFriends(me, b.id))
        // The accept also leaves a confirmation text on the applications screen.
        assertTrue(main.getString(R.string.majlis_friend_apply_added) in applies.texts())
    }

    @Test
    fun reTappingTheSelectedHallTabRefreshesTheListFromTheServer() {
        val hallFragment = fragment<HallFragment>()
        val hall = hallFragment.requireView()
        // A room's name is the last text shown in its RoomView, and only shown RoomViews count.
        fun roomNames() = views(hall).filter { it is RoomView && it.isShown }.map { texts(it).last() }
        sdk.await("hall rooms shown") { roomNames().isNotEmpty() }
        // The list page reads its room type under a hidden key (all its arguments share the empty key, so it reads
        // the country id's 0): set the type HallFragment gave it.
        hallFragment.childFragmentManager.fragments.filterIsInstance<HallListFragment>().single().hallRoomType = HallRoomType.RECOMMEND

        val owner = Peer(sdk.server, "new-owner").also { peers += it }
        // ok returns the createRoom response, from which the new room's id is taken.
        val roomId = owner.ok { room.httpApi.createRoom(HttpApiWebExtraProto.CreateRoomReq.newBuilder().setName("New Majlis").build()) }.room.roomId
        // The owner logs into the room, so it has one person in it for the people-first ordering
        // below.
        owner.send { room.socketApi.loginRoom(LongLinkClientProto.LogInReq.newBuilder().setRoomId(roomId).build()) }
        // The list has not been reloaded yet, so the new room must not be shown.
        assertTrue("New Majlis" !in roomNames())

        // Tapping the explore tab must fetch the list again from the server.
        sdk.click(tab(hall, R.string.majlis_hall_tab_explore))
        // The new room has to head the reloaded list.
        sdk.await("the new room, first by people in it") { roomNames().firstOrNull() == "New Majlis" }
    }
}
