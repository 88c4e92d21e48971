package com.common.support.longlink

/**
 * Turns messages into frames and frames back into messages; one instance per connection, as [unpack]
 * keeps the bytes of a frame that has not arrived whole.
 */
interface Protocol<IN, OUT> {
    fun pack(message: IN): ByteArray

    /** Takes the next bytes read from the link and returns the messages of every frame now complete. */
    fun unpack(data: ByteArray): List<OUT>
}
