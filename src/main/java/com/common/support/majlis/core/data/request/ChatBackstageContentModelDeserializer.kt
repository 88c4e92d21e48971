/*
 * Builds a ChatBackstageContentModel from a Gson JsonElement by hand. It reads an array of ints
 * and an array of objects, under keys produced by s.d, and turns each object into a
 * ChatMsgInfoContentModel one field at a time. A missing array gives an empty list, and a missing
 * field falls back to 0 or "".
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class ChatBackstageContentModelDeserializer: JsonDeserializer<ChatBackstageContentModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatBackstageContentModel? {
        // A null element gives a null model, not an empty one.
        if(json == null) {
            return null
        }
        val regionList :MutableList<Int> = mutableListOf()
        val langContentList:MutableList<ChatMsgInfoContentModel> = mutableListOf()

        // Gson's asJsonObject throws IllegalStateException when the element is not a JSON object.
        val jsonElement  = json.asJsonObject
        // A missing key makes get return null, so ?. skips the loop and regionList stays empty.
        // Each item must be numeric for asInt.
        jsonElement[s.d(byteArrayOf(), "")]?.asJsonArray?.forEach { _itemJson->
            regionList.add(_itemJson.asInt)
        }
        jsonElement[s.d(byteArrayOf(), "")]?.asJsonArray?.forEach { _itemJson ->
            langContentList.add(
                _itemJson.asJsonObject.run {
                    // The arguments are positional and typed Int, String, String, Int, String,
                    // String, Int, Int, String. An object with none of the keys yields zeros and
                    // empty strings.
                    ChatMsgInfoContentModel(
                        get(s.d(byteArrayOf(), ""))?.asInt ?: 0,
                        get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                        get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                        get(s.d(byteArrayOf(), ""))?.asInt ?: 0,
                        get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                        get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                        get(s.d(byteArrayOf(), ""))?.asInt ?: 0,
                        get(s.d(byteArrayOf(), ""))?.asInt ?: 0,
                        get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: ""
                    )
                }
            )
        }
        // Both lists keep the order of their JSON arrays.
        return ChatBackstageContentModel(
            regionList = regionList,
            langContentList = langContentList
        )
    }
}
