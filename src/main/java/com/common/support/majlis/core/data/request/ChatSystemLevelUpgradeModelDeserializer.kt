/*
 * Builds a ChatSystemLevelUpgradeModel from a JSON object by hand rather than by reflection, so
 * that a missing member becomes an empty string instead of a null in a non-null field.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

/**
 *  description :系统消息 等级提升 实体自定义反序列化（字段缺失或无法读取时取空字符串）
 */
class ChatSystemLevelUpgradeModelDeserializer : JsonDeserializer<ChatSystemLevelUpgradeModel> {
    /**
     * A null element returns null, and an element that is not a JSON object makes asJsonObject
     * throw.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ChatSystemLevelUpgradeModel? {
        return json?.run {
            val jsonObj = json.asJsonObject

            ChatSystemLevelUpgradeModel.CREATOR.run {
                ChatSystemLevelUpgradeModel(
                    content = jsonObj.get(s.d(byteArrayOf(), ""))?.let {
                        it.asStringSafely()
                    } ?: "",
                    rewardType = jsonObj.get(s.d(byteArrayOf(), ""))?.let {
                        it.asStringSafely()
                    } ?: "",
                    imageUrl =
                    jsonObj.get(s.d(byteArrayOf(), ""))?.let {
                        it.asStringSafely()
                    } ?: ""
                )
            }
        }
    }
}
