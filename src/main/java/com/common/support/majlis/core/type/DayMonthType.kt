/*
 * Months with their largest day count, plus static picker helpers. The day count for a month
 * number falls back to 31 when no month matches, and the day and month display names are empty for
 * values out of range.
 */
package com.common.support.majlis.core.type

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.DateFormatSymbols
import java.util.Locale

/** 生日选择用的月份：id 为 1..12，dayOfMonth 为该月最多天数（二月含 29 日） */
enum class DayMonthType(val id: Int, val dayOfMonth: Int) {
    JANUARY(1, 31),
    FEBRUARY(2, 29),
    MARCH(3, 31),
    APRIL(4, 30),
    MAY(5, 31),
    JUNE(6, 30),
    JULY(7, 31),
    AUGUST(8, 31),
    SEPTEMBER(9, 30),
    OCTOBER(10, 31),
    NOVEMBER(11, 30),
    DECEMBER(12, 31);

    companion object {
        @JvmStatic
        val dateMonthList: List<DayMonthType> = values().toList()

        @JvmStatic
        fun getDayOfMonth(month: Int): Int = dateMonthList.firstOrNull { it.id == month }?.dayOfMonth ?: 31

        @JvmStatic
        fun getDayShowName(context: Context?, day: Int): String = if (day in 1..31) day.toString() else ""

        /** 月份名按当前界面语言显示 */
        @JvmStatic
        fun getMonthShowName(context: Context?, month: Int): String {
            if (month !in 1..12) return ""
            // The first locale of the context's configuration picks the month name; a null context
            // uses the default locale. Month 3 reads months[2].
            val locale = context?.let { ConfigurationCompat.getLocales(it.resources.configuration)[0] } ?: Locale.getDefault()
            return DateFormatSymbols.getInstance(locale).months[month - 1]
        }
    }
}
