package com.common.support.longlink.connection

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.net.Socket

/**
 * The socket of one connected long link; each write sends one whole frame.
 */
class Connection(private val socket: Socket) : Closeable {

    private val output = socket.getOutputStream()

    val input: InputStream = socket.getInputStream()

    /** False when the socket no longer takes bytes. */
    fun write(bytes: ByteArray): Boolean = synchronized(output) {
        try {
            output.write(bytes)
            output.flush()
            true
        } catch (e: IOException) {
            false
        }
    }

    override fun close() = socket.close()
}
