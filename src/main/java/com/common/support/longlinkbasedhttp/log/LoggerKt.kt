/*
 * Debug-logging helpers that run the message lambda only when LongLinkBasedHttpClient.isLoggable
 * is set, so a costly message is never built while logging is off.
 */
@file:JvmName("LoggerKt")

package com.common.support.longlinkbasedhttp.log

import android.util.Log
import com.common.support.longlinkbasedhttp.LongLinkBasedHttpClient

fun logD(tag: String, invoke: () -> String) {
    if (LongLinkBasedHttpClient.isLoggable) {
        Log.d("LongLinkHttpClient", "$tag --> ${invoke()}")
    }
}

fun logE(tag: String, invoke: () -> String) {
    if (LongLinkBasedHttpClient.isLoggable) {
        Log.d("LongLinkHttpClient", "$tag --> ${invoke()}")
    }
}
