/*
 * Formats timestamps and durations into display strings for chat and store screens, using date
 * patterns produced by s.d from byte arrays and keys when the object is initialized. Chat
 * timestamps go through chatTime, which picks a today, yesterday or older branch and hands older
 * dates to chatTimeByYear, whose result depends on whether the date falls in the current year, on
 * the timeFormat value and on isRtlLayout. The epoch-second helpers multiply by 1000 and end in
 * utc, which formats in a given time zone with an English locale. storeTime turns a second count
 * into a rounded-up minute, hour or day string built from string resources.
 */
package com.common.support.majlis.ui.utils

import android.text.format.DateUtils

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.string

import ijiami_majlis.s.s.s

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.ceil

object MajlisDateUtils {
    /**
     * Each pattern field is set once from s.d when the object initializes and does not change
     * afterwards; only the public getters below choose between them.
     */
    private val PATTERN_HHMM = s.d(byteArrayOf(49, -96, 58, -122, -47, 51, 57, -34, -59, -124, 84, -91, 99), "1cce6df79ffed3c9")
    private val PATTERN_HHMMSS = s.d(byteArrayOf(-24, -84, -123, 65, 6, 55, 111, 75, 66, -104, 73, 34, -43, -116, 73, -102, 7, 126, 109, -12, 95, -122, 64, -105, -95), "7daf42fdf314e0e9")
    private val PATTERN_DDMM = s.d(byteArrayOf(-6, 85, -123, -25, 19, -10, 105), "153beaa167029192")
    private val PATTERN_DDMMYYYY = s.d(byteArrayOf(9, -81, 99, 84, 28, 29, 0, 91), "46c1621e49fb4234")
    private val PATTERN_DDMM_HHMM = s.d(
        byteArrayOf(
            -121,
            52,
            -43,
            50,
            103,
            37,
            41,
            54,
            -48,
            -23,
            -125,
            14,
            -111,
            -7,
            57,
            92,
            82,
            -6,
            11,
            72,
            104,
            -10,
            -45,
            -31,
            -52
        ), "0dc66917d72c33b9"
    )

    private val PATTERN_HHMM_DDMM = s.d(
        byteArrayOf(
            -126,
            114,
            -106,
            57,
            44,
            66,
            16,
            -108,
            111,
            -64,
            -40,
            79,
            -87,
            -120,
            124,
            112,
            44,
            -100,
            71,
            29,
            94,
            -101,
            24,
            80,
            -109
        ), "27470fc94613e12d"
    )
    private val PATTERN_DDMMYYYY_HHMM = s.d(
        byteArrayOf(
            -39,
            -22,
            102,
            87,
            -111,
            110,
            -95,
            71,
            21,
            61,
            99,
            -56,
            86,
            -2,
            122,
            101,
            4,
            3,
            94,
            22,
            53,
            -3,
            -86,
            -84,
            -98
        ), "13d88e04ac753d99"
    )

    private val PATTERN_HHMM_DDMMYYYY = s.d(
        byteArrayOf(
            -85,
            -105,
            -18,
            75,
            69,
            -48,
            -110,
            39,
            -86,
            42,
            6,
            -68,
            64,
            71,
            -43,
            14,
            8,
            -97,
            -119,
            117,
            -113,
            -48,
            -96,
            77,
            59
        ), "88f47032d6f18643"
    )
    private val PATTERN_DDMMYYYY_HHMMSS = s.d(
        byteArrayOf(
            -122,
            -23,
            4,
            -98,
            -21,
            -77,
            71,
            -34,
            -81,
            54,
            2,
            31,
            -58,
            51,
            -54,
            -58,
            -61,
            -84,
            97,
            42,
            -21,
            75,
            -91,
            -16,
            67,
            106
        ), "f7a56f3984fa9f05"
    )

    private val PATTERN_HHMMSS_DDMMYYYY = s.d(
        byteArrayOf(
            -15,
            -100,
            -77,
            -91,
            122,
            118,
            65,
            40,
            58,
            -124,
            7,
            -81,
            74,
            -119,
            -62,
            30,
            9,
            -59,
            13,
            -98,
            -71,
            23,
            -107,
            87,
            110
        ), "24c581f701ef59ea"
    )
    /**
     * Passed to logE when formatting in utc throws.
     */
    private val logTag = ""

    /**
     * These three getters return fixed patterns, while the three combined date-and-time getters
     * below choose by layout direction.
     */
    val HHMMPattern: String get() = PATTERN_HHMM

