/*
 * Turns markup into styled Spanned text. HTML goes through HtmlCompat, and a parse failure gives
 * an empty span instead. Two private parsers walk regex matches: they copy the plain text between
 * matches and colour each match's group 2 with the colour named in its group 1.
 */
package com.common.support.majlis.utilkit

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.core.text.HtmlCompat

import ijiami_majlis.s.s.s

fun fromHtmlSafelyCommon(source: String): Spanned {
    return source.fromHtmlSafely(HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun String.fromHtmlSafely(
    flags: Int
): Spanned {
    // Any Throwable raised while parsing gives an empty SpannedString instead of being passed up.
    return try {
        HtmlCompat.fromHtml(this, flags)
    } catch (t: Throwable) {
        SpannedString("")
    }
}

private fun parseColoredText(input: String): Spanned {
    val regex = Regex(s.d(byteArrayOf(), ""))
    val spannable = SpannableStringBuilder()
    var lastIndex = 0

    regex.findAll(input).forEach { matchResult ->
        val colorCode = matchResult?.groups?.get(1)?.value ?: return@forEach
        val text = matchResult?.groups?.get(2)?.value ?: return@forEach

        try {
            // lastIndex points one past the last handled match, so only unmatched text is copied.
            // For example, with lastIndex 0 and a match at 5..12, this copies input 0..4.
            val beforeText = input.substring(lastIndex, matchResult.range.first)
            spannable.append(beforeText)

            val start = spannable.length
            spannable.append(text)
            val end = spannable.length

            val color = Color.parseColor("" + colorCode)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge from taking on the
            // colour.
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            lastIndex = matchResult.range.last + 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Appends whatever follows the last handled match, or the whole input when nothing matched.
    if (lastIndex < input.length) {
        val remainingText = input.substring(lastIndex)
        spannable.append(remainingText)
    }

    return spannable
}

private fun parseFontColorText(
    input: String
): Spanned {
    // Works the same way as parseColoredText and differs only in the pattern passed to Regex.
    val regex = Regex(s.d(byteArrayOf(), ""))
    val spannable = SpannableStringBuilder()
    var lastIndex = 0

    regex.findAll(input).forEach { matchResult ->
        val colorCode = matchResult?.groups?.get(1)?.value ?: return@forEach
        val text = matchResult?.groups?.get(2)?.value ?: return@forEach

        try {
            val beforeText = input.substring(lastIndex, matchResult.range.first)
            spannable.append(beforeText)

            val start = spannable.length
            spannable.append(text)
            val end = spannable.length

            val color = Color.parseColor("" + colorCode)
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            lastIndex = matchResult.range.last + 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    if (lastIndex < input.length) {
        val remainingText = input.substring(lastIndex)
        spannable.append(remainingText)
    }

    return spannable
}
