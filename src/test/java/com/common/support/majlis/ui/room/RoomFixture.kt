package com.common.support.majlis.ui.room

import android.content.Intent
import android.view.View
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.Peer
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto as P
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkFixture
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.views
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: the room screen opened past the hidden intent-key stop, as the app opens a room that is already
 * logged in. The SDK is started ([SdkFixture]), the room engine logs in to the stand-in's room [roomName], then
 * RoomActivity starts with the room id under its target-room key (the hidden keys all read as "", so the current
 * room id reads the same and no second login is sent). The permission names are hidden too: "" is granted.
 * The user is new: the first room login brings the new user reward, which the user takes unless [takeReward] is false.
 */
class RoomFixture(appUserId: String = "10001", roomName: String = "Desert Nights", takeReward: Boolean = true) : AutoCloseable {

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
        if (takeReward) click(R.id.tv_get_rewards)
    }

    fun roots() = sdk.roots()
    fun texts() = sdk.texts()
    fun <T : View> view(id: Int): T = sdk.view(id)
    fun click(id: Int) = sdk.click(id)
    fun clickText(text: String) = sdk.clickText(text)
    fun click(view: View) = sdk.click(view)

    private val peers = mutableListOf<Peer>()

    /** Another user of the stand-in, logged in to this room (and seated on [seat] if given). */
    fun peer(appUserId: String, seat: Int? = null) = Peer(server, appUserId).also { peer ->
        peers += peer
        peer.send { this.room.socketApi.loginRoom(P.LogInReq.newBuilder().setRoomId(roomId).build()) }
        seat?.let { peer.send { this.room.socketApi.onMic(P.MicUpReq.newBuilder().setRoomId(roomId).setMicOrder(it).build()) } }
    }

    /** The seats shown, in seat order. */
    fun seats(): List<MicView> = views(room.findViewById(R.id.cl_mic)).filterIsInstance<MicView>().filter(View::isShown).sortedBy { it.num }

    override fun close() {
        peers.forEach { it.close() }
        sdk.close()
    }
}
