package com.common.support.majlis.ui.room

import android.content.Intent
import android.view.View
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.SdkFixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Test helper: the room screen opened past the hidden intent-key stop, as the app opens a room that is already
 * logged in. The SDK is started ([SdkFixture]), the room engine logs in to the stand-in's room [roomName], then
 * RoomActivity starts with the room id under its target-room key (the hidden keys all read as "", so the current
 * room id reads the same and no second login is sent). The permission names are hidden too: "" is granted.
 */
class RoomFixture(appUserId: String = "10001", roomName: String = "Desert Nights") : AutoCloseable {

    val sdk = SdkFixture(appUserId)
    val server get() = sdk.server
    val roomId: Long = synchronized(server.world) { server.world.rooms.values.first { it.name == roomName }.id }
    val room: RoomActivity

    init {
        shadowOf(sdk.app).grantPermissions("")
        val login = runBlocking(Dispatchers.IO) { MajlisCoreEngine.manageRoomEngine.login(roomId, MajlisConfig.userId, "") }
        check(login.isSuccess) { "room login: ${login.code} ${login.message}" }
        val intent = Intent(sdk.app, RoomActivity::class.java).putExtra(RoomActivity.INTENT_KEY_TARGET_ROOM_ID, roomId)
        sdk.started += Robolectric.buildActivity(RoomActivity::class.java, intent).setup()
        room = sdk.awaitActivity<RoomActivity>()
    }

    /** The shown view [id] of the newest shown dialog that has it, else of the newest screen. */
    fun <T : View> view(id: Int): T {
        sdk.await("view ${sdk.app.resources.getResourceEntryName(id)} shown") { find<T>(id)?.isShown == true }
        return find(id)!!
    }

    private fun <T : View> find(id: Int): T? =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<T>(id)?.takeIf { v -> v.isShown } }
            ?: sdk.top.findViewById(id)

    /** Clicks view [id] (past the 500 ms guard of unifiedClick) and plays the system's part. */
    fun click(id: Int) {
        val view = view<View>(id)
        Thread.sleep(510)
        view.performClick()
        sdk.drive()
    }

    override fun close() = sdk.close()
}
