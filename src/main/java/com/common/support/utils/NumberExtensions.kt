/*
 * Converts numbers to hex strings and to fixed-width byte arrays, and appends an x to numbers when
 * the layout is right-to-left.
 */
package com.common.support.utils

import com.common.support.majlis.ui.widget.isRtlLayout

fun Long.toHexString(): String = java.lang.Long.toHexString(this)

fun Int.toHexString(): String = Integer.toHexString(this)

/**
 * Writes the lowest 8 bits and then shifts right, so bytes come out little-endian by default:
 * 0x0102 gives [02,01,00,…]. With bigEndian the same bytes fill from the end, giving […,00,01,02].
 */
fun Long.toByteArray(bigEndian: Boolean = false): ByteArray {
    val bytes = ByteArray(8)
    var v = this
    val step = 8
    repeat(bytes.size) { index ->
        val ix = if (bigEndian) bytes.size - 1 - index else index
        bytes[ix] = (v and 0xFF).toByte()
        v = v shr step
    }
    return bytes
}

fun Int.toByteArray(bigEndian: Boolean = false): ByteArray {
    val bytes = ByteArray(4)
    var v = this
    val step = 8
    repeat(bytes.size) { index ->
        val ix = if (bigEndian) bytes.size - 1 - index else index
        bytes[ix] = (v and 0xFF).toByte()
        v = v shr step
    }
    return bytes
}

fun Short.toByteArray(bigEndian: Boolean = false): ByteArray {
    var v = this.toInt()
    val bytes = ByteArray(2)
    val step = 8
    repeat(bytes.size) { index ->
        val ix = if (bigEndian) bytes.size - 1 - index else index
        bytes[ix] = (v and 0xFF).toByte()
        v = v shr step
    }
    return bytes
}

/**
 * Only right-to-left layouts get the x, after the number's default string form.
 */
fun Number.appendX() : String {
    return if (isRtlLayout()){
        "$this"+"x"
    }else{
        "$this"
    }
}
