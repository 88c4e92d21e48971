/*
 * Defines the long-link message set with a hand-written proto3 encoding. Each subclass fixes its
 * frame type byte, from 1 to 7. Encode writes fields through small CodedOutputStream helpers that
 * leave out zero and empty values. Decode first indexes every tag of a body in Fields, then builds
 * the message for the given type by picking fields by number. Maps travel as repeated entry
 * messages with the key as field 1 and the value as field 2, and a BusinessRes carries its Status
 * as an embedded message.
 */
package com.common.support.longlink

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto
import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import java.io.ByteArrayOutputStream

/**
 * The messages of a long link, [type] being the frame's type byte. Each is written in the wire form of the
 * LongLinkClientCommonProto message of its name, by that message's field numbers: the generated classes'
 * own schema strings are hidden, so they cannot write or read themselves. [Pulse] is the heartbeat.
 */
sealed class LongLinkMessage(val type: Int) {

    /**
     * The defaults equal what decode yields for absent fields, and encode skips zero and empty
     * values, so an Auth that is encoded and then decoded comes back equal.
     */
    data class Auth(
        val uid: Long,
        val token: String,
        val deviceType: Int = 0,
        val deviceNo: String = "",
        val language: Int = 0,
        val version: Int = 0,
        val appId: Int = 0,
        val pts: Long = 0,
        val sysPts: Long = 0,
        val versionStr: String = ""
    ) : LongLinkMessage(1)

    data class AuthRes(val serverTime: Long) : LongLinkMessage(2)

    /**
     * BusinessReq, BusinessRes and BusinessNotify hold ByteArrays and are plain classes, so two of
     * them are equal only when they are the same instance.
     */
    class BusinessReq(val msgHead: Int, val metadata: Map<String, String>, val body: ByteArray) : LongLinkMessage(3)

    class BusinessRes(
        val status: Status,
        val metadata: Map<String, String>,
        val msgHead: Int,
        val body: ByteArray
    ) : LongLinkMessage(4)

    class BusinessNotify(val msgHead: Int, val body: ByteArray) : LongLinkMessage(5)

    /**
     * Status is a message type of its own so that it can be nested: BusinessRes writes its
     * encoding as an embedded field and decodes it as type 6.
     */
    data class Status(val srvCode: Int, val code: Int, val message: String) : LongLinkMessage(6)

    /**
     * Pulse has no fields, so it encodes to zero bytes and its frame carries only the type byte.
     */
    object Pulse : LongLinkMessage(7)

