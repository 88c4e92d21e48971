/*
 * Wraps one MMKV instance per user and environment and stores Long, String, Int, Boolean, Float
 * and Double values by key. The constructor initializes MMKV and opens the instance. save and get
 * choose the MMKV encode or decode call from the runtime type of the value or default. The typed
 * factory functions return property delegates that send reads to get and writes to save, so a
 * property declared with them persists directly.
 */
package com.common.support.majlis.db.database.mmkv

import android.content.Context
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.utils.logD
import com.tencent.mmkv.MMKV
import ijiami_majlis.s.s.s
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Description：基于MMKV封装的存储管理器
 */
class MMKVManager(context: Context, userId: Long) {

    // MMKV实例
    private var kv: MMKV? = null

    init {
        // 初始化MMKV
        MMKV.initialize(context)
        val envName = MajlisConfig.envType.name
        // The user id's hex form is reversed and placed between MMKV_ID and the env name. For
        // example, userId 4096 gives hex 1000, reversed to 0001, so each user and environment gets
        // its own store.
        val mmkvId = MMKV_ID + java.lang.Long.toHexString(userId).reversed() + envName
        // 创建实例，参数是“键值对的&标识”，不传入的话默认会使用 default id
        kv = MMKV.mmkvWithID(mmkvId)
        MajlisDB.logTag.logD { s.d(byteArrayOf(), "") + userId + s.d(byteArrayOf(), "") + envName }

    }

    /*** Multi-type function ***/

    fun <T> save(key: String, value: T) {
        kv?.save(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        // Returns default when kv is null, and also when the decoded value is null, which
        // decodeString can return.
        return kv?.get(key, default) ?: default
    }

    fun long(key: String, default: Long = 0L): ReadWriteProperty<Any, Long> =
        delegate(key, default)

    fun double(key: String, default: Double = 0.0): ReadWriteProperty<Any, Double> =
        delegate(key, default)

    fun float(key: String, default: Float = 0.0F): ReadWriteProperty<Any, Float> =
        delegate(key, default)

    fun string(key: String, default: String = ""): ReadWriteProperty<Any, String> =
        delegate(key, default)

    fun int(key: String, default: Int = 0): ReadWriteProperty<Any, Int> = delegate(key, default)

    fun boolean(key: String, default: Boolean = false): ReadWriteProperty<Any, Boolean> =
        delegate(key, default)

    /**
     * Both accessors ignore thisRef and property, so the key alone decides the stored entry, and
     * two properties declared with the same key share one value.
     */
    private fun <T> delegate(key: String, default: T): ReadWriteProperty<Any, T> {
        return object : ReadWriteProperty<Any, T> {
            @Suppress("UNCHECKED_CAST")
            override fun getValue(thisRef: Any, property: KProperty<*>): T {
                return get(key, default)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
                save(key, value)
            }
        }
    }

    fun destroy() {
    }

    private fun <T> MMKV.save(key: String, value: T): Boolean {
        logTag.logD { s.d(byteArrayOf(), "") + key + s.d(byteArrayOf(), "") + value }
        // A value of any other type throws when MajlisDB.isDebug is set; otherwise it is not
        // stored and save returns false.
        return when (value) {
            is Long -> encode(key, value)
            is String -> encode(key, value)
            is Int -> encode(key, value)
            is Boolean -> encode(key, value)
            is Float -> encode(key, value)
            is Double -> encode(key, value)
            else -> {
                if (MajlisDB.isDebug)
                    throw IllegalArgumentException(s.d(byteArrayOf(), ""))
                false
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> MMKV.get(key: String, default: T): T {
        // The default's type chooses the decode call, so a read must pass a default of the same
        // type used when saving. For example, an Int default always reads through decodeInt.
        val result: Any? = when (default) {
            is Long -> decodeLong(key, default)
            is String -> decodeString(key, default)
            is Int -> decodeInt(key, default)
            is Boolean -> decodeBool(key, default)
            is Float -> decodeFloat(key, default)
            is Double -> decodeDouble(key, default)
            else -> {
                if (MajlisDB.isDebug)
                    throw IllegalArgumentException(s.d(byteArrayOf(), ""))
                default
            }
        }
        logTag.logD { s.d(byteArrayOf(), "") + key + s.d(byteArrayOf(), "") + result }
        return result as T
    }

    companion object {
        private val MMKV_ID = s.d(byteArrayOf(), "")   // 决定mmkv存储文件的划分
        private val logTag = s.d(byteArrayOf(), "")
    }
}