    val HHMMSSPattern: String get() = PATTERN_HHMMSS

    val DDMMYYYYPattern: String get() = PATTERN_DDMMYYYY

    /**
     * Date and time pattern; the order is swapped for RTL layouts.
     */
    val DDMMYYYYHHMMPattern: String
        get() = if (isRtlLayout()) PATTERN_HHMM_DDMMYYYY else PATTERN_DDMMYYYY_HHMM

    /**
     * The choice is made on every read, so a change in layout direction shows up on the next
     * formatted string.
     */
    val DDMMYYYYHHMMSSPattern: String
        get() = if (isRtlLayout()) PATTERN_HHMMSS_DDMMYYYY else PATTERN_DDMMYYYY_HHMMSS

    val DDMMHHMMPattern: String
        get() = if (isRtlLayout()) PATTERN_HHMM_DDMM else PATTERN_DDMM_HHMM

    /**
     * A getter rather than a stored field, so s.d runs again on each access; chatTime and
     * chatTimeByYear compare its result against other s.d values to pick between two sets of
     * patterns.
     */
    private val timeFormat: String
        get() = s.d(
            byteArrayOf(
                33,
                24,
                91,
                -64,
                -19,
                -61,
                11,
                -6,
                -3,
                -110,
                96,
                105,
                101,
                50,
                -59,
                54,
                119,
                92,
                -93,
                116,
                61,
                -7,
                -49
            ), "5ffb0c36899fb20e"
        )

    /**
     * Formats a timestamp by year: a date in the current year and a date from another year each
     * get their own patterns.
     */
    fun chatTimeByYear(millis: Long): String {
        val date = Date(millis)
        // isDateThisYear compares calendar years in the default time zone, so a timestamp from the
        // last evening of the previous year is handled by the other-year branch.
        return if (date.isDateThisYear()) {
            // When timeFormat matches this value, one of two fixed patterns is chosen by layout
            // direction; otherwise the RTL-aware DDMMHHMMPattern property handles the swap itself.
            if (timeFormat == s.d(
                    byteArrayOf(-78, 69, -8, -95, -119, -39, 105, -108),
                    "95a161fc817fdf95"
                )
            ) {
                if (isRtlLayout()) {
                    date.getCurrentDateString(
                        s.d(
                            byteArrayOf(-111, -80, 16, -66, 31, 124, -72, 88),
                            "e02e09467bbae0ad"
                        )
                    )
                } else {
                    date.getCurrentDateString(
                        s.d(
                            byteArrayOf(76, 44, 84, -50, -16, 18, 76, 24),
                            "f9bcaff93d98117e"
                        )
                    )
                }
            } else {
                date.getCurrentDateString(DDMMHHMMPattern)
            }
        } else {
            // The same timeFormat check for dates in other years, with its own pair of fixed
            // patterns.
            if (timeFormat == s.d(
                    byteArrayOf(-24, 13, -105, 64, -26, 75, -5, 80),
                    "1c7d5691e9a8fc3f"
                )
            ) {
                if (isRtlLayout()) {
                    date.getCurrentDateString(
                        s.d(
                            byteArrayOf(122, -65, 2, -33, -11, 13, 14, 72),
                            "3aa437ee422c8c62"
                        )
                    )
                } else {
                    date.getCurrentDateString(
                        s.d(
                            byteArrayOf(88, -120, -110, -70, -22, 64, -71, 113),
                            "8e6d4b74d5a69b6d"
                        )
                    )
                }
            } else {
                // DDMMYYYYHHMMPattern already puts the time first in RTL layouts, so no extra
                // direction check is needed here.
                date.getCurrentDateString(DDMMYYYYHHMMPattern)
            }
        }
    }

