/*
 * Gates Android debug, warning and error logging on MajlisUIKitInternal.isLoggable, so message
 * lambdas are only evaluated when logging is on. Every message goes out under one shared tag, and
 * a non-empty caller tag is put in front of the message text instead of being used as the Log tag.
 * The overloads without a tag pass an empty tag to the full versions.
 */
package com.common.support.majlis.uikit.utils

import android.util.Log
import com.common.support.majlis.uikit.MajlisUIKitInternal
import ijiami_majlis.s.s.s

/**
 * Single Log tag shared by every call in this file.
 */
private val DEFAULT_TAG = s.d(byteArrayOf(), "")

fun logDForUiKit(invoke: () -> String) {
    logDForUiKit("", invoke)
}

fun logDForUiKit(tag: String, invoke: () -> String) {
    if (!MajlisUIKitInternal.isLoggable) {
        return
    }
    if (tag.isEmpty()) {
        Log.d(DEFAULT_TAG, invoke())
    } else {
        Log.d(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke())
    }
}

fun logWForUiKit(invoke: () -> String) {
    logWForUiKit("", invoke)
}

fun logWForUiKit(tag: String, invoke: () -> String) {
    if (!MajlisUIKitInternal.isLoggable) {
        return
    }
    if (tag.isEmpty()) {
        Log.w(DEFAULT_TAG, invoke())
    } else {
        Log.w(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke())
    }
}

fun logEForUiKit(msg: String, throwable: Throwable? = null) {
    logEForUiKit("", { msg }, throwable)
}

fun logEForUiKit(tag: String, invoke: () -> String) {
    logEForUiKit(tag, invoke, null)
}

fun logEForUiKit(tag: String, invoke: () -> String, throwable: Throwable? = null) {
    if (!MajlisUIKitInternal.isLoggable) {
        return
    }
    if (tag.isEmpty()) {
        Log.e(DEFAULT_TAG, invoke(), throwable)
    } else {
        Log.e(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke(), throwable)
    }
}
