/*
 * Tests MajlisKit's public calls as the game and the SDK's API make them. The calls covered are
 * open's checks on the user JSON, closeSdkPage against the game's own close, a second opening of
 * the pages, token expiry while the top page is finishing, the new-user dialog after a restore,
 * and canUseMajlis, the unread count and reopening the hall at a room. Each test wraps SdkFixture
 * or RoomFixture in use, so the server and links close even on failure. The assertions read
 * SDK-wide state (MajlisConfig, MajlisCoreEngine), so each test starts from its fixture's fresh
 * open.
 */
package com.common.support.majlis.ui

import com.common.support.majlis.config.HallChatOperateType
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.OpenSdkPageConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.ui.account.AccountCreateDialog
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.room.RoomFixture
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import garbeTix.YllGameSDKBridgeLogic
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MajlisKit's open checks, close and page calls, as the game and the SDK's API call them. */
@RunWith(RobolectricTestRunner::class)
class MajlisKitApiTest {

    /**
     * A plain host activity, only a caller for MajlisKit's open calls.
     */
    private fun host() = Robolectric.buildActivity(SdkFixture.HostActivity::class.java).setup().get()

    @Test
    fun openReportsEachBadFieldOfTheUserJsonAndConnectsNothing() = SdkFixture().use { sdk ->
        MajlisCore.disconnect()
        sdk.drive()
        fun edited(edit: JsonObject.() -> Unit) =
            JsonParser.parseString(sdk.server.userJson("10001")).asJsonObject.apply(edit).toString()
        // Each case breaks one field of an otherwise valid user JSON and names the one error
        // expected for it.
        val cases = listOf(
            "not json" to ErrorType.LOGIN_DATA_ERROR,
            edited { getAsJsonObject("userInfo").addProperty("id", 0) } to ErrorType.USER_ID_ERROR,
            edited { addProperty("token", "") } to ErrorType.TOKEN_EMPTY,
            edited { getAsJsonArray("audioConfig")[0].asJsonObject.addProperty("appId", "") } to ErrorType.RTC_APP_ID_INVALID,
        )
        val host = host()
        cases.forEach { (json, expected) ->
            val errors = mutableListOf<ErrorType>()
            // Errors are collected per case. Exactly one error, no stored user and no started
            // activity must follow.
            MajlisKit.open(host, json, null, object : MajlisKitErrorCallback {
                override fun onErrorListener(errorType: ErrorType, msg: String?) {
                    errors += errorType
                }
            })
            assertEquals(listOf(expected), errors)
            assertNull(MajlisConfig.getLoginUserInfo())
            // nextStartedActivity removes what it returns, so a null here means this open launched
            // nothing.
            assertNull(shadowOf(sdk.app).nextStartedActivity)
        }
        assertFalse(MajlisKit.isConnectSuccess())
    }

    @Test
    fun closeSdkPageFinishesThePagesAndTheGamesCloseEndsTheRoomAndTheLinks() = RoomFixture().use { r ->
        val sdk = r.sdk
        val hall = sdk.awaitStarted<MainTabActivity>()
        val me = MajlisConfig.userId
        // Locks the world because the server changes it from its own threads, then copies the
        // online ids into a set.
        fun online() = synchronized(r.server.world) { r.server.world.rooms.getValue(r.roomId).online.toSet() }
        assertTrue(MajlisKit.isInSdkPage() && MajlisKit.isConnectSuccess() && !hall.isFinishing && !r.room.isFinishing)

        // The first stage: closing the SDK pages must finish both activities but keep the links
        // and room membership.
        MajlisKit.closeSdkPage()
        sdk.await("SDK pages finish") { hall.isFinishing && r.room.isFinishing }
        assertFalse(MajlisKit.isInSdkPage())
        assertTrue(MajlisKit.isConnectSuccess() && MajlisCoreEngine.isRoomExists() && me in online())

        // The game's close goes further: it ends the links and removes the user from the room.
        YllGameSDKBridgeLogic.CloseMajlisPanel()
        sdk.await("links closed and room left") { !MajlisKit.isConnectSuccess() && me !in online() }
        assertFalse(MajlisCoreEngine.isRoomExists())
    }

