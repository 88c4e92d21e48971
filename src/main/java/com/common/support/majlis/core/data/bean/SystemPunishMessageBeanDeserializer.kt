/*
 * Turns a Gson JsonElement into a SystemPunishMessageBean, returning null for a null element and
 * reading both fields from a JSON object by key.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class SystemPunishMessageBeanDeserializer : JsonDeserializer<SystemPunishMessageBean> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SystemPunishMessageBean? {
        if (json == null) return null
        val jsonObject = json.asJsonObject
        // Both fields fall back to an empty string when their key is missing, and expireTime is
        // kept as raw text rather than parsed into a time.
        return SystemPunishMessageBean(
            content = jsonObject[s.d(byteArrayOf(),"")]?.asStringSafely() ?: "",
            expireTime = jsonObject[s.d(byteArrayOf(),"")]?.asStringSafely() ?: "",
        )
    }
}
