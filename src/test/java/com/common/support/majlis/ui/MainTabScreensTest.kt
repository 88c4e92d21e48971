package com.common.support.majlis.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.common.support.majlis.ui.chat.ChatFragment
import com.common.support.majlis.ui.hall.HallFragment
import com.common.support.majlis.ui.hall.partition.room.RoomView
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.me.MeFragment
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.search.SearchActivity
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.wallet.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's screens as the game opens them: MajlisKit.open starts the main tab, the rest opens from its views. */
@RunWith(RobolectricTestRunner::class)
class MainTabScreensTest {

    private val sdk = SdkFixture()
    private val main = sdk.awaitActivity<MainTabActivity>()

    @After
    fun close() = sdk.close()

    private fun hallRooms(): List<RoomView> {
        sdk.await("hall rooms shown") { views(main.window.decorView).any { it is RoomView && it.isShown } }
        return views(main.window.decorView).filterIsInstance<RoomView>()
    }

    private inline fun <reified T> shownFragment() =
        main.supportFragmentManager.fragments.single { it.isVisible } is T

    /** unifiedClick drops a click within 500 ms of the last one (in this test or the one before). */
    private fun pastClickGuard() = Thread.sleep(510)

    private fun click(id: Int) {
        main.findViewById<View>(id)!!.performClick()
        sdk.drive()
    }

    @Test
    fun hallShowsTheServersRoomsAndTheTabsSwitchToChatAndMe() {
        assertEquals(listOf("Desert Nights", "Gulf Evening", "Cairo Cafe", "Istanbul Lounge"), hallRooms().map { texts(it).last() })
        assertTrue(shownFragment<HallFragment>())

        click(R.id.cl_bottom_msg)
        assertTrue(shownFragment<ChatFragment>())
        assertEquals(1, main.currentTabPosition)

        click(R.id.cl_bottom_me)
        assertTrue(shownFragment<MeFragment>())
        sdk.await("my name on the me page") { "Player 10001" in main.texts() }
        assertTrue("1K" in main.texts()) // the stand-in's starting 1000 diamonds

        click(R.id.fl_bottom_hall)
        assertTrue(shownFragment<HallFragment>())
    }

    @Test
    fun aHallRoomOpensTheRoomScreen() {
        pastClickGuard()
        hallRooms().first().performClick()
        val room = sdk.awaitStarted<RoomActivity>()
        // JumpUtil.formatCommonIntent puts the room id under a hidden key, which RoomActivity reads back as 0: it
        // closes at once. The room screens (mic seats and what opens from them) stop here.
        assertTrue(room.isFinishing)
    }

    @Test
    fun searchFromTheHallHeaderFindsARoom() {
        hallRooms()
        pastClickGuard()
        click(R.id.iv_title_start)
        val search = sdk.awaitActivity<SearchActivity>()
        search.findViewById<EditText>(R.id.et_search)!!.apply { setText("Cairo"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        sdk.await("the room found") { "Cairo Cafe" in search.texts() }
    }

    @Test
    fun theMePageOpensProfileWalletVipAndStore() {
        click(R.id.cl_bottom_me)
        sdk.await("my info") { "Player 10001" in main.texts() }
        val me = main.supportFragmentManager.fragments.single { it is MeFragment }.requireView()
        val asked = listOf(R.id.iv_avatar, R.id.ll_wallet, R.id.cl_vip, R.id.ll_store).map { id ->
            pastClickGuard()
            me.findViewById<View>(id)!!.performClick()
            shadowOf(sdk.app).nextStartedActivity.component!!.className
        }
        assertEquals(
            listOf(UserInfoActivity::class, WalletActivity::class, VipMainActivity::class, StoreActivity::class).map { it.java.name },
            asked
        )
        // Each of these binds its layout through ViewBindingLazy, which looks up the binding's inflate method under
        // a hidden name: their screens stop in onCreate.
    }
}
