// Stand-in for Tencent's com.tencent.mmkv.MMKV (its libmmkv.so cannot load on the JVM): a key-value store per id, kept in a properties file under <files dir>/mmkv and written on every change.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {

    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    @Synchronized
    private fun put(key: String, value: String?): Boolean {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        val tmp = File(file.path + ".tmp")
        tmp.outputStream().use { values.store(it, null) }
        return tmp.renameTo(file)
    }

    @Synchronized
    private fun read(key: String): String? = values.getProperty(key)

    fun encode(key: String, value: String?): Boolean = put(key, value)
    fun encode(key: String, value: Int): Boolean = put(key, value.toString())
    fun encode(key: String, value: Long): Boolean = put(key, value.toString())
    fun encode(key: String, value: Float): Boolean = put(key, value.toString())
    fun encode(key: String, value: Double): Boolean = put(key, value.toString())
    fun encode(key: String, value: Boolean): Boolean = put(key, value.toString())

    fun decodeString(key: String, defaultValue: String?): String? = read(key) ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int): Int = read(key)?.toIntOrNull() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long): Long = read(key)?.toLongOrNull() ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float): Float = read(key)?.toFloatOrNull() ?: defaultValue
    fun decodeDouble(key: String, defaultValue: Double): Double = read(key)?.toDoubleOrNull() ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = read(key)?.toBooleanStrictOrNull() ?: defaultValue

    fun remove(key: String): MMKV = apply { put(key, null) }

    /** Drops this instance; the next mmkvWithID reads the file again. */
    fun close() {
        synchronized(instances) { instances.values.remove(this) }
    }

    companion object {
        private var rootDir: File? = null
        private val instances = HashMap<String, MMKV>()

        /** Returns the root directory, as the SDK does. */
        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv").apply { mkdirs() }
            rootDir = dir
            return dir.path
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            val dir = checkNotNull(rootDir) { "You should Call MMKV.initialize() first." }
            val name = mmapID.ifEmpty { "mmkv.default" }.replace(File.separatorChar, '_')
            return synchronized(instances) { instances.getOrPut(name) { MMKV(File(dir, name)) } }
        }
    }
}
