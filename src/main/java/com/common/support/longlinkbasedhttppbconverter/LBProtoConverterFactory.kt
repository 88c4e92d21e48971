/*
 * Connects protobuf-lite messages to Retrofit. A request parameter whose type is a concrete
 * MessageLite class gets a request converter. A response type of the form Wrapper<Message> gets a
 * response converter built around that message's Parser, which is found by reflection: first the
 * static parser() method, then the static PARSER field. Subclasses can override openLog and the
 * two create methods to change logging or swap in other converters, and the optional extension
 * registry is passed through to parsing.
 */
package com.common.support.longlinkbasedhttppbconverter

import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * registry is handed to every response converter this factory builds; null means messages are
 * parsed without extensions.
 */
open class LBProtoConverterFactory(private var registry: ExtensionRegistryLite? = null) : Converter.Factory() {

    companion object {
        fun create(): LBProtoConverterFactory {
            return LBProtoConverterFactory(null)
        }

        fun createWithRegistry(registry: ExtensionRegistryLite?): LBProtoConverterFactory {
            return LBProtoConverterFactory(registry)
        }
    }

    /**
     * Read each time a converter is created, so an override takes effect for converters built
     * afterwards.
     */
    open fun openLog(): Boolean = false

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Returning null tells Retrofit to try the next factory, so generic or interface parameter
        // types are never handled here.
        if (type !is Class<*>) {
            return null
        }
        if (!MessageLite::class.java.isAssignableFrom(type)) {
            return null
        }
        return createRequestConverter(parameterAnnotations, methodAnnotations)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Only the first type argument is used; for LBProtoResponse<SomeMessage>, dataType becomes
        // SomeMessage, and the raw type itself is not checked.
        if (type !is ParameterizedType) {
            return null
        }
        if (type.actualTypeArguments.isEmpty()) {
            return null
        }
        val dataType = type.actualTypeArguments[0] as? Class<*> ?: return null
        if (!MessageLite::class.java.isAssignableFrom(dataType)) {
            return null
        }
        return try {
            // Generated lite classes expose parser() as a static method, which is why it is
            // invoked with a null receiver.
            val method = dataType.getDeclaredMethod("parser")
            val parser = method.invoke(null) as Parser<MessageLite>
            createResponseConverter(parser, registry)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside parser() itself is unwrapped and rethrown as a
            // RuntimeException carrying the original cause.
            throw RuntimeException(e.cause)
        } catch (e: NoSuchMethodException) {
            // When parser() is absent or not accessible, the static PARSER field is tried instead.
            createResponseConverter(handleException(dataType), registry)
        } catch (e: IllegalAccessException) {
            createResponseConverter(handleException(dataType), registry)
        }
    }

    /**
     * Reads the static PARSER field; if the field is also missing or not accessible, fails with an
     * IllegalArgumentException that names the message class.
     */
    private fun handleException(dataType: Class<*>): Parser<MessageLite> {
        return try {
            dataType.getDeclaredField("PARSER").get(null) as Parser<MessageLite>
        } catch (e: NoSuchFieldException) {
            throw IllegalArgumentException(
                "Found a protobuf message but " + dataType.name + " had no parser() method or PARSER field.", e
            )
        } catch (e: IllegalAccessException) {
            throw IllegalArgumentException(
                "Found a protobuf message but " + dataType.name + " had no parser() method or PARSER field.", e
            )
        }
    }

    /**
     * 创建请求转换器
     *
     */
    open fun createRequestConverter(
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>
    ): Converter<*, RequestBody> =
        LBProtoRequestBodyConverter<MessageLite>(parameterAnnotations, methodAnnotations, openLog())


    /**
     * 创建响应转换器
     *
     */
    open fun <T : MessageLite> createResponseConverter(
        parser: Parser<T>,
        registry: ExtensionRegistryLite? = null
    ): Converter<ResponseBody, *> =
        LBProtoResponseBodyConverter(parser, registry, openLog())
}
