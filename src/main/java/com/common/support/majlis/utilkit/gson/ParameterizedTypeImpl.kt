/*
 * Describes List<clz> at runtime, so Gson can parse JSON arrays into a class chosen by the caller.
 */
package com.common.support.majlis.utilkit.gson

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(private val clz: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        // MutableList maps to java.util.List on the JVM.
        return MutableList::class.java
    }

}
