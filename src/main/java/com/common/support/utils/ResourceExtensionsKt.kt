@file:JvmName("ResourceExtensionsKt")

package com.common.support.utils

import android.content.Context

/** Receiver forms of the resource helpers in ResourceUtils.kt / SizeUtilsKt.kt: `R.string.x.string()`. */
fun Int.string(context: Context? = null): String = string(this, context)

fun Int.color(context: Context = Utils.app): Int = color(this, context)

fun Int.dimenFloat(context: Context = Utils.app): Float = dimenFloat(this, context)

fun Int.toastRes() = toastRes(this)

fun Context.dp2px(dpValue: Int): Int = dp2px(this, dpValue)

fun Context.dp2pxFloat(dpValue: Float): Float = dp2pxFloat(this, dpValue)

/** Message-first form of [String.logEForUtil]. */
fun logEForUtil(message: String, e: Throwable? = null) = message.logEForUtil(e)

/** Tag-first form of [String.logEForUtil]: `logEForUtil(tag) { message }`. */
fun logEForUtil(tag: String, invoke: () -> String) = tag.logEForUtil(invoke)

/** Text-first form of [CharSequence.highlightKeywords]. */
fun highlightKeywords(text: CharSequence, keyword: String, highlightColor: Int): CharSequence =
    text.highlightKeywords(keyword, highlightColor)
