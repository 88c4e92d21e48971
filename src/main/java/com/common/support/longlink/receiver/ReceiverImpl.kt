/*
 * Reads the stream on the thread that calls run and passes each chunk to the protocol, which can
 * hold a partial frame until later chunks complete it. Each message it returns goes to the
 * listener set at that moment. End of stream and an IOException both end the loop.
 */
package com.common.support.longlink.receiver

import com.common.support.longlink.Protocol
import java.io.IOException
import java.io.InputStream

/**
 * Reads the link's stream until it ends or fails, unpacking the bytes into messages for the listener.
 */
internal class ReceiverImpl<OUT>(
    private val input: InputStream,
    private val protocol: Protocol<*, OUT>
) : Receiver<OUT> {

    private var listener: OnPulseMessageReceivedListener<OUT>? = null

    override fun run() {
        val buffer = ByteArray(8 * 1024)
        while (true) {
            val count = try {
                input.read(buffer)
            } catch (e: IOException) {
                -1
            }
            if (count < 0) return
            // Only the first count bytes are new, and the copy gives unpack an array that the next
            // read does not overwrite.
            receive(buffer.copyOf(count))
        }
    }

    override fun receive(message: ByteArray) {
        protocol.unpack(message).forEach { listener?.onPulseMessageReceived(it) }
    }

    override fun setOnPulseMessageReceivedListener(listener: OnPulseMessageReceivedListener<OUT>) {
        this.listener = listener
    }

    override fun close() = input.close()
}