    /**
     * Checks are made in order: today, then yesterday, then the by-year formatting. Today and
     * yesterday show only a time, with yesterday prefixed by a localized label.
     */
    fun chatTime(millis: Long): String {
        val date = Date(millis)
        return if (date.isToday()) {
            if (timeFormat == s.d(
                    byteArrayOf(107, 75, 39, -20, -50, -94, -81, 16),
                    "0d2e4385fda1cc32"
                )
            ) {
                date.getCurrentDateString(
                    s.d(
                        byteArrayOf(-126, -70, 70, 62, 65, -83, 55, -82),
                        "9f0fcc9d13311d1e"
                    )
                )
            } else {
                date.getCurrentDateString(HHMMPattern)
            }
        } else if (date.isYesterday()) {
            if (timeFormat == s.d(
                    byteArrayOf(44, 65, 95, -16, 79, -22, 0, 106),
                    "210af412e5dce4f1"
                )) {
                // The label and the time are joined with a single space.
                string(R.string.majlis_401330) + " " +
                        date.getCurrentDateString(
                            s.d(
                                byteArrayOf(-118, -99, -7, -82, -101, 27, -39, -60),
                                "f9da991198de7d49"
                            )
                        )
            } else {
                string(R.string.majlis_401330) + " " +
                        date.getCurrentDateString(HHMMPattern)
            }

        } else {
            // Passes the raw millis back in, and chatTimeByYear rebuilds its own Date from it.
            chatTimeByYear(millis)
        }
    }

    /**
     * Formats a duration given in seconds as rounded-up minutes, hours or days.
     */
    fun storeTime(seconds: Long): String {
        // Zero, negative values and any count under one second match no branch below and return
        // the empty string.
        val millis = seconds * 1000
        var timeStr = ""
        if (DateUtils.SECOND_IN_MILLIS <= millis && millis < 60 * DateUtils.SECOND_IN_MILLIS) {
            // Under a minute, the minute string is formatted with a value from s.d instead of a
            // computed count.
            timeStr = String.format(string(R.string.majlis_store_min), s.d(byteArrayOf(), ""))
        } else if (60 * DateUtils.SECOND_IN_MILLIS <= millis && millis < 60 * DateUtils.MINUTE_IN_MILLIS) {
            // Minutes are rounded up: 90 s gives 90000 / 60000 = 1.5, ceil 2 minutes. Because
            // input is whole seconds, the largest value here is 3599 s, which rounds up to 60 and
            // is shown as one hour instead.
            val min = ceil(millis / (60.0 * DateUtils.SECOND_IN_MILLIS)).toInt()
            timeStr = if (min < 60)
                String.format(string(R.string.majlis_store_min), min)
            else
                String.format(string(R.string.majlis_store_hour), 1)
        } else if (60 * DateUtils.MINUTE_IN_MILLIS <= millis && millis < 24 * DateUtils.HOUR_IN_MILLIS) {
            // Despite the name, this counts hours rounded up: 3601 s gives about 1.0003, ceil 2
            // hours; 86399 s gives about 23.9997, ceil 24, which is shown as one day.
            val min = ceil(millis / (60.0 * DateUtils.MINUTE_IN_MILLIS)).toInt()
            timeStr = if (min < 24)
                String.format(string(R.string.majlis_store_hour), min)
            else
                String.format(string(R.string.majlis_store_day), 1)
        } else if (24 * DateUtils.HOUR_IN_MILLIS <= millis) {
            // Days are rounded up with no upper cap: 90000 s is 25 hours, about 1.04 days, ceil 2
            // days.
            val min = ceil(millis / (24.0 * DateUtils.HOUR_IN_MILLIS)).toInt()
            timeStr = String.format(string(R.string.majlis_store_day), min)
        }
        return timeStr
    }

    /**
     * Takes epoch seconds and formats the date alone in the device time zone.
     */
    fun utcToLocalDMY(seconds: Long): String {
        return utcToLocal(seconds * 1000, DDMMYYYYPattern)
    }

    /**
     * 10位utc时间
     */
    fun utcToLocal(seconds: Long): String {
        // Uses the date-time-with-seconds pattern, whose order follows layout direction.
        return utcToLocal(seconds * 1000, DDMMYYYYHHMMSSPattern)
    }

    fun utcToHourAndMinute(seconds: Long): String {
        return utcToLocal(seconds * 1000, HHMMPattern)
    }

    /**
     * Overload told apart from the one-argument version by the explicit pattern; it formats in the
     * default time zone through utc.
     */
    fun utcToLocal(millis: Long, pattern: String): String {
        return utc(millis, pattern)
    }

    fun utc(
        millis: Long,
        pattern: String,
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        // Zero is treated as no time and gives the empty string instead of a formatted epoch date.
        if (millis == 0L) {
            return ""
        }
        try {
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between threads. The English locale keeps digits and month names the same whatever
            // the device language. A bad pattern throws here, is logged below, and the method
            // returns the empty string.
            val df = SimpleDateFormat(pattern, Locale.ENGLISH)
            df.timeZone = timeZone
            return df.format(Date(millis))
        } catch (e: Exception) {
            logE(logTag, e)
        }
        return ""
    }
}
