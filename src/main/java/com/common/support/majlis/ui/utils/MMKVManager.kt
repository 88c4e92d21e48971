/*
 * Wraps one MMKV store as a key-value store for String, Int, Double, Boolean, Long and Float
 * values. The companion holds a single shared instance: init replaces it, get throws while it is
 * absent, and destroy closes and clears it. The public save, get and remove calls, and the typed
 * property delegates, all go through the nullable kv handle. The private overloads choose the MMKV
 * call from the runtime type of the value or default. Once destroy has run, reads return the
 * default and writes are dropped.
 */
package com.common.support.majlis.ui.utils

import android.content.Context
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.utils.logD
import com.tencent.mmkv.MMKV
import ijiami_majlis.s.s.s
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Description：内部的键值对存储工具
 */
class MMKVManager(context: Context) {
    companion object {

        private val logTag = "" + s.d(byteArrayOf(), "")

        private val MMKV_ID = s.d(byteArrayOf(), "")

        /**
         * Marked volatile so that a replacement by init or a clearing by destroy is seen by get
         * and getOrNull on other threads.
         */
        @Volatile
        private var mmkvManager: MMKVManager? = null

        /**
         * Each call builds a new manager and replaces any earlier one, so it must run before
         * get().
         */
        fun init(context: Context) {
            this.mmkvManager = MMKVManager(context)
        }

        fun getOrNull(): MMKVManager? {
            return mmkvManager
        }

        /**
         * Throws until init has run, and again after destroy until init runs once more.
         */
        fun get(): MMKVManager {
            return mmkvManager ?: throw NullPointerException(s.d(byteArrayOf(), ""))
        }

        fun destroy() {
            mmkvManager?.destroy()
            mmkvManager = null
        }
    }


    /**
     * Null after destroy; while it is null, save and remove do nothing and get returns
     * defaultValue.
     */
    private var kv: MMKV? = null

    init {
        // MMKV must be initialized before mmkvWithID opens the store named by MMKV_ID.
        MMKV.initialize(context)
        kv = MMKV.mmkvWithID(MMKV_ID)
    }

    fun <T> save(key: String, value: T) {
        kv?.let { kv ->
            save(key, kv, value)
        }
    }

    /**
     * A null result from the private get, for example a string decode that yields null, also falls
     * back to defaultValue.
     */
    fun <T> get(key: String, defaultValue: T): T {
        kv?.let { kv ->
            get(key, kv, defaultValue)?.let { return@get it }
        }
        return defaultValue
    }

    fun remove(key: String) {
        kv?.let { kv ->
            kv.remove(key)
        }
    }

    fun long(key: String, defaultValue: Long = 0): ReadWriteProperty<Any, Long> {
        return delegate(key, defaultValue)
    }

    fun double(key: String, defaultValue: Double = 0.0): ReadWriteProperty<Any, Double> {
        return delegate(key, defaultValue)
    }

    fun float(key: String, defaultValue: Float = 0f): ReadWriteProperty<Any, Float> {
        return delegate(key, defaultValue)
    }

    fun string(key: String, defaultValue: String = ""): ReadWriteProperty<Any, String> {
        return delegate(key, defaultValue)
    }

    fun int(key: String, defaultValue: Int = 0): ReadWriteProperty<Any, Int> {
        return delegate(key, defaultValue)
    }

    fun boolean(key: String, defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> {
        return delegate(key, defaultValue)
    }

    /**
     * The key is fixed when the delegate is created, and thisRef and property are ignored, so two
     * properties given the same key share one stored value.
     */
    private fun <T> delegate(key: String, defaultValue: T): ReadWriteProperty<Any, T> {
        return object : ReadWriteProperty<Any, T> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T {
                return get(key, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
                save(key, value)
            }
        }
    }

    /**
     * 保存
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> save(key: String, mmkv: MMKV, value: T): Boolean {
        logD(logTag) { "${s.d(byteArrayOf(), "")}$key${s.d(byteArrayOf(), "")}$value" }
        // T is erased, so the branch follows the runtime type: save("k", 5) takes the Int branch
        // and save("k", 5L) takes the Long branch.
        return when (value) {
            is String -> {
                mmkv.encode(key, value)
            }

            is Int -> {
                mmkv.encode(key, value)
            }

            is Double -> {
                mmkv.encode(key, value)
            }

            is Boolean -> {
                mmkv.encode(key, value)
            }

            is Long -> {
                mmkv.encode(key, value)
            }

            is Float -> {
                mmkv.encode(key, value)
            }

            else -> {
                // Unsupported types throw only when logging is enabled; otherwise the value is not
                // stored and false is returned.
                if (MajlisConfig.isLoggable()) {
                    throw IllegalArgumentException(s.d(
                        byteArrayOf(),
                        ""
                    ))
                }
                false
            }
        }
    }

    /**
     * 读取
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> get(key: String, mmkv: MMKV, defaultValue: T): T {
        // The type of defaultValue picks the decoder, so the default also fixes which type is
        // read; a null default falls through to else.
        val t: T = when (defaultValue) {
            is String -> {
                mmkv.decodeString(key, defaultValue) as T
            }

            is Int -> {
                mmkv.decodeInt(key, defaultValue) as T
            }

            is Double -> {
                mmkv.decodeDouble(key, defaultValue) as T
            }

            is Boolean -> {
                mmkv.decodeBool(key, defaultValue) as T
            }

            is Long -> {
                mmkv.decodeLong(key, defaultValue) as T
            }

            is Float -> {
                mmkv.decodeFloat(key, defaultValue) as T
            }

            else -> {
                // Same rule as in save: throw when logging is enabled, otherwise return
                // defaultValue unchanged.
                if (MajlisConfig.isLoggable()) {
                    throw IllegalArgumentException(s.d(
                        byteArrayOf(),
                        ""
                    ))
                }
                defaultValue
            }
        }

        logD(logTag) { "${s.d(byteArrayOf(), "")}${key}${s.d(byteArrayOf(), "")}${t}" }

        return t
    }

    fun destroy() {
        // The handle is set to null after closing, so later calls skip the store instead of using
        // a closed handle.
        kv?.close()
        kv = null
    }

}
