package com.common.support.longlink

import java.nio.ByteBuffer

/**
 * The long link's framing, the same on the client and the server side: a 4-byte big-endian length, then
 * that many bytes: one type byte ([LongLinkMessage.type]) and the message written as its proto.
 */
class LongLinkProtocol : Protocol<LongLinkMessage, LongLinkMessage> {

    private var rest = ByteArray(0)

    override fun pack(message: LongLinkMessage): ByteArray {
        val body = message.encode()
        return ByteBuffer.allocate(Int.SIZE_BYTES + 1 + body.size)
            .putInt(1 + body.size)
            .put(message.type.toByte())
            .put(body)
            .array()
    }

    @Synchronized
    override fun unpack(data: ByteArray): List<LongLinkMessage> {
        val bytes = rest + data
        val messages = mutableListOf<LongLinkMessage>()
        var offset = 0
        while (bytes.size - offset >= Int.SIZE_BYTES) {
            val length = ByteBuffer.wrap(bytes, offset, Int.SIZE_BYTES).int
            val start = offset + Int.SIZE_BYTES
            if (bytes.size - start < length) break
            LongLinkMessage.decode(bytes[start].toInt(), bytes.copyOfRange(start + 1, start + length))
                ?.let { messages.add(it) }
            offset = start + length
        }
        rest = bytes.copyOfRange(offset, bytes.size)
        return messages
    }
}
