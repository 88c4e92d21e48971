package com.common.support.majlis.core

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.common.support.longlink.LongLinkMessage
import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.config.InitConfig
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.netservice.longlink.LongLinkNetService
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.pay.MajlisPaySDK
import com.common.support.majlis.core.request.NetRequestConstants
import com.common.support.majlis.ui.ErrorType
import com.common.support.majlis.ui.MajlisKit
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.uikit.MajlisUIKit
import com.common.support.majlis.ui.MajlisKitErrorCallback
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Test helper: a server stand-in and the SDK opened for one user through MajlisKit.init / MajlisKit.open, kept for
 * the tests of one class (its @AfterClass closes it; a test of another class closes it and opens its own).
 */
object StandInLogin {

    private var holder: Class<*>? = null
    lateinit var server: StandInServer
        private set
    lateinit var user: LoginResultModel
        private set
    val userId: Long get() = user.userInfo.userId

    fun open(test: Any, appUserId: String = test.javaClass.simpleName) {
        if (holder == test.javaClass) return
        close()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = InitConfig(3, "1.0", "test-device", "test")
        try {
            MajlisKit.init(app, config)
        } catch (e: NullPointerException) {
            // MajlisKit.init stops at its second step: MajlisMemoryUtil asks for a system service whose name is a
            // hidden string. These are the steps it would take next, in its order.
            MajlisCore.init(app, config)
            MajlisPaySDK.init(app)
            MajlisUIKit.init(app) { false }
            MajlisUIInternal.init(app)
        }
        server = StandInServer.start()
        val json = server.userJson(appUserId)
        user = Gson().fromJson(json, LoginResultModel::class.java)
        val errors = mutableListOf<String>()
        MajlisKit.open(Robolectric.buildActivity(Activity::class.java).setup().get(), json, null, object : MajlisKitErrorCallback {
            override fun onErrorListener(errorType: ErrorType, msg: String?) {
                errors += "$errorType $msg"
            }
        })
        check(errors.isEmpty()) { errors.toString() }
        await("SDK links authorised") { MajlisKit.isConnectSuccess() }
        holder = test.javaClass
    }

    /** Logs the SDK out (also of links another test left open) and stops the stand-in. */
    fun close() {
        MajlisCore.disconnect()
        if (holder != null) server.stop()
        holder = null
    }
}

/** Runs the main looper and polls [condition] until it holds or [millis] pass. */
fun await(what: String, millis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out: $what" }
        if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Another user of the stand-in on its own room and chat links (the SDK holds one user per process). */
class Peer(server: StandInServer, appUserId: String) : AutoCloseable {

    val login = server.login(appUserId)
    val id: Long = login.userInfo.id
    private val auth = { LongLinkMessage.Auth(uid = id, token = login.token) }
    val room = LongLinkNetService(4, { server.roomUrl }, auth)
    val chat = LongLinkNetService(5, { server.chatUrl }, auth)

    /** Pushes received, as (notification code, body). */
    val pushes = CopyOnWriteArrayList<Pair<Int, ByteArray>>()

    init {
        listOf(room, chat).forEach { link ->
            link.subscribeWsNotification { code, body -> pushes += code to body }
            link.connect()
        }
        await("peer $appUserId authorised") { listOf(room, chat).all { it.authStateFlow.value == AuthStateType.CONNECTED } }
    }

    /** Sends a request of this user; fails unless the server answers success. */
    fun <T> ok(call: suspend Peer.() -> LBProtoResponse<out T>): T {
        val response = runBlocking { withTimeout(8_000) { call() } }
        check(response.code == NetRequestConstants.WEB_SOCKET_REQUEST_SUCCESS || response.code == NetRequestConstants.HTTP_REQUEST_SUCCESS) {
            "peer request refused: ${response.code} ${response.message}"
        }
        return response.data
    }

    fun send(call: suspend Peer.() -> LBProtoResponse<*>) {
        ok(call)
    }

    fun awaitPush(code: Int): ByteArray {
        await("push $code to peer $id") { pushes.any { it.first == code } }
        return pushes.first { it.first == code }.second
    }

    override fun close() {
        room.close()
        chat.close()
    }
}
