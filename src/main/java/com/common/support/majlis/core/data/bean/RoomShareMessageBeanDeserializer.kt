/*
 * Builds a RoomShareMessageBean from a JSON object field by field, passing values by position in
 * content, imageUrl, name, showId, roomId, userId order.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ijiami_majlis.s.s.s
import java.lang.reflect.Type

class RoomShareMessageBeanDeserializer : JsonDeserializer<RoomShareMessageBean> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ) = if (json == null) {
        null
    } else {
        // Each key comes from an s.d call; a missing key falls back to an empty string or 0L,
        // while a non-object element makes asJsonObject throw.
        with(json.asJsonObject) {
            RoomShareMessageBean(
                get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                get(s.d(byteArrayOf(), ""))?.asLong ?: 0L,
                get(s.d(byteArrayOf(), ""))?.asLong ?: 0L,
            )
        }
    }
}
