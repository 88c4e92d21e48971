/*
 * Lets Gson build SpecialResourceConfigItemModel from a JSON object. It reads six members, using
 * keys returned by s.d, and passes them by position in the model's constructor order. A missing
 * member falls back to 0 or an empty string, and a null element yields null.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class SpecialResourceConfigItemModelDeserializer : JsonDeserializer<SpecialResourceConfigItemModel> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SpecialResourceConfigItemModel? {
        // The arguments are positional, so each get feeds whichever parameter sits in its slot;
        // reordering the lines changes which member fills which field.
        return json?.asJsonObject?.run {
            // the server sends updateUnix in seconds; the model keeps milliseconds
            SpecialResourceConfigItemModel(
                get(s.d(byteArrayOf(), ""))?.asLong ?: 0L,
                get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                (get(s.d(byteArrayOf(), ""))?.asLong ?: 0L).times(1000)
            )
        }
    }
}
