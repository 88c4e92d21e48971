/*
 * Gson deserializer that builds a SpecialResourceConfigModel from a JSON object, filling the item
 * list through fromItemJsonList and scaling the update time by 1000 to milliseconds.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class SpecialResourceConfigModelDeserializer : JsonDeserializer<SpecialResourceConfigModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpecialResourceConfigModel? {
        if (json == null) {
            return null
        }
        // A non-object element makes asJsonObject throw, a missing time becomes 0 and a missing
        // URL becomes an empty string.
        val jsonObject = json.asJsonObject
        return SpecialResourceConfigModel(
            specialResourceList = jsonObject.fromItemJsonList(s.d(byteArrayOf(),"")),
            updateUnix = (jsonObject[s.d(byteArrayOf(),"")]?.asLong ?: 0L) * 1000,
            resourceFileUrl = jsonObject[s.d(byteArrayOf(),"")]?.asStringSafely() ?: ""
        )
    }
}
