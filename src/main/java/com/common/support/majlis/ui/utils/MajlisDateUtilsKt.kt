/*
 * Extension helpers on Date used by MajlisDateUtils to format with an English locale in the
 * default time zone, and to test whether a date is today, yesterday or in the current year.
 */
package com.common.support.majlis.ui.utils

import android.text.format.DateUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.getCurrentDateString(pattern: String): String {
    val df = SimpleDateFormat(pattern, Locale.ENGLISH)
    df.timeZone = TimeZone.getDefault()
    return df.format(this.time)
}

fun Date.isToday(): Boolean {
    return DateUtils.isToday(this.time)
}

fun Date.isYesterday(): Boolean {
    return DateUtils.isToday(this.time + DateUtils.DAY_IN_MILLIS)
}

fun Date.isDateThisYear(): Boolean {
    val calendar = Calendar.getInstance().also {
        it.timeZone = TimeZone.getDefault()
    }
    val nowYear = calendar.get(Calendar.YEAR)
    calendar.time = this
    val thenYear = calendar.get(Calendar.YEAR)
    return nowYear == thenYear
}

fun getCurrentTimeZoneOffsetHour(): Int {
    // Integer division truncates, so an offset of +5:30 gives 5 and -3:30 gives -3.
    return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 3600
}
