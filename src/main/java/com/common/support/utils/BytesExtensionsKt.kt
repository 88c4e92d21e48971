/*
 * Decodes the first 8 or 4 bytes of an array into a Long or Int in either byte order. Shorter
 * arrays throw ArrayIndexOutOfBoundsException, and extra bytes are ignored.
 */
@file:JvmName("BytesExtensionsKt")

package com.common.support.utils

/**
 * 将byte类型数据按照相应字节序转成Long
 * @param bigEndian true 代表大端；false 代表小端
 */
fun ByteArray.toLong(bigEndian: Boolean = true): Long {
    var intValue: Long = 0x0
    for (i in 0 until 8) {
        val byte: Byte = if (bigEndian) {
            this[i]
        } else {
            this[7 - i]
        }
        // The 0xff mask stops sign extension, so byte -1 adds 0xff rather than all ones.
        // Little-endian [1,0,0,0,0,0,0,0] gives 1.
        intValue = intValue or (byte.toLong() and 0xffL shl (8 * (7 - i)))
    }
    return intValue
}

/**
 * 将byte类型数据按照相应字节序转成Int
 * @param bigEndian true 代表大端；false 代表小端
 */
fun ByteArray.toInt(bigEndian: Boolean = true): Int {
    var intValue = 0
    for (i in 0 until 4) {
        val byte: Byte = if (bigEndian) {
            this[i]
        } else {
            this[3 - i]
        }
        intValue = intValue or (byte.toInt() and 0xff shl 8 * (3 - i))
    }
    return intValue
}
