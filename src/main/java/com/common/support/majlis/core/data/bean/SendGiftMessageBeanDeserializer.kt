/*
 * Converts a Gson JsonElement into a SendGiftMessageBean by reading each field by key, and returns
 * null when the element itself is null.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class SendGiftMessageBeanDeserializer : JsonDeserializer<SendGiftMessageBean> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SendGiftMessageBean? {
        if (json == null) return null
        // Gson's asJsonObject throws when the element is an array or a primitive, so only JSON
        // objects get past this line.
        val jsonObject = json.asJsonObject
        // A missing key falls back to 0, 0.0, false or an empty string, so a payload that is
        // missing some fields still produces a bean.
        return SendGiftMessageBean(
            giftId = jsonObject[s.d(byteArrayOf(),"")]?.asLong ?: 0,
            num = jsonObject[s.d(byteArrayOf(),"")]?.asLong ?: 0,
            image = jsonObject[s.d(byteArrayOf(),"")]?.asStringSafely() ?: "",
            price = jsonObject[s.d(byteArrayOf(),"")]?.asDouble ?: 0.0,
            isFromBackpack = jsonObject[s.d(byteArrayOf(),"")]?.asBoolean ?: false,
            vipLevelLimit = jsonObject[s.d(byteArrayOf(),"")]?.asInt ?: 0
        )
    }

}
