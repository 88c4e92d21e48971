/*
 * Raw-byte receiver that runs as a Runnable, can be closed, and reports OUT-typed pulse messages
 * to a listener.
 */
package com.common.support.longlink.receiver

import java.io.Closeable

internal interface Receiver<OUT> : Runnable, Closeable {
    fun receive(message: ByteArray)
    fun setOnPulseMessageReceivedListener(listener: OnPulseMessageReceivedListener<OUT>)
}
