/*
 * Formats numbers with English symbols, so digits and separators stay Latin in any device locale.
 * short() picks the largest unit that the absolute value reaches and scales the value to one
 * decimal place with the given rounding mode. If the rounding reaches the next unit up, it moves
 * to that unit.
 */
package com.common.support.majlis.ui.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Numbers as the SDK shows them: always Latin digits. */
object NumberUtil {

    /**
     * The list runs from the largest unit down, because firstOrNull takes the first unit the value
     * reaches.
     */
    private val units = listOf(1_000_000_000L to "B", 1_000_000L to "M", 1_000L to "K")

    private fun pattern(pattern: String) = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))

    /** 1234567 -> "1,234,567". */
    fun formatNumberWithComma(number: Number): String = pattern("#,##0").format(number.toLong())

    /** Short form cut down: 1290 -> "1.2K", 999 -> "999". */
    fun format(number: Number): String = short(number, RoundingMode.DOWN)

    /** Short form rounded: 1290 -> "1.3K". */
    fun formatRound(number: Number): String = short(number, RoundingMode.HALF_UP)

    private fun short(number: Number, mode: RoundingMode): String {
        val value = number.toLong()
        val abs = kotlin.math.abs(value)
        val (unit, suffix) = units.firstOrNull { abs >= it.first } ?: return value.toString()
        // Dividing by a power of ten always ends, so divide needs no scale. For example, 999950
        // with HALF_UP gives 999.95, which rounds to 1000.0.
        var scaled = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(unit)).setScale(1, mode)
        var shown = suffix
        val larger = units.getOrNull(units.indexOfFirst { it.first == unit } - 1)
        // The 1000.0 K in that example reaches 1000, the ratio of M to K, so the value is
        // rescaled: 0.99995 rounds to 1.0, shown as "1M".
        if (larger != null && scaled.abs() >= BigDecimal.valueOf(larger.first / unit)) {
            scaled = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(larger.first)).setScale(1, mode)
            shown = larger.second
        }
        // "0.#" drops a trailing zero, so 1.0 becomes "1" and 1.2 stays "1.2".
        return pattern("0.#").format(scaled) + shown
    }
}
