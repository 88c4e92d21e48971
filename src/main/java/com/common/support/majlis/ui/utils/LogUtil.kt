/*
 * Top-level logging helpers on android.util.Log that take the message as a lambda. logD, logW and
 * logE return early when MajlisConfig.isLoggable() is false, so the lambda never runs then. They
 * all log under DEFAULT_TAG; a non-empty tag goes in front of the message, joined by a text from
 * s.d.
 */
package com.common.support.majlis.ui.utils

import android.util.Log

import com.common.support.majlis.config.MajlisConfig

import ijiami_majlis.s.s.s

private val DEFAULT_TAG = s.d(byteArrayOf(), "")


fun logIOnline(tag: String, invoke: () -> String) {
    // Not gated by MajlisConfig.isLoggable(); the tag is used directly.
    Log.i(tag, invoke())
}

fun logD(invoke: () -> String) {
    // An empty tag logs the message alone.
    logD("", invoke)
}

fun logD(tag: String, invoke: () -> String) {
    if (!MajlisConfig.isLoggable()) {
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
    if (!MajlisConfig.isLoggable()) {
        return
    }
    if (tag.isEmpty()) {
        Log.w(DEFAULT_TAG, invoke())
    } else {
        Log.w(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke())
    }
}

/**
 * MessageSupplier turns msg into a lambda for the tagged logE, with an empty tag.
 */
fun logE(msg: String, throwable: Throwable? = null) {
    logE("", MessageSupplier(msg), throwable)
}

private class MessageSupplier(private val msg: String?) : () -> String {
    override fun invoke(): String {
        // A null msg logs an empty string.
        return msg ?: ""
    }
}

@JvmOverloads
fun logE(tag: String, invoke: () -> String, throwable: Throwable? = null) {
    if (!MajlisConfig.isLoggable()) {
        return
    }
    if (tag.isEmpty()) {
        Log.e(DEFAULT_TAG, invoke(), throwable)
    } else {
        Log.e(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + invoke(), throwable)
    }
}
