/*
 * Extension functions that turn values into JSON and parse strings back, each getting its Gson
 * from GsonUtils.instance with the same two options. The plain variants throw on bad input. The
 * Safely variants print the stack trace and return "" or null instead. The parse variants differ
 * in how they describe the target type: as a raw class, as a full TypeToken, or as a List of a
 * class.
 */
@file:JvmName("GsonUtilsKt")

package com.common.support.majlis.utilkit.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * @param disableHtmlEscaping 是否不转义html标签，默认false
 * @param adapters Gson 的类型适配器
 */
fun <T> T.toJson(
    disableHtmlEscaping: Boolean = false,
    adapters: Map<Type, Any> = emptyMap()
): String {
    // A null receiver yields an empty string instead of Gson's "null", and no Gson is built for
    // it.
    return if (this == null) "" else GsonUtils.instance(disableHtmlEscaping, adapters).toJson(this)
}

fun <T> T.toJsonSafely(
    disableHtmlEscaping: Boolean = false,
    adapters: Map<Type, Any> = emptyMap()
): String {
    return try {
        toJson(disableHtmlEscaping, adapters)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

inline fun <reified T> String.fromJson(
    disableHtmlEscaping: Boolean = false,
    adapters: Map<Type, Any> = emptyMap()
): T {
    val gson = GsonUtils.instance(disableHtmlEscaping, adapters)
    // T::class.java drops type arguments, so a generic target such as List<Foo> loses Foo; use
    // fromJsonType for those.
    return gson.fromJson(this, T::class.java)
}

inline fun <reified T> String.fromJsonSafely(
    disableHtmlEscaping: Boolean = false,
    adapters: Map<Type, Any> = emptyMap()
): T? {
    return try {
        fromJson<T>(disableHtmlEscaping, adapters)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

inline fun <reified T> String.fromJsonType(
    disableHtmlEscaping: Boolean = false,
    adapters: Map<Type, Any> = emptyMap()
): T {
    val gson = GsonUtils.instance(disableHtmlEscaping, adapters)
    // The anonymous TypeToken subclass keeps the reified T's full type, for example Map<String,
    // Int>.
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}

inline fun <reified T> String.fromJsonTypeSafely(
    disableHtmlEscaping: Boolean = false,
    adapters: Map<Type, Any> = emptyMap()
): T? {
    return try {
        fromJsonType<T>(disableHtmlEscaping, adapters)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

inline fun <reified T> String.fromJsonList(
    disableHtmlEscaping: Boolean = false,
    adapters: Map<Type, Any> = emptyMap()
): List<T>? {
    // Blank input returns null before any Gson is created.
    if (this.isBlank()) return null
    val gson = GsonUtils.instance(disableHtmlEscaping, adapters)
    // ParameterizedTypeImpl(Foo::class.java) describes List<Foo>, so "[{...}]" parses into Foo
    // elements rather than maps.
    @Suppress("UNCHECKED_CAST")
    return gson.fromJson(this, ParameterizedTypeImpl(T::class.java)) as List<T>?
}

inline fun <reified T> String.fromJsonListSafely(
    disableHtmlEscaping: Boolean = false,
    adapters: Map<Type, Any> = emptyMap()
): List<T>? {
    return try {
        fromJsonList<T>(disableHtmlEscaping, adapters)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonElement.asStringSafely(): String {
    // JsonNull's asString throws, so it is mapped to "" first; other elements whose asString
    // throws fall through to the catch.
    if (this.isJsonNull) return ""
    return try {
        this.asString ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
