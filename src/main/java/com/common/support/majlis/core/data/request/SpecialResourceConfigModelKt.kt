/*
 * Reads a named JSON array into SpecialResourceConfigItemModel objects through a Gson instance
 * that registers the item deserializer.
 */
@file:JvmName("SpecialResourceConfigModelKt")

package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.ParameterizedTypeImpl
import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun JsonObject.fromItemJsonList(elementName: String): List<SpecialResourceConfigItemModel> {
    // A missing key, a non-array value or a null parse result each yield an empty list, so callers
    // never receive null.
    if (!has(elementName)) {
        return listOf()
    }
    // ParameterizedTypeImpl supplies the element type, so Gson applies the registered item
    // deserializer to each array element.
    val jsonArray: List<SpecialResourceConfigItemModel>? = when(val jsonElement = get(elementName)) {
        is JsonArray -> GsonUtils.instance(
            adapters = mapOf(
                SpecialResourceConfigItemModel::class.java to SpecialResourceConfigItemModelDeserializer()
            )
        ).fromJson(
            jsonElement,
            ParameterizedTypeImpl(
                SpecialResourceConfigItemModel::class.java
            )
        )
        else -> null
    }
    return jsonArray ?: listOf()
}
