/*
 * Sends typed messages or raw bytes, returning an Int status for each send.
 */
package com.common.support.longlink.sender

internal interface Sender<IN> {
    fun send(message: IN): Int
    fun sendRawBytes(message: ByteArray): Int
}
