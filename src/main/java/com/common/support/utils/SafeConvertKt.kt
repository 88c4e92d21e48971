@file:JvmName("SafeConvertKt")

package com.common.support.utils

fun String?.safeToInt(default: Int = 0): Int = this?.trim()?.toIntOrNull() ?: default

fun String?.safeToLong(default: Long = 0L): Long = this?.trim()?.toLongOrNull() ?: default

fun String?.safeToFloat(default: Float = 0f): Float = this?.trim()?.toFloatOrNull() ?: default

fun Any?.safeToString(default: String = ""): String = this?.toString() ?: default

/** Server flags: 0 is false, any other value true. */
fun Int.toBoolean(): Boolean = this != 0

/** Server flags: true is 1, false 0. */
fun Boolean.toInt(): Int = if (this) 1 else 0
