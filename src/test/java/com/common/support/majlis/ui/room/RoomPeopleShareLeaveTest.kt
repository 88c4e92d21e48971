package com.common.support.majlis.ui.room

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.Peer
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto as P
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.account.NewUserRewardsGetDialog
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.online.OnlineUserDialog
import com.common.support.majlis.ui.room.profile.RoomProfileFragment
import com.common.support.majlis.ui.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Issue 17: the room screen's people, leave, room profile and share-to-game jobs, through RoomActivity. */
@RunWith(RobolectricTestRunner::class)
class RoomPeopleShareLeaveTest {

    private val fixture = RoomFixture()
    private val sdk = fixture.sdk
    private val peers = mutableListOf<Peer>()

    @After
    fun close() {
        peers.forEach { it.close() }
        fixture.close()
    }

    /** Another user in the room. */
    private fun peer(appUserId: String) = Peer(fixture.server, appUserId).also { peers += it }.apply {
        send { room.socketApi.loginRoom(P.LogInReq.newBuilder().setRoomId(fixture.roomId).build()) }
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : DialogFragment> awaitDialog(what: String, crossinline shows: (T) -> Boolean = { true }): T {
        val find = { fragments(fixture.room.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true && shows(it) } }
        sdk.await(what) { find() != null }
        return find()!!
    }

    private fun clickPastGuard(view: View) {
        Thread.sleep(510)
        view.performClick()
        sdk.drive()
    }

    @Test
    fun onlineUsersOpenOneBusinessCardAfterAnother() {
        peer("Amal")
        peer("Badr")
        fixture.click(R.id.iv_online_user)
        val online = awaitDialog<OnlineUserDialog>("both peers listed") { texts(it.requireView()).containsAll(listOf("Amal", "Badr")) }
        val rows = online.requireView().findViewById<RecyclerView>(R.id.rv_user)
        fun row(name: String) = (0 until rows.childCount).map(rows::getChildAt).first { it.findViewById<TextView>(R.id.tv_name).text == name }

        clickPastGuard(row("Amal"))
        val first = awaitDialog<BusinessCardDialog>("Amal's card") { "Amal" in texts(it.requireView()) }
        clickPastGuard(first.requireView().findViewById(R.id.view_empty))
        sdk.await("Amal's card closed") { first.dialog?.isShowing != true }

        clickPastGuard(row("Badr"))
        awaitDialog<BusinessCardDialog>("Badr's card after Amal's") { "Badr" in texts(it.requireView()) }
    }

    @Test
    fun leavingTheRoomTakesTheUserOutOfItOnTheServer() {
        val online = { synchronized(fixture.server.world) { fixture.server.world.rooms.getValue(fixture.roomId).online.toSet() } }
        assertTrue(MajlisConfig.userId in online())
        fixture.click(R.id.iv_exit)
        fixture.click(R.id.tv_leave)
        sdk.await("room screen closed") { fixture.room.isFinishing }
        sdk.await("the server no longer counts the user") { MajlisConfig.userId !in online() }
    }

    @Test
    fun roomProfileShowsTheRoomAndLeavesGroupAndFollowTogether() {
        val roles = MajlisCoreEngine.requireRoomEngine().childRoleEngine
        runBlocking(Dispatchers.IO) { roles.followRoom(listOf(fixture.roomId)); roles.joinMember(0) }
        val world = fixture.server.world
        val room = synchronized(world) { world.rooms.getValue(fixture.roomId) }
        val me = MajlisConfig.userId
        assertTrue(synchronized(world) { me in room.roles && me in room.followers })
        fixture.click(R.id.iv_room_info_bg)
        sdk.await("the room's profile") { listOf("Desert Nights", "Welcome to the majlis").all { it in profileTexts() } }

        fixture.click(R.id.tv_join)
        fixture.click(R.id.tv_both)
        fixture.click(R.id.tv_yes)
        fixture.click(R.id.tv_right)
        sdk.await("out of the group and no longer following, on the server") {
            synchronized(world) { me !in room.roles && me !in room.followers }
        }
        val profile = fragments(fixture.room.supportFragmentManager).filterIsInstance<RoomProfileFragment>().single()
        sdk.await("the profile offers to follow again") {
            profile.requireView().findViewById<TextView>(R.id.tv_follow).let { it.isShown && it.text == sdk.app.getString(R.string.majlis_400009) }
        }
    }

    private fun profileTexts() = fragments(fixture.room.supportFragmentManager).filterIsInstance<RoomProfileFragment>()
        .flatMap { f -> f.view?.let(::texts).orEmpty() }

    @Test
    fun shareToGameSendsTheShareAndKeepsTheRoomOpen() {
        fixture.click(R.id.iv_share_to_game)
        fixture.view<EditText>(R.id.et_sharing).setText("Come to Desert Nights")
        fixture.click(R.id.tv_sharing_send)
        sdk.await("the share's answer shown") { ShadowToast.getTextOfLatestToast() == sdk.app.getString(R.string.majlis_12600004) }
        assertFalse(fixture.room.isFinishing)
    }

    @Test
    fun aNewUserIsRewardedOnceOnTheFirstRoomLogin() {
        val reward = awaitDialog<NewUserRewardsGetDialog>("the new user's reward") { "Dates" in texts(it.requireView()).joinToString() }
        val gift = synchronized(fixture.server.world) { fixture.server.world.users.getValue(MajlisConfig.userId).giftBag }
        assertEquals(mapOf(7L to 1L), gift)
        clickPastGuard(reward.requireView().findViewById(R.id.tv_get_rewards))
        assertFalse(reward.dialog?.isShowing == true)
    }
}
