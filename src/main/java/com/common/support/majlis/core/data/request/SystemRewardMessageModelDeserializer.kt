/*
 * Builds a SystemRewardMessageModel from a JSON object by reading nine named members, one per list
 * property. Each member goes through a helper that parses it with a GsonUtils instance carrying
 * the matching item deserializer. An absent member, or one that is not an array, becomes an empty
 * list instead of an error, which keeps the model's lists non-null. The member names come from s.d
 * calls made at runtime.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.ParameterizedTypeImpl
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class SystemRewardMessageModelDeserializer : JsonDeserializer<SystemRewardMessageModel> {

    /**
     * A null element returns null, but a non-object element makes asJsonObject throw
     * IllegalStateException.
     */
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): SystemRewardMessageModel? {
        if (json == null) {
            return null
        }
        val j = json.asJsonObject
        return SystemRewardMessageModel(
            contentLanguageList = fromContentJsonList(j, s.d(byteArrayOf(), "")),
            giftList = fromItemJsonList(j, s.d(byteArrayOf(), "")),
            backgroundList = fromItemJsonList(j, s.d(byteArrayOf(), "")),
            avatarFrameList = fromItemJsonList(j, s.d(byteArrayOf(), "")),
            bubbleList = fromItemJsonList(j, s.d(byteArrayOf(), "")),
            profileList = fromItemJsonList(j, s.d(byteArrayOf(), "")),
            goldList = fromItemJsonList(j, s.d(byteArrayOf(), "")),
            diamondList = fromItemJsonList(j, s.d(byteArrayOf(), "")),
            diamondReturnList = fromItemJsonList(j, s.d(byteArrayOf(), "")),
        )
    }


    /**
     * An absent name returns an empty list early. A present value that is JSON null or not an
     * array fails takeIf and also yields an empty list, so {"k": null} gives []. A null result
     * from fromJson falls back to an empty list as well. Each call passes GsonUtils a map pairing
     * the item class with SystemRewardItemModelDeserializer.
     */
    private fun fromItemJsonList(j: JsonObject, name: String): List<SystemRewardItemModel> {
        if (!j.has(name)) {
            return emptyList()
        }
        return j.get(name)?.takeIf { it is JsonArray }?.let {
            return@let GsonUtils.instance(
                adapters = mapOf(SystemRewardItemModel::class.java to SystemRewardItemModelDeserializer())
            ).fromJson<List<SystemRewardItemModel>>(
                it, ParameterizedTypeImpl(SystemRewardItemModel::class.java)
            )
        } ?: emptyList()
    }

    /**
     * Works the same way as fromItemJsonList, but for content items, with
     * SystemContentLanguageItemModelDeserializer registered for the item class.
     */
    private fun fromContentJsonList(
        j: JsonObject,
        name: String
    ): List<SystemContentLanguageItemModel> {
        if (!j.has(name)) {
            return emptyList()
        }
        return j.get(name)?.takeIf { it is JsonArray }?.let {
            return@let GsonUtils.instance(
                adapters = mapOf(
                    SystemContentLanguageItemModel::class.java to SystemContentLanguageItemModelDeserializer()
                )
            ).fromJson<List<SystemContentLanguageItemModel>>(
                it,
                ParameterizedTypeImpl(SystemContentLanguageItemModel::class.java)
            )
        } ?: emptyList()
    }
}
