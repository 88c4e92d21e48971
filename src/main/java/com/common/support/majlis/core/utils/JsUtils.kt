/*
 * Builds JSON response strings holding an instance id, an optional code and a data field. Byte
 * payloads are written as lowercase hex and string payloads are stored as given.
 */
package com.common.support.majlis.core.utils

import com.common.support.majlis.utilkit.gson.toJson
import com.google.gson.JsonObject
import ijiami_majlis.s.s.s
import okhttp3.internal.and

object JsUtils {

    private val KEY_INSTANCE_ID = s.d(byteArrayOf(), "")
    private val KEY_DATA = s.d(byteArrayOf(), "")
    private val KEY_CODE =  s.d(byteArrayOf(), "")

    public fun getResponse(instanceId: Int, code: Int, data: ByteArray?): String {
        val json = JsonObject()
        json.addProperty(KEY_INSTANCE_ID, instanceId)
        json.addProperty(KEY_CODE, code)
        // A null byte array gives a null hex value, so the data property is added as a JSON null.
        json.addProperty(KEY_DATA, bytesToHex(data))
        return json.toJson()
    }

    public fun getResponse(instanceId: Int, data: String?): String {
        val json = JsonObject()
        json.addProperty(KEY_INSTANCE_ID, instanceId)
        json.addProperty(KEY_DATA, data)
        return json.toJson()
    }

    private  fun bytesToHex(bytes: ByteArray?): String? {
        if (bytes == null) return null
        val sb = StringBuffer()
        for (i in bytes.indices) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes 255 and gives "ff"
            // instead of a signed form.
            val hex = (bytes[i] and 0xFF).toString(16)
            if (hex.length < 2) {
                // Pads single-digit values, so the byte 10 ("a") is written as "0a" and every byte
                // takes exactly two characters.
                sb.append(0)
            }
            sb.append(hex)
        }
        return sb.toString()
    }
}
