/*
 * Builds configured Gson instances for the JSON extension functions.
 */
package com.common.support.majlis.utilkit.gson

import com.common.support.majlis.utilkit.gson.converter.GsonConverterTypeAdapter
import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {

    fun instance(
        disableHtmlEscaping: Boolean = false,
        adapters: Map<Type, Any> = emptyMap()
    ): Gson {
        // The builder comes from GsonConverterTypeAdapter with the caller's adapters, and HTML
        // escaping is switched off only on request.
        val gsonBuilder =GsonConverterTypeAdapter.registerTypeAdapter(adapters)
        return if (disableHtmlEscaping) {
            gsonBuilder.disableHtmlEscaping().create()
        } else gsonBuilder.create()
    }
}
