/*
 * Defines the framing shared by both sides and the decoded result type. A frame holds a 4-byte
 * big-endian code, a 4-byte message length, the message bytes, and then the rest as payload. For
 * example, code 0 with message "ok" and a 3-byte payload packs into 8 + 2 + 3 = 13 bytes.
 * Unpacking never throws on malformed input; it reports CODE_PARSE_ERROR with an empty payload.
 */
package com.common.support.longlinkbasedhttppbconverter

import java.nio.ByteBuffer

class LBProtoResponse<T> constructor(
    val code: Int,
    val message: String?,
    val data: T,
) {

    companion object {

        /**
         * The fixed header is 8 bytes: code plus message length.
         */
        private const val MIN_RESPONSE_SIZE = (Int.SIZE_BYTES + Int.SIZE_BYTES)

        const val CODE_PARSE_ERROR: Int = -9999

        fun packResponseToBytes(code: Int, message: String?, data: ByteArray): ByteArray {
            val msgBytes = message?.toByteArray() ?: ByteArray(0)
            val msgByteSize = msgBytes.size
            val buffer =
                ByteBuffer.allocate(MIN_RESPONSE_SIZE + msgByteSize + data.size)
            buffer.putInt(code)
            buffer.putInt(msgByteSize)
            buffer.put(msgBytes)
            buffer.put(data)
            return buffer.array()
        }

        fun unpackResponseBytes(bytes: ByteArray): Triple<Int, String?, ByteArray> {
            // Anything shorter than the header cannot hold a code and a length.
            if (bytes.size < MIN_RESPONSE_SIZE) {
                return Triple(
                    CODE_PARSE_ERROR,
                    "Parse response error! Response size less than minimum byte size($MIN_RESPONSE_SIZE).",
                    ByteArray(0)
                )
            }
            val responseInfo = ByteBuffer.wrap(bytes)
            val code = responseInfo.getInt()
            val msgSize = responseInfo.getInt()
            // A length larger than what follows the header is rejected; a negative length passes
            // this check and is then handled like zero.
            if (msgSize > responseInfo.remaining()) {
                return Triple(
                    CODE_PARSE_ERROR,
                    "Parse response error! Message size($msgSize) exceeds remaining byte size(${responseInfo.remaining()}).",
                    ByteArray(0)
                )
            }
            // Because of this branch, a message packed as empty unpacks as null, so "" and null
            // are indistinguishable on the wire.
            val message: String? = if (msgSize > 0) {
                val msgBytes = ByteArray(msgSize)
                responseInfo.get(msgBytes)
                String(msgBytes)
            } else {
                null
            }
            // Everything after the message is the payload, possibly zero bytes.
            val data = ByteArray(responseInfo.remaining())
            responseInfo.get(data)
            return Triple(code, message, data)
        }
    }
}
