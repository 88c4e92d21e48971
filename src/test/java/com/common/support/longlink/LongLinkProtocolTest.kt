/*
 * Checks LongLinkProtocol's framing: each frame is a 4-byte big-endian length, then a type byte,
 * then the message's protobuf bytes. Unpack keeps partial bytes between calls, so frames joined in
 * one read or split across reads come out whole and in order. Packing and unpacking use separate
 * instances because the unpacking instance holds the buffered bytes.
 */
package com.common.support.longlink

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LongLinkProtocolTest {

    private val req = LongLinkMessage.BusinessReq(4000, mapOf("path" to "4000", "id" to "7", "label" to "4"), byteArrayOf(1, 2, 3))
    private val res = LongLinkMessage.BusinessRes(
        LongLinkMessage.Status(200, -5, "refused"), mapOf("id" to "7"), 4000, byteArrayOf(9)
    )
    private val auth = LongLinkMessage.Auth(uid = 42L, token = "t0k", appId = 3, pts = 1_700_000_000_000L)

    @Test
    fun joinedFramesUnpackInOrder() {
        // One instance packs all four frames into a single array and a fresh one unpacks it, so no
        // buffered state is shared between the two sides.
        val bytes = LongLinkProtocol().let { it.pack(auth) + it.pack(req) + it.pack(LongLinkMessage.Pulse) + it.pack(res) }

        val messages = LongLinkProtocol().unpack(bytes)

        assertEquals(4, messages.size)
        assertEquals(auth, messages[0])
        val gotReq = messages[1] as LongLinkMessage.BusinessReq
        assertEquals(4000, gotReq.msgHead)
        assertEquals(req.metadata, gotReq.metadata)
        assertArrayEquals(req.body, gotReq.body)
        assertEquals(LongLinkMessage.Pulse, messages[2])
        val gotRes = messages[3] as LongLinkMessage.BusinessRes
        assertEquals(res.status, gotRes.status)
        assertEquals(res.metadata, gotRes.metadata)
        assertArrayEquals(res.body, gotRes.body)
    }

    @Test
    fun partialFrameWaitsForItsLastByte() {
        val frame = LongLinkProtocol().pack(req)
        val protocol = LongLinkProtocol()

        // Feeding every byte but the last, one at a time, must yield nothing each time, so a
        // partial length prefix or body stays buffered.
        frame.dropLast(1).forEach { assertTrue(protocol.unpack(byteArrayOf(it)).isEmpty()) }
        val messages = protocol.unpack(byteArrayOf(frame.last()))

        assertEquals(1, messages.size)
        assertArrayEquals(req.body, (messages[0] as LongLinkMessage.BusinessReq).body)
    }

    @Test
    fun frameSplitAcrossChunksKeepsTheNextOnesBytes() {
        val sender = LongLinkProtocol()
        val bytes = sender.pack(LongLinkMessage.AuthRes(123L)) + sender.pack(LongLinkMessage.BusinessNotify(5001, byteArrayOf(4, 5)))
        val protocol = LongLinkProtocol()

        // AuthRes(123) packs to 7 bytes (4 of length, a type byte, tag 8 and the single-byte
        // varint 123). The first 10 bytes therefore hold that frame whole plus 3 bytes of the
        // notify's length prefix, which must be kept for the second call.
        val first = protocol.unpack(bytes.copyOfRange(0, 10))
        val second = protocol.unpack(bytes.copyOfRange(10, bytes.size))

        assertEquals(listOf(LongLinkMessage.AuthRes(123L)), first)
        val notify = second.single() as LongLinkMessage.BusinessNotify
        assertEquals(5001, notify.msgHead)
        assertArrayEquals(byteArrayOf(4, 5), notify.body)
    }

    @Test
    fun frameIsLengthThenTypeThenMessage() {
        val frame = LongLinkProtocol().pack(LongLinkMessage.AuthRes(1L))

        // length 3 (type byte + field 1 varint), type 2, tag (1 << 3 | 0), value 1
        assertArrayEquals(byteArrayOf(0, 0, 0, 3, 2, 8, 1), frame)
    }
}
