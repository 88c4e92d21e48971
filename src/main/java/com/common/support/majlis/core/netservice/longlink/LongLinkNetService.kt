/*
 * Wraps one long-link client. Retrofit calls ride on it through a decorated OkHttp client, and its
 * callbacks feed three state flows. State changes set the connection state and reset auth whenever
 * the link is not connected. A failed connect first moves to the next host, and marks the address
 * unusable only when none is left and the error concerns the address. Incoming messages set the
 * auth state and server time, turn a Status into a closed link and a token error, and pass
 * business notifications to the single listener.
 */
package com.common.support.majlis.core.netservice.longlink

import com.common.support.longlink.LongLinkClient
import com.common.support.longlink.LongLinkHttpProxy
import com.common.support.longlink.LongLinkMessage
import com.common.support.longlinkbasedhttp.LongLinkBasedHttpClient
import com.common.support.longlinkbasedhttppbconverter.LBProtoConverterFactory
import com.common.support.majlis.core.netservice.http.chat.ChatServerTimeRecorder
import com.common.support.majlis.core.netservice.switchs.DomainException
import com.common.support.majlis.core.request.HttpApi
import com.common.support.majlis.core.request.NewHttpApi
import com.common.support.majlis.core.request.SocketApi
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.ConnectErrorType
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.utils.LogTag
import com.common.support.majlis.core.utils.logD
import java.net.URISyntaxException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * One long link of the SDK, [kind] as DomainDataManager counts them (3 gateway, 4 room, 5 chat), with the
 * Retrofit APIs that travel on it, its connection, auth and address states and the notifications it pushes.
 * The server answers Auth with AuthRes, or refuses the token with a Status frame whose code is 1 (expired),
 * 2 (deleted) or another (wrong).
 */
class LongLinkNetService(
    private val kind: Int,
    url: () -> String,
    auth: () -> LongLinkMessage.Auth,
    private val nextHost: () -> Boolean = { false },
) {

    private val client = LongLinkClient(url, auth)

    // The base URL's host is fixed. Calls go to an OkHttp client decorated with a proxy over this
    // link's client, with the kind passed as text.
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://longlink/")
        .client(LongLinkBasedHttpClient(LongLinkHttpProxy(client), kind.toString()).decorateOkHttpClient(OkHttpClient()))
        .addConverterFactory(LBProtoConverterFactory.create())
        .build()

    // Each API is created on first use and reused after that.
    val socketApi: SocketApi by lazy { retrofit.create(SocketApi::class.java) }
    val httpApi: HttpApi by lazy { retrofit.create(HttpApi::class.java) }
    val newHttpApi: NewHttpApi by lazy { retrofit.create(NewHttpApi::class.java) }

    private val connectionState = MutableStateFlow(ConnectionStateType.DISCONNECTED)
    private val authState = MutableStateFlow(AuthStateType.DISCONNECTED)
    private val domainState = MutableStateFlow<DomainException?>(null)

    val connectionStateFlow: StateFlow<ConnectionStateType> = connectionState.asStateFlow()
    val authStateFlow: StateFlow<AuthStateType> = authState.asStateFlow()

    /** Set when every address of the kind named no host that can be reached. */
    val domainStateFlow: StateFlow<DomainException?> = domainState.asStateFlow()

    // Replaced on each connect; the message listener reads it when a Status arrives.
    @Volatile
    private var onConnectError: (ConnectErrorType) -> Unit = {}

    @Volatile
    private var notificationListener: ((Int, ByteArray) -> Unit)? = null

    // False until the first AuthRes after connect. It tells CONNECTED apart from RE_CONNECTED.
    @Volatile
    private var authorizedBefore = false

    init {
        // CONNECTING also resets auth to DISCONNECTED, so every reconnect must authenticate again
        // before auth reads connected.
        client.onStateChanged = { state ->
            connectionState.value = when (state) {
                LongLinkClient.STATE_CONNECTING -> ConnectionStateType.CONNECTING
                LongLinkClient.STATE_CONNECTED -> ConnectionStateType.CONNECTED
                else -> ConnectionStateType.DISCONNECTED
            }
            if (state != LongLinkClient.STATE_CONNECTED) authState.value = AuthStateType.DISCONNECTED
        }
        // nextHost runs on every failure, so each one moves DomainDataManager on. The address is
        // flagged only when no next host remains and the error is a bad host or address; with the
        // default nextHost that happens on the first such error.
        client.onConnectFailed = { e ->
            logD(LogTag.LONGLINK) { "link $kind: connect failed: $e" }
            if (!nextHost() && (e is UnknownHostException || e is URISyntaxException || e is IllegalArgumentException)) {
                domainState.value = DomainException(DomainException.CODE_INVALID_ADDRESS, e.toString())
            }
        }
        client.addMessageListener { message ->
            when (message) {
                is LongLinkMessage.AuthRes -> {
                    // Every AuthRes resets the shared server time offset, whether it is the first
                    // or not.
                    ChatServerTimeRecorder.record(message.serverTime)
                    // Read before the flag is set, so the first AuthRes after connect gives
                    // CONNECTED and later ones give RE_CONNECTED.
                    authState.value = if (authorizedBefore) AuthStateType.RE_CONNECTED else AuthStateType.CONNECTED
                    authorizedBefore = true
                }
                is LongLinkMessage.Status -> {
                    // The link is closed before the refusal is reported. Code 1 maps to expired, 2
                    // to deleted, and any other code to a wrong token.
                    client.close()
                    onConnectError(
                        when (message.code) {
                            1 -> ConnectErrorType.TOKEN_EXPIRED
                            2 -> ConnectErrorType.TOKEN_DELETE
                            else -> ConnectErrorType.TOKEN_WRONG
                        }
                    )
                }
                is LongLinkMessage.BusinessNotify -> notificationListener?.invoke(message.msgHead, message.body)
                else -> {}
            }
        }
    }

    fun connect(onConnectError: (ConnectErrorType) -> Unit = {}) {
        this.onConnectError = onConnectError
        // Resetting these makes the first AuthRes of this session read CONNECTED and clears any
        // earlier address error before connecting.
        authorizedBefore = false
        domainState.value = null
        client.connect()
    }

    fun close() = client.close()

    fun getLongLinkAuthState(): AuthStateType = authState.value

    fun subscribeWsNotification(listener: (requestId: Int, body: ByteArray) -> Unit) {
        // Only one listener is kept; a second subscribe replaces the first.
        notificationListener = listener
    }

    fun unsubscribeWsNotification() {
        notificationListener = null
    }
}
