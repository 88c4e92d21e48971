@file:JvmName("SpannableTextKt")

package com.common.support.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.common.support.majlis.core.data.bean.SpanArg

/**
 * Formats [stringRes] with [args] and colours each argument where it lands in the text.
 */
fun Context.buildSpannableTextWithColor(
    @StringRes stringRes: Int,
    @ColorRes colorRes: Int,
    vararg args: String
): CharSequence {
    val text = getString(stringRes, *args)
    val builder = SpannableStringBuilder(text)
    var from = 0
    args.forEach { arg ->
        val start = text.indexOf(arg, from)
        if (arg.isEmpty() || start < 0) return@forEach
        builder.setSpan(
            ForegroundColorSpan(color(colorRes, this)), start, start + arg.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        from = start + arg.length
    }
    return builder
}

/**
 * Formats [stringRes] with the keys of [args]; a text key gets its colour, an image key is
 * replaced by the bitmap its provider draws.
 */
fun Context.buildSpannableTextWithImageAndColor(@StringRes stringRes: Int, vararg args: SpanArg): CharSequence {
    val text = getString(stringRes, *args.map { it.key }.toTypedArray())
    val builder = SpannableStringBuilder(text)
    var from = 0
    args.forEach { arg ->
        val start = text.indexOf(arg.key, from)
        if (arg.key.isEmpty() || start < 0) return@forEach
        val end = start + arg.key.length
        val span: Any? = when (arg) {
            is SpanArg.TextSpanArg -> arg.colorResId?.let { ForegroundColorSpan(color(it, this)) }
            is SpanArg.ImageSpanArg -> ImageSpan(this, arg.imageProvider(this))
        }
        span?.let { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        from = end
    }
    return builder
}
