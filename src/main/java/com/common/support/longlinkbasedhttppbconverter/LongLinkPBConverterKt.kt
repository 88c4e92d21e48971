/*
 * Converter-package logging helpers, gated by LongLinkPBConverter.isLoggable; the message lambda
 * runs only when logging is enabled.
 */
@file:JvmName("LongLinkPBConverterKt")

package com.common.support.longlinkbasedhttppbconverter

import android.util.Log

fun logD(tag: String, invoke: () -> String) {
    if (LongLinkPBConverter.isLoggable) {
        Log.d("LongLinkHttpClient", "$tag --> ${invoke()}")
    }
}

fun logE(tag: String, invoke: () -> String) {
    if (LongLinkPBConverter.isLoggable) {
        Log.d("LongLinkHttpClient", "$tag --> ${invoke()}")
    }
}
