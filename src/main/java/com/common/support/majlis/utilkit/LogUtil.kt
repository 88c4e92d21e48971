/*
 * Debug, warning and error helpers that all log under DEFAULT_TAG and put any non-empty tag at the
 * front of the message. The message lambda runs only while LOGGABLE is true.
 */
package com.common.support.majlis.utilkit

import android.util.Log

import ijiami_majlis.s.s.s

@JvmField
val DEFAULT_TAG = s.d(byteArrayOf(), "")
/**
 * Global switch set by UtilKit.init. When it is false, every helper returns before it builds its
 * message.
 */
var LOGGABLE = true

fun logDForUtilKit(invoke: () -> String) {
    logDForUtilKit("", invoke)
}

fun logDForUtilKit(tag: String, invoke: () -> String) {
    if (!LOGGABLE) return
    if (tag.isEmpty()) {
        Log.d(DEFAULT_TAG, invoke())
    } else {
        // A custom tag goes into the message text, not the Android tag, so all output stays under
        // DEFAULT_TAG.
        Log.d(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke())
    }
}

fun logWForUtilKit(invoke: () -> String) {
    logWForUtilKit("", invoke)
}

fun logWForUtilKit(tag: String, invoke: () -> String) {
    if (!LOGGABLE) return
    if (tag.isEmpty()) {
        Log.w(DEFAULT_TAG, invoke())
    } else {
        Log.w(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke())
    }
}

fun logEForUtilKit(tag: String, invoke: () -> String) {
    logEForUtilKit(tag, invoke, null)
}

fun logEForUtilKit(tag: String, invoke: () -> String, throwable: Throwable? = null) {
    if (!LOGGABLE) return
    if (tag.isEmpty()) {
        Log.e(DEFAULT_TAG, invoke(), throwable)
    } else {
        Log.e(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke(), throwable)
    }
}

/**
 * Wraps a ready-made message in a lambda and logs it with an empty tag.
 */
fun logEForUtilKit(msg: String, throwable: Throwable? = null) {
    logEForUtilKit("", { msg }, throwable)
}
