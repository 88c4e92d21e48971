/*
 * Turns a protobuf-lite message into an application/x-protobuf request body and, when enabled,
 * first logs the Retrofit method annotations and the message's text form.
 */
package com.common.support.longlinkbasedhttppbconverter

import com.google.protobuf.MessageLite
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import retrofit2.Converter
import java.lang.StringBuffer

class LBProtoRequestBodyConverter<T : MessageLite> constructor(
    private val parameterAnnotations: Array<out Annotation>,
    private val methodAnnotations: Array<out Annotation>,
    private val openLog: Boolean = false
) : Converter<T, RequestBody> {

    override fun convert(value: T?): RequestBody? {
        // Output needs both this flag and LongLinkPBConverter.isLoggable, because the
        // package-level logD checks the latter.
        if (openLog) {
            val buffer = StringBuffer()
            methodAnnotations.forEach {
                buffer.append(it.toString()).append("\t")
            }
            logD(LongLinkPBConverter.logTag + "_methodAnnotations") {
                buffer.toString()
            }
            logD(LongLinkPBConverter.logTag + "_Request") {
                value.toString()
            }
        }
        // A null value becomes an empty body rather than an error.
        val body = value?.toByteArray() ?: ByteArray(0)
        return RequestBody.create(MEDIA_TYPE, body)
    }

    companion object {
        /**
         * Built once and shared by every converter instance.
         */
        private val MEDIA_TYPE: MediaType = "application/x-protobuf".toMediaType()
    }
}
