// Stand-in for the game's servers (HTTP gateway, room link, chat link, file host): one in-memory server on 127.0.0.1 speaking the client's long-link framing.
package standin.server

import com.common.support.longlink.LongLinkMessage
import com.common.support.longlink.LongLinkProtocol
import com.common.support.longlink.connection.Connection
import com.common.support.longlink.receiver.ReceiverImpl
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.data.request.LoginRtcResultModel
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.google.protobuf.MessageLite
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** The three long links of the SDK, as MajlisCoreNetService opens them. */
enum class Kind { GATEWAY, ROOM, CHAT }

/**
 * The servers of one SDK run: a gateway, a room link and a chat link, each a port on [Settings.host] speaking
 * [LongLinkProtocol] frames (Auth -> AuthRes or a refusing Status, BusinessReq -> BusinessRes, Pulse -> Pulse,
 * pushes as BusinessNotify), and a plain HTTP file host for uploads. Ports 0 take free ones.
 */
class StandInServer private constructor(val settings: Settings) {

    data class Settings(
        val host: String = "127.0.0.1",
        val gatewayPort: Int = 0,
        val roomPort: Int = 0,
        val chatPort: Int = 0,
        val filePort: Int = 0,
        /** Balances a new user starts with. */
        val startDiamonds: Long = 1000,
        val startGold: Long = 0,
        /** Renames a new user has left (the new-user dialog's naming counts as one, so one is left to the edit screen). */
        val startRenames: Int = 2,
        /** Gold per diamond on exchange. */
        val exchangeRatio: Long = 10,
        /** Share (%) of the gifts sent in a room that its owner receives as wage, in gold. */
        val wagePercent: Long = 10,
        /** What a new user gets on the first room login: gold, and one of a gift in the backpack. */
        val newUserGold: Long = 100,
        val newUserGiftId: Long = 7,
        val rtcAppId: String = "standin-rtc",
    )

    internal val world = World(settings)
    private val sockets = Kind.values().associateWith {
        val port = when (it) { Kind.GATEWAY -> settings.gatewayPort; Kind.ROOM -> settings.roomPort; Kind.CHAT -> settings.chatPort }
        ServerSocket(port, 50, InetAddress.getByName(settings.host))
    }
    private val files = FileHost(settings.host, settings.filePort)
    private val links = CopyOnWriteArrayList<Link>()

    val gatewayPort: Int get() = sockets.getValue(Kind.GATEWAY).localPort
    val roomPort: Int get() = sockets.getValue(Kind.ROOM).localPort
    val chatPort: Int get() = sockets.getValue(Kind.CHAT).localPort
    val filePort: Int get() = files.port

    /** The URL of each link, in the form LongLinkClient parses (host and port). */
    val gatewayUrl get() = "http://${settings.host}:$gatewayPort"
    val roomUrl get() = "ws://${settings.host}:$roomPort"
    val chatUrl get() = "ws://${settings.host}:$chatPort"
    val fileUrl get() = "http://${settings.host}:$filePort/"

    private fun listen(): StandInServer {
        sockets.forEach { (kind, socket) ->
            thread(isDaemon = true, name = "standin-$kind") {
                while (!socket.isClosed) {
                    val client = runCatching { socket.accept() }.getOrNull() ?: break
                    thread(isDaemon = true, name = "standin-$kind-link") { serve(Link(kind, client)) }
                }
            }
        }
        files.start()
        return this
    }

    fun stop() {
        sockets.values.forEach { it.close() }
        links.forEach { it.close() }
        files.stop()
    }

    /**
     * Registers the game user [appUserId] (or logs them in again with a new token) and returns the login
     * answer: user, token, environment, RTC app id and the addresses of this server.
     */
    @JvmOverloads
    fun login(appUserId: String, name: String = appUserId, language: Int = 0): HttpApiWebProto.MockUserRegisterOrLoginResp {
        val user = synchronized(world) { world.register(appUserId, name, language) }
        return HttpApiWebProto.MockUserRegisterOrLoginResp.newBuilder()
            .setUserInfo(user.info(world))
            .setTimeStamp(System.currentTimeMillis())
            .setToken(user.token)
            .setRoute(
                HttpApiWebProto.Route.newBuilder()
                    .addGatewayHosts(gatewayUrl).addWebsocketHosts(roomUrl).addMessageHosts(chatUrl)
                    .addFileHosts(fileUrl).setDefaultFileHost(fileUrl)
            )
            .addAudioConfig(HttpApiWebProto.AudioConfig.newBuilder().setAppId(settings.rtcAppId).setType(LoginRtcResultModel.RTC_AGORA))
            .setMajlisEnv(HttpApiWebProto.MajlisEnvType.MajlisEnvDev)
            .setTranslateSwitch(1)
            .build()
    }

    /** The user JSON the game passes to OpenMajlisPanel, for [appUserId] logged in to this server. */
    @JvmOverloads
    fun userJson(appUserId: String, name: String = appUserId): String = LoginResultModel(login(appUserId, name)).toJsonStr()

    private fun serve(link: Link) {
        links.add(link)
        ReceiverImpl(link.input, link.protocol).use { receiver ->
            receiver.setOnPulseMessageReceivedListener { message -> receive(link, message) }
            receiver.run()
        }
        links.remove(link)
        link.close()
        synchronized(world) { Call(this, link).dropped() }
    }

    private fun receive(link: Link, message: LongLinkMessage) {
        when (message) {
            LongLinkMessage.Pulse -> link.send(LongLinkMessage.Pulse)
            is LongLinkMessage.Auth -> synchronized(world) { auth(link, message) }
            is LongLinkMessage.BusinessReq -> link.send(synchronized(world) { Router.answer(Call(this, link), message) })
            else -> {}
        }
    }

    /** The gateway takes a link without a user (the mock login comes first); the others want the login's token. */
    private fun auth(link: Link, auth: LongLinkMessage.Auth) {
        val user = world.users[auth.uid]
        val refused = when {
            auth.uid == 0L && auth.token.isEmpty() && link.kind == Kind.GATEWAY -> 0
            user == null -> 2
            user.token == auth.token -> 0
            auth.token in user.oldTokens -> 1
            else -> 3
        }
        if (refused != 0) {
            link.send(LongLinkMessage.Status(401, refused, "auth refused"))
            return
        }
        user?.let { link.user = it; it.links[link.kind] = link }
        link.send(LongLinkMessage.AuthRes(System.currentTimeMillis()))
    }

    /** Pushes [body] as [code] to [userId] on its room link (room pushes) or chat link (the others). */
    internal fun push(userId: Long, code: Int, body: MessageLite, kind: Kind = Kind.ROOM) {
        world.users[userId]?.links?.get(kind)?.send(LongLinkMessage.BusinessNotify(code, body.toByteArray()))
    }

    companion object {
        /** Starts a server in this JVM on free ports of 127.0.0.1 (or those of [settings]). */
        @JvmStatic
        @JvmOverloads
        fun start(settings: Settings = Settings()): StandInServer = StandInServer(settings).listen()
    }
}

/** One connected long link; [user] is set once its Auth is taken. */
internal class Link(val kind: Kind, socket: Socket) {
    private val connection = Connection(socket)
    val input = socket.getInputStream()
    val protocol = LongLinkProtocol()

    @Volatile
    var user: User? = null

    fun send(message: LongLinkMessage) = connection.write(protocol.pack(message))

    fun close() = runCatching { connection.close() }
}
