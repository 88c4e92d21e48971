/*
 * Provides logging helpers that write every debug, warning and error message under one fixed
 * default tag. A caller's tag is folded into the message text instead of being used as the tag.
 * These levels print only when MajlisConfig.isLoggable is true. Messages are passed as lambdas, so
 * the text is not built when logging is off.
 */
@file:JvmName("LogUtilKt")

package com.common.support.majlis.core.utils

import android.util.Log
import com.common.support.majlis.config.MajlisConfig
import ijiami_majlis.s.s.s

private val DEFAULT_TAG = s.d(byteArrayOf(), "")

fun logIOnline(tag: String, log: () -> String) {
    // This helper ignores isLoggable and uses the caller's tag directly, so it always logs.
    Log.i(tag, log())
}

fun logD(log: () -> String) {
    logD("", log = log)
}

fun logD(tag: String, log: () -> String) {
    if (MajlisConfig.isLoggable) {
        if (tag.isEmpty()) {
            Log.d(DEFAULT_TAG, log())
        } else {
            // The caller tag and a separator are placed in front of the message, under the shared
            // default tag.
            Log.d(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + log())
        }
    }
}

fun logW(log: () -> String) {
    logW("", log = log)
}

fun logW(tag: String, log: () -> String) {
    if (MajlisConfig.isLoggable) {
        if (tag.isEmpty()) {
            Log.w(DEFAULT_TAG, log())
        } else {
            Log.w(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + log())
        }
    }
}

fun logE(log: String, throwable: Throwable? = null) {
    // The message string is already built before this call, so wrapping it in a lambda saves no
    // work when logging is off.
    logE("", { log }, throwable)
}

fun logE(tag: String, log: () -> String) {
    logE(tag, log, null)
}

/**
 * When throwable is null only the message is logged, with no stack trace.
 */
fun logE(tag: String, log: () -> String, throwable: Throwable? = null) {
    if (MajlisConfig.isLoggable) {
        if (tag.isEmpty()) {
            Log.e(DEFAULT_TAG, log(), throwable)
        } else {
            Log.e(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + log(), throwable)
        }
    }
}
