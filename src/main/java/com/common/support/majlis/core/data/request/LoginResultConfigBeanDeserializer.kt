/*
 * Gson deserializer that builds a LoginResultConfigModel from a JSON object by reading one boolean
 * member, keyed by the s.d call.
 */
package com.common.support.majlis.core.data.request

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_majlis.s.s.s

import java.lang.reflect.Type

class LoginResultConfigBeanDeserializer: JsonDeserializer<LoginResultConfigModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ) = if (json == null) null else json.asJsonObject.get(s.d(byteArrayOf(),"")).let {
        // Null JSON gives null, and an absent member gives false.
        LoginResultConfigModel(it?.asBoolean ?: false)
    }
}
