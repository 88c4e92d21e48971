/*
 * Wraps Android Log with lazily built messages: debug, warning and error output is skipped unless
 * MajlisConfig.isLoggable() is true, and it is always written under DEFAULT_TAG, with any caller
 * tag moved into the message text.
 */
package com.common.support.majlis.db.utils

import android.util.Log
import com.common.support.majlis.config.MajlisConfig
import ijiami_majlis.s.s.s

private val DEFAULT_TAG = s.d(byteArrayOf(), "")

/**
 * Unlike the other helpers, this one skips the loggable check, so the lambda always runs and the
 * line is always written under the caller's own tag.
 */
fun logIOnline(tag: String, invoke: () -> String) {
    Log.i(tag, invoke())
}

fun logD(invoke: () -> String) {
    logD("", invoke)
}

/**
 * The message lambda runs only after the loggable check passes; a non-empty tag becomes a prefix,
 * joined to the message by the string from s.d.
 */
fun logD(tag: String, invoke: () -> String) {
    if (!MajlisConfig.isLoggable()){
        return
    }
    if (tag.isEmpty()) {
        Log.d(DEFAULT_TAG, invoke())
    } else {
        Log.d(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke())
    }
}

fun logW(invoke: () -> String) {
    logW("", invoke)
}

fun logW(tag: String, invoke: () -> String) {
    if (!MajlisConfig.isLoggable()){
        return
    }
    if (tag.isEmpty()) {
        Log.w(DEFAULT_TAG, invoke())
    } else {
        Log.w(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke())
    }
}

fun logE(msg: String, tr: Throwable? = null) {
    logE("", { msg }, tr)
}

fun logE(tag: String, invoke: () -> String) {
    logE(tag, invoke, null)
}

fun logE(tag: String, invoke: () -> String, tr: Throwable? = null) {
    if (!MajlisConfig.isLoggable()) {
        return
    }
    if (tag.isEmpty()) {
        Log.e(DEFAULT_TAG, invoke(), tr)
    } else {
        Log.e(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke(), tr)
    }
}
