package com.common.support.majlis.utilkit.gson.converter

import com.google.gson.GsonBuilder

import java.lang.reflect.Type

object GsonConverterTypeAdapter {

    /** A builder with each of [adapters] (serializer, deserializer, TypeAdapter or creator) for its type. */
    fun registerTypeAdapter(adapters: Map<Type, Any>): GsonBuilder {
        val builder = GsonBuilder()
        adapters.forEach { (type, adapter) -> builder.registerTypeAdapter(type, adapter) }
        return builder
    }
}
