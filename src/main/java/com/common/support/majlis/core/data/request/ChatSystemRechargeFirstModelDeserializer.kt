/*
 * Builds a ChatSystemRechargeFirstModel from Gson JSON. It first walks a nested array and builds
 * one ChatSystemRechargeFirstRewardModel per element. It then reads three top-level fields and
 * passes them, with that list, to the model's constructor. Every field is looked up under a key
 * returned by s.d, and a missing field falls back to a default instead of failing.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class ChatSystemRechargeFirstModelDeserializer : JsonDeserializer<ChatSystemRechargeFirstModel> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ChatSystemRechargeFirstModel? {
        // A null element gives a null model rather than an exception, but a non-object element
        // still throws at asJsonObject.
        val json = jsonElement ?: return null

        val infoList = mutableListOf<ChatSystemRechargeFirstRewardModel>()
        val jsonObject = json.asJsonObject
        // If the array key is absent, infoList stays empty. Each element must be a JSON object, or
        // asJsonObject throws.
        jsonObject.get(s.d(byteArrayOf(), ""))?.asJsonArray?.forEach {
            val itemObject = it.asJsonObject
            with(ChatSystemRechargeFirstRewardModel) {
                // Absent numeric fields become 0 and absent strings become empty, so a sparse
                // reward entry still yields a model.
                infoList.add(
                    ChatSystemRechargeFirstRewardModel(
                        itemObject[s.d(byteArrayOf(), "")]?.asInt ?: 0,
                        itemObject[s.d(byteArrayOf(), "")]?.asStringSafely().orEmpty(),
                        itemObject[s.d(byteArrayOf(), "")]?.asInt ?: 0,
                        itemObject[s.d(byteArrayOf(), "")]?.asLong ?: 0,
                        itemObject[s.d(byteArrayOf(), "")]?.asLong ?: 0,
                        itemObject[s.d(byteArrayOf(), "")]?.asStringSafely().orEmpty()
                    )
                )
            }
        }

        // Top-level defaults differ from the reward ones: the Int falls back to -1, not 0, and the
        // Boolean to false.
        return with(ChatSystemRechargeFirstModel) {
            ChatSystemRechargeFirstModel(
                jsonObject[s.d(byteArrayOf(), "")]?.asStringSafely().orEmpty(),
                jsonObject[s.d(byteArrayOf(), "")]?.asInt ?: -1,
                jsonObject[s.d(byteArrayOf(), "")]?.asBoolean ?: false,
                infoList
            )
        }
    }

}
