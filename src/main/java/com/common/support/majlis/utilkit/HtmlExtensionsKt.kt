@file:JvmName("HtmlExtensionsKt")

package com.common.support.majlis.utilkit

import android.text.Spanned

/** Receiver form of [fromHtmlSafelyCommon]: `text.fromHtmlSafelyCommon()`. */
fun String.fromHtmlSafelyCommon(): Spanned = fromHtmlSafelyCommon(this)
