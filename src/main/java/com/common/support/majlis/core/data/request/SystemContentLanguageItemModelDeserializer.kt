/*
 * Builds a SystemContentLanguageItemModel from a Gson JsonObject, reading id and content under
 * keys returned by s.d. Missing keys fall back to 0 and an empty string, a null element yields
 * null, and a non-object element makes asJsonObject throw.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class SystemContentLanguageItemModelDeserializer : JsonDeserializer<SystemContentLanguageItemModel> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SystemContentLanguageItemModel? {
        if (json == null) return null
        val jsonObject = json.asJsonObject
        val id = jsonObject[s.d(byteArrayOf(), "")]?.asInt ?: 0
        val content = jsonObject[s.d(byteArrayOf(), "")]?.asStringSafely() ?: ""
        return SystemContentLanguageItemModel(languageId = id, content = content)
    }

}
