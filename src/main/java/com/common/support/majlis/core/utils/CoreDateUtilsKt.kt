/*
 * Formats epoch milliseconds as local time, and turns a future timestamp in seconds into the
 * number of seconds left, never negative.
 */
@file:JvmName("CoreDateUtilsKt")

package com.common.support.majlis.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun utcToLocal(millis: Long, format: String): String {
    //利用java原生的类实现
    if (millis == 0L) {
        return ""
    }
    // Locale.ENGLISH keeps month and day names in English whatever the device language is.
    val sdf = SimpleDateFormat(format, Locale.ENGLISH)
    val timeZone = TimeZone.getDefault()
    sdf.timeZone = timeZone
    val result = sdf.format(Date(millis))
    return result
}

fun Long.getTime(): Long {
    if (this <= 0L) {
        return 0L
    }
    // Both sides are in seconds: if this is 1000 and the current time is 900 s, the result is 100;
    // a past time gives 0.
    val result = this - System.currentTimeMillis() / 1000
    if (result < 0L) {
        return 0L
    }
    return result
}
