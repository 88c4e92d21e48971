/*
 * Builds a SystemRewardItemModel from a JSON object one field at a time, filling in defaults so no
 * property is left null. Gson calls deserialize when this adapter is registered for the type.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class SystemRewardItemModelDeserializer : JsonDeserializer<SystemRewardItemModel> {

  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?,
  ): SystemRewardItemModel? {

    // A null element gives a null model instead of a default-filled one.
    if (json == null) {
      return null
    }
    // Throws if the element is not a JSON object.
    val jsonObject = json.asJsonObject

    // An absent key falls back to 0 here, false for the flag, an empty string for text and 0L for
    // the period. A value of the wrong kind can still throw.
    val type = jsonObject.get(s.d(byteArrayOf(), ""))?.asInt ?: 0
    val isDynamic = jsonObject.get(s.d(byteArrayOf(), ""))?.asBoolean ?: false
    val dynamicImageName = jsonObject.get(s.d(byteArrayOf(), ""))?.asStringSafely().orEmpty()
    val staticImageUrl = jsonObject.get(s.d(byteArrayOf(), ""))?.asStringSafely().orEmpty()
    val quantity = jsonObject.get(s.d(byteArrayOf(), ""))?.asInt ?: 0
    val validPeriodInSeconds = jsonObject.get(s.d(byteArrayOf(), ""))?.asLong ?: 0L

    return SystemRewardItemModel(
      type = type,
      isDynamic = isDynamic,
      dynamicImageName = dynamicImageName,
      staticImageUrl = staticImageUrl,
      quantity = quantity,
      validPeriodInSeconds = validPeriodInSeconds,
    )
  }
}