    fun encode(): ByteArray = write {
        /**
         * The when covers each sealed subclass, so a new subclass needs a branch here; decode
         * needs its own number case as well, or that type decodes as null.
         */
        when (val m = this@LongLinkMessage) {
            is Auth -> {
                varint(LongLinkClientCommonProto.Auth.UID_FIELD_NUMBER, m.uid)
                string(LongLinkClientCommonProto.Auth.TOKEN_FIELD_NUMBER, m.token)
                varint(LongLinkClientCommonProto.Auth.DEVICETYPE_FIELD_NUMBER, m.deviceType.toLong())
                string(LongLinkClientCommonProto.Auth.DEVICENO_FIELD_NUMBER, m.deviceNo)
                varint(LongLinkClientCommonProto.Auth.LANGUAGE_FIELD_NUMBER, m.language.toLong())
                varint(LongLinkClientCommonProto.Auth.VERSION_FIELD_NUMBER, m.version.toLong())
                varint(LongLinkClientCommonProto.Auth.APPID_FIELD_NUMBER, m.appId.toLong())
                varint(LongLinkClientCommonProto.Auth.PTS_FIELD_NUMBER, m.pts)
                varint(LongLinkClientCommonProto.Auth.SYSPTS_FIELD_NUMBER, m.sysPts)
                string(LongLinkClientCommonProto.Auth.VERSIONSTR_FIELD_NUMBER, m.versionStr)
            }
            is AuthRes -> varint(LongLinkClientCommonProto.AuthRes.SERVERTIME_FIELD_NUMBER, m.serverTime)
            is BusinessReq -> {
                varint(LongLinkClientCommonProto.BusinessReq.MSGHEAD_FIELD_NUMBER, m.msgHead.toLong())
                // Each entry becomes one more occurrence of the field, in the map's iteration
                // order.
                map(LongLinkClientCommonProto.BusinessReq.METADATA_FIELD_NUMBER, m.metadata)
                bytes(LongLinkClientCommonProto.BusinessReq.BODY_FIELD_NUMBER, m.body)
            }
            is BusinessRes -> {
                // Unlike bytes(), writeByteArray writes the field even when the Status encodes to
                // nothing, as Status(0, 0, "") does.
                writeByteArray(LongLinkClientCommonProto.BusinessRes.STATUS_FIELD_NUMBER, m.status.encode())
                map(LongLinkClientCommonProto.BusinessRes.METADATA_FIELD_NUMBER, m.metadata)
                varint(LongLinkClientCommonProto.BusinessRes.MSGHEAD_FIELD_NUMBER, m.msgHead.toLong())
                bytes(LongLinkClientCommonProto.BusinessRes.BODY_FIELD_NUMBER, m.body)
            }
            is BusinessNotify -> {
                varint(LongLinkClientCommonProto.BusinessNotify.MSGHEAD_FIELD_NUMBER, m.msgHead.toLong())
                bytes(LongLinkClientCommonProto.BusinessNotify.BODY_FIELD_NUMBER, m.body)
            }
            is Status -> {
                varint(LongLinkClientCommonProto.Status.SRVCODE_FIELD_NUMBER, m.srvCode.toLong())
                varint(LongLinkClientCommonProto.Status.CODE_FIELD_NUMBER, m.code.toLong())
                string(LongLinkClientCommonProto.Status.MESSAGE_FIELD_NUMBER, m.message)
            }
            Pulse -> {}
        }
    }

    companion object {

        /** The message of frame [type] written as [bytes]; null for a type no message has. */
        fun decode(type: Int, bytes: ByteArray): LongLinkMessage? {
            // The body is parsed before the type is checked, so malformed bytes throw from
            // protobuf even for an unknown type.
            val f = Fields(bytes)
            return when (type) {
                1 -> Auth(
                    f.long(LongLinkClientCommonProto.Auth.UID_FIELD_NUMBER),
                    f.string(LongLinkClientCommonProto.Auth.TOKEN_FIELD_NUMBER),
                    f.int(LongLinkClientCommonProto.Auth.DEVICETYPE_FIELD_NUMBER),
                    f.string(LongLinkClientCommonProto.Auth.DEVICENO_FIELD_NUMBER),
                    f.int(LongLinkClientCommonProto.Auth.LANGUAGE_FIELD_NUMBER),
                    f.int(LongLinkClientCommonProto.Auth.VERSION_FIELD_NUMBER),
                    f.int(LongLinkClientCommonProto.Auth.APPID_FIELD_NUMBER),
                    f.long(LongLinkClientCommonProto.Auth.PTS_FIELD_NUMBER),
                    f.long(LongLinkClientCommonProto.Auth.SYSPTS_FIELD_NUMBER),
                    f.string(LongLinkClientCommonProto.Auth.VERSIONSTR_FIELD_NUMBER)
                )
                2 -> AuthRes(f.long(LongLinkClientCommonProto.AuthRes.SERVERTIME_FIELD_NUMBER))
                3 -> BusinessReq(
                    f.int(LongLinkClientCommonProto.BusinessReq.MSGHEAD_FIELD_NUMBER),
                    f.map(LongLinkClientCommonProto.BusinessReq.METADATA_FIELD_NUMBER),
                    f.bytes(LongLinkClientCommonProto.BusinessReq.BODY_FIELD_NUMBER)
                )
                4 -> BusinessRes(
                    decode(6, f.bytes(LongLinkClientCommonProto.BusinessRes.STATUS_FIELD_NUMBER)) as Status,
                    f.map(LongLinkClientCommonProto.BusinessRes.METADATA_FIELD_NUMBER),
                    f.int(LongLinkClientCommonProto.BusinessRes.MSGHEAD_FIELD_NUMBER),
                    f.bytes(LongLinkClientCommonProto.BusinessRes.BODY_FIELD_NUMBER)
                )
                5 -> BusinessNotify(
                    f.int(LongLinkClientCommonProto.BusinessNotify.MSGHEAD_FIELD_NUMBER),
                    f.bytes(LongLinkClientCommonProto.BusinessNotify.BODY_FIELD_NUMBER)
                )
                6 -> Status(
                    f.int(LongLinkClientCommonProto.Status.SRVCODE_FIELD_NUMBER),
                    f.int(LongLinkClientCommonProto.Status.CODE_FIELD_NUMBER),
                    f.string(LongLinkClientCommonProto.Status.MESSAGE_FIELD_NUMBER)
                )
                // Any body bytes sent with type 7 are parsed and then ignored.
                7 -> Pulse
                else -> null
            }
        }
    }
}

