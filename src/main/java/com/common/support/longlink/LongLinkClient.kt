package com.common.support.longlink

import com.common.support.longlink.connection.Connection
import com.common.support.longlink.receiver.ReceiverImpl
import com.common.support.longlink.sender.SenderImpl
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * A long link to the host and port of [url] (read again at each connect). After connecting it writes [auth]
 * first, hands every message it reads to the listeners, sends a [LongLinkMessage.Pulse] every [pulseMillis]
 * (the server answers each with one) and drops the socket when nothing came for three of them; a dropped
 * link connects again after [reconnectMillis], until [close].
 */
class LongLinkClient(
    private val url: () -> String,
    private val auth: () -> LongLinkMessage.Auth,
    private val pulseMillis: Long = 15_000L,
    private val reconnectMillis: Long = 3_000L,
) {

    companion object {
        const val STATE_IDLE = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val STATE_DISCONNECTED = 3
        const val STATE_CLOSED = 4

        private const val CONNECT_TIMEOUT_MILLIS = 10_000
    }

    private val protocol = LongLinkProtocol()
    private val stateFlow = MutableStateFlow(STATE_IDLE)
    private val sender = SenderImpl(protocol) { stateFlow.value }
    private val listeners = CopyOnWriteArrayList<(LongLinkMessage) -> Unit>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    @Volatile
    private var connection: Connection? = null

    /** The state [SenderImpl] reads: 0 idle, 1 connecting, 2 connected, 3 disconnected (retrying), 4 closed. */
    val state: StateFlow<Int> = stateFlow.asStateFlow()

    /** Told why each connect failed. */
    var onConnectFailed: ((Exception) -> Unit)? = null

    /** Told each new state, on the thread that changed it. */
    var onStateChanged: ((Int) -> Unit)? = null

    fun addMessageListener(listener: (LongLinkMessage) -> Unit) {
        listeners.add(listener)
    }

    /** 0 written, 1 failed (closed, or the write failed), 2 pending (not connected now). */
    fun send(message: LongLinkMessage): Int = sender.send(message)

    @Synchronized
    fun connect() {
        if (job?.isActive == true) return
        stateFlow.value = STATE_CONNECTING
        onStateChanged?.invoke(STATE_CONNECTING)
        job = scope.launch {
            while (true) {
                setState(STATE_CONNECTING)
                open()?.let { runLink(it) }
                ensureActive()
                setState(STATE_DISCONNECTED)
                delay(reconnectMillis)
            }
        }
    }

    @Synchronized
    fun close() {
        stateFlow.value = STATE_CLOSED
        onStateChanged?.invoke(STATE_CLOSED)
        job?.cancel()
        connection?.close()
    }

    private fun setState(value: Int) {
        val state = stateFlow.updateAndGet { if (it == STATE_CLOSED) it else value }
        onStateChanged?.invoke(state)
    }

    private fun open(): Connection? = try {
        val uri = URI(url())
        val port = if (uri.port > 0) uri.port else if (uri.scheme == "https" || uri.scheme == "wss") 443 else 80
        val socket = Socket()
        socket.connect(InetSocketAddress(uri.host, port), CONNECT_TIMEOUT_MILLIS)
        Connection(socket)
    } catch (e: Exception) {
        onConnectFailed?.invoke(e)
        null
    }

    private suspend fun runLink(link: Connection) = coroutineScope {
        connection = link
        sender.connection = link
        link.write(protocol.pack(auth()))
        setState(STATE_CONNECTED)
        val lastRead = AtomicLong(System.currentTimeMillis())
        val pulse = launch {
            while (System.currentTimeMillis() - lastRead.get() < 3 * pulseMillis) {
                sender.send(LongLinkMessage.Pulse)
                delay(pulseMillis)
            }
            link.close()
        }
        ReceiverImpl(link.input, LongLinkProtocol()).use { receiver ->
            receiver.setOnPulseMessageReceivedListener { message ->
                lastRead.set(System.currentTimeMillis())
                if (message != LongLinkMessage.Pulse) listeners.forEach { it(message) }
            }
            receiver.run()
        }
        pulse.cancel()
        link.close()
    }
}
