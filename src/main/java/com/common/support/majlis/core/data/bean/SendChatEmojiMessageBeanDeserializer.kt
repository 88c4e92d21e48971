/*
 * Turns a Gson JSON object into a SendChatEmojiMessageBean by looking up three members by key. The
 * keys come from s.d calls rather than from the bean's SerializedName annotations.
 */
package com.common.support.majlis.core.data.bean

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class SendChatEmojiMessageBeanDeserializer : JsonDeserializer<SendChatEmojiMessageBean> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SendChatEmojiMessageBean? = json?.run {
        // asJsonObject throws if the element is not a JSON object, and a null element returns null
        // before this line.
        val jsonObject = asJsonObject
        val firstField = jsonObject.get(s.d(byteArrayOf(), ""))
        val secondField = jsonObject.get(s.d(byteArrayOf(), ""))
        val thirdField = jsonObject.get(s.d(byteArrayOf(), ""))

        // Absent members fall back to emoji id 0, result -1 and animShown false.
        SendChatEmojiMessageBean(
            firstField?.asLong ?: 0L,
            secondField?.asInt ?: -1,
            thirdField?.asBoolean ?: false,
        )
    }

}
