/*
 * Opens a loopback server socket on a free port for the long link tests and wraps each accepted
 * connection in a Peer with its own LongLinkProtocol. A daemon thread per Peer reads the socket
 * and queues decoded messages. read takes from that queue, skipping Pulse, and send writes packed
 * frames while holding the Peer's lock.
 */
package com.common.support.longlink

import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** A socket on 127.0.0.1 that a test drives by hand, speaking the long link's framing. */
class TestLinkServer : Closeable {

    /**
     * Port 0 lets the system pick a free port, which url then carries; 50 is the backlog of
     * pending connections.
     */
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    val url = "ws://127.0.0.1:${server.localPort}"

    fun accept(): Peer = Peer(server.accept())

    override fun close() = server.close()

    class Peer(private val socket: Socket) : Closeable {
        private val protocol = LongLinkProtocol()
        private val received = LinkedBlockingQueue<LongLinkMessage>()

        init {
            thread(isDaemon = true) {
                val buffer = ByteArray(4096)
                val input = socket.getInputStream()
                while (true) {
                    // A read error, such as the socket being closed, is treated like end of stream
                    // and ends the thread.
                    val count = try { input.read(buffer) } catch (e: Exception) { -1 }
                    if (count < 0) break
                    // Only the count bytes just read are passed on; the protocol keeps any partial
                    // frame for the next read.
                    protocol.unpack(buffer.copyOf(count)).forEach { received.put(it) }
                }
            }
        }

        /** The next message other than a heartbeat. */
        fun read(): LongLinkMessage {
            while (true) {
                // Fails the test if nothing arrives within 5 seconds.
                val message = received.poll(5, TimeUnit.SECONDS) ?: error("nothing received")
                if (message != LongLinkMessage.Pulse) return message
            }
        }

        fun send(message: LongLinkMessage) = synchronized(this) {
            socket.getOutputStream().write(protocol.pack(message))
        }

        override fun close() = socket.close()
    }
}
