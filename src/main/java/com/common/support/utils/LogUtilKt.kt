/*
 * Debug, warning and error logging all share one tag, and a non-empty receiver string is joined in
 * front of the message. LOGGABLE switches all of it off at runtime.
 */
@file:JvmName("LogUtilKt")

package com.common.support.utils

import android.util.Log

import ijiami_majlis.s.s.s

@JvmField
val DEFAULT_TAG: String = s.d(byteArrayOf(), "")

var LOGGABLE = true

fun logDForUtil(invoke: () -> String) {
    "".logDForUtil(invoke)
}

/**
 * 接收者字符串作为前缀，为空时只输出内容
 */
fun String.logDForUtil(invoke: () -> String) {
    // Returning before invoke() means disabled logging never builds the message.
    if (!LOGGABLE) return

    if (this.isEmpty()) {
        Log.d(DEFAULT_TAG, invoke())
    } else {
        Log.d(DEFAULT_TAG, this + s.d(byteArrayOf(), "") + invoke())
    }
}

fun logWForUtil(invoke: () -> String) {
    "".logWForUtil(invoke)
}

fun String.logWForUtil(invoke: () -> String) {
    if (!LOGGABLE) return

    if (this.isEmpty()) {
        Log.w(DEFAULT_TAG, invoke())
    } else {
        Log.w(DEFAULT_TAG, this + s.d(byteArrayOf(), "") + invoke())
    }
}

/**
 * 接收者字符串作为日志内容输出
 */
fun String.logEForUtil(
    e: Throwable? = null
) {
    "".logEForUtil({ this }, e)
}

/**
 * Unlike the Throwable overload above, the receiver here is a prefix, and the message comes from
 * invoke.
 */
fun String.logEForUtil(
    invoke: () -> String
) {
    this.logEForUtil(invoke, null)
}

fun String.logEForUtil(
    invoke: () -> String,
    throwable: Throwable? = null
) {
    if (!LOGGABLE) return

    if (this.isEmpty()) {
        Log.e(DEFAULT_TAG, invoke(), throwable)
    } else {
        Log.e(DEFAULT_TAG, this + s.d(byteArrayOf(), "") + invoke(), throwable)
    }
}