    @Test
    fun theSdkPageOpenedTwiceLeavesNoListenerOfItsFirstOpeningBehind() = SdkFixture().use { sdk ->
        MajlisKit.openRoomHallPage(host(), 0, OpenSdkPageConfig(true, false, HallChatOperateType()))
        sdk.drive()
        MajlisKit.closeSdkPage()
        sdk.drive()
        // The game closed the pages and keeps the links: a system block now finds no SDK page listening for it.
        sdk.server.push(MajlisConfig.userId, NotificationCode.SYSTEM_USER_BLOCK, LongLinkClientProto.NoticeSystemUserBlock.getDefaultInstance())
        // The timeout is expected and swallowed. The links must still be up after two seconds.
        runCatching { sdk.await("the links closed", 2_000) { !MajlisKit.isConnectSuccess() } }
        assertTrue(MajlisKit.isConnectSuccess())
    }

    @Test
    fun anExpiredTokenWhileTheTopPageIsFinishingClosesTheSdkPages() = SdkFixture().use { sdk ->
        sdk.awaitActivity<MainTabActivity>()
        // The controller is kept because pausing needs it, not the activity.
        val hall = sdk.started.last { it.get() is MainTabActivity }
        hall.get().finish()
        hall.pause()
        // As the SDK does when the chat or room link refuses the login's token as expired.
        MajlisUIInternal.disconnect(DisconnectType.TOKEN_EXPIRED)
        // A token expiry while the only SDK page is already finishing must still leave no SDK page
        // recorded.
        sdk.drive()
        assertFalse(MajlisKit.isInSdkPage())
    }

    @Test
    fun theNewUserDialogRestoredBySystemStillOpensItsTargetRoom() = RoomFixture().use { r ->
        val sdk = r.sdk
        // The target room is picked by name from the server's world, under its lock.
        val target = synchronized(r.server.world) { r.server.world.rooms.values.first { it.name == "Gulf Evening" }.id }
        val hall = sdk.started.last { it.get() is MainTabActivity }
        AccountCreateDialog(target).show(hall.get() as MainTabActivity)
        sdk.drive()
        // Rebuilds the main tab with the dialog in its saved state, so the dialog that is clicked
        // is the restored one.
        sdk.restore(hall)
        // The count taken before the clicks lets the await detect a newly started RoomActivity.
        val rooms = sdk.started.count { it.get() is RoomActivity }
        sdk.click(R.id.tv_get_rewards)
        sdk.clickText(sdk.app.getString(R.string.majlis_create_role)) // the agreement tip asks first
        sdk.await("a room opened") { sdk.started.count { it.get() is RoomActivity } > rooms }
        // The target is not the room the user is in (the stand-in's recommended one), so that room is left for it.
        assertFalse(MajlisCoreEngine.isRoomExists())
    }

    @Test
    fun canUseMajlisUnreadCountAndTheHallReopenedAtATargetRoom() = SdkFixture().use { sdk ->
        // The blocked IP countries and the allowed device language are hidden strings (""): the list and the flag decide.
        assertTrue(MajlisKit.canUseMajlis("SA", "en", false, listOf("ae", "sa")))
        // The same country and list with only the boolean changed: false refuses TR and true
        // allows it.
        assertFalse(MajlisKit.canUseMajlis("TR", "en", false, listOf("SA")))
        assertTrue(MajlisKit.canUseMajlis("TR", "en", true, listOf("SA")))
        // Stored conversations live in the Room database, whose table SQL is hidden: the count answers 0.
        assertEquals(0, runBlocking { withTimeout(5_000) { MajlisKit.querySystemUnreadCount().first() } })

        MajlisKit.closeSdkPage()
        sdk.drive()
        // Closing the pages also clears the click sound flag, which the next open sets again.
        assertFalse(MajlisKit.isInSdkPage() || MajlisConfig.isAllowClickSoundEffect())
        // Any room id from the server world will do as the target here.
        val roomId = synchronized(sdk.server.world) { sdk.server.world.rooms.keys.first() }
        val halls = sdk.started.count { it.get() is MainTabActivity }
        // Reopening at a room id starts a new main tab and then the room screen.
        MajlisKit.openRoomHallPage(host(), roomId, OpenSdkPageConfig(true, false, HallChatOperateType()))
        assertTrue(MajlisKit.isInSdkPage() && MajlisConfig.isAllowClickSoundEffect())
        sdk.awaitStarted<RoomActivity>()
        // Exactly one more main tab is started than before the reopen.
        assertEquals(halls + 1, sdk.started.count { it.get() is MainTabActivity })
    }
}
