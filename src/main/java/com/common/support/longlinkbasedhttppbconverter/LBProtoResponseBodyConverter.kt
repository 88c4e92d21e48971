/*
 * Decodes a response body framed by LBProtoResponse.packResponseToBytes into an LBProtoResponse
 * holding the code, the message and the payload parsed with the supplied protobuf parser.
 */
package com.common.support.longlinkbasedhttppbconverter

import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import okhttp3.ResponseBody
import retrofit2.Converter

class LBProtoResponseBodyConverter<T : MessageLite> constructor(
    private val parser: Parser<T>,
    private val registry: ExtensionRegistryLite? = null,
    private val openLog: Boolean = false
) : Converter<ResponseBody, LBProtoResponse<out T>> {

    override fun convert(value: ResponseBody): LBProtoResponse<T> {
        try {
            val responseBytes = value.bytes()
            val (code, msg, data) = LBProtoResponse.unpackResponseBytes(responseBytes)
            // On a framing error the payload is empty; parsing zero bytes gives the message's
            // default instance, so the caller still receives code -9999 rather than an exception.
            val realData = if (registry == null) {
                parser.parseFrom(data)
            } else {
                parser.parseFrom(data, registry)
            }
            if (openLog) {
                logD(LongLinkPBConverter.logTag + "_Response") {
                    "code=$code, message=$msg, data=$realData"
                }
            }
            return LBProtoResponse(code, msg, realData)
        } catch (e: InvalidProtocolBufferException) {
            // Malformed payload bytes surface as an unchecked RuntimeException.
            throw RuntimeException(e)
        } finally {
            // Closing in finally releases the body on success and on any exception alike.
            value.close()
        }
    }
}