/** Writes proto3 fields, leaving out those at their default value. */
private fun write(block: CodedOutputStream.() -> Unit): ByteArray {
    val buffer = ByteArrayOutputStream()
    val output = CodedOutputStream.newInstance(buffer)
    output.block()
    // CodedOutputStream buffers internally; without this flush the last bytes would be missing
    // from the array.
    output.flush()
    return buffer.toByteArray()
}

private fun CodedOutputStream.varint(field: Int, value: Long) {
    // Zero is left out, as proto3 does. A negative Int widened by toLong goes out as a ten-byte
    // varint and comes back through toInt unchanged, as -1 does.
    if (value != 0L) writeUInt64(field, value)
}

private fun CodedOutputStream.string(field: Int, value: String) {
    if (value.isNotEmpty()) writeString(field, value)
}

private fun CodedOutputStream.bytes(field: Int, value: ByteArray) {
    if (value.isNotEmpty()) writeByteArray(field, value)
}

/**
 * The key and value also skip empty strings, so "" to "" is written as a zero-length entry and
 * still decodes to "" to "".
 */
private fun CodedOutputStream.map(field: Int, map: Map<String, String>) = map.forEach { (key, value) ->
    writeByteArray(field, write { string(1, key); string(2, value) })
}

/** The fields of one message: varints as Long, the others as ByteString; a repeated field keeps them all. */
private class Fields(bytes: ByteArray) {
    private val values = mutableMapOf<Int, MutableList<Any>>()

    init {
        val input = CodedInputStream.newInstance(bytes)
        var tag = input.readTag()
        while (tag != 0) {
            // Only varint and length-delimited values are kept; fixed32, fixed64 and group fields
            // are skipped, so reading such a field gives the default.
            val value: Any? = when (WireFormat.getTagWireType(tag)) {
                WireFormat.WIRETYPE_VARINT -> input.readUInt64()
                WireFormat.WIRETYPE_LENGTH_DELIMITED -> input.readBytes()
                else -> null.also { input.skipField(tag) }
            }
            value?.let { values.getOrPut(WireFormat.getTagFieldNumber(tag)) { mutableListOf() }.add(it) }
            tag = input.readTag()
        }
    }

    /**
     * The last occurrence wins, as proto3 does for scalars; a field seen only with another wire
     * type fails the cast and reads as 0.
     */
    fun long(field: Int): Long = values[field]?.last() as? Long ?: 0L

    /**
     * toInt keeps the low 32 bits of the stored varint.
     */
    fun int(field: Int): Int = long(field).toInt()

    fun bytes(field: Int): ByteArray = (values[field]?.last() as? ByteString)?.toByteArray() ?: ByteArray(0)

    fun string(field: Int): String = (values[field]?.last() as? ByteString)?.toStringUtf8() ?: ""

    /**
     * Each entry is parsed as its own message; a later entry with a repeated key replaces the
     * earlier one.
     */
    fun map(field: Int): Map<String, String> = values[field].orEmpty().associate {
        val entry = Fields((it as ByteString).toByteArray())
        entry.string(1) to entry.string(2)
    }
}
