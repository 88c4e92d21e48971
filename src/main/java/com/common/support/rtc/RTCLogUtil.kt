/*
 * Debug and error logging that drops every message unless RTCSdk.config.isLoggable is true.
 * Logging before RTCSdk.init throws, because config is lateinit.
 */
package com.common.support.rtc

import android.util.Log

const val DEFAULT_TAG = "RTCSDK"
fun rtcLogD(msg: String) = rtcLogD(DEFAULT_TAG, msg)
fun rtcLogD(tag: String = DEFAULT_TAG, msg: String) {
    if (!RTCSdk.config.isLoggable) {
        return
    }
    Log.d(tag, msg)
}

fun rtcLogE(msg: String, throwable: Throwable? = null) = rtcLogE(DEFAULT_TAG, msg, throwable)
fun rtcLogE(tag: String = DEFAULT_TAG, msg: String, throwable: Throwable? = null) {
    if (!RTCSdk.config.isLoggable) {
        return
    }
    Log.e(tag, msg, throwable)
}
