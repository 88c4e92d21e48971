/*
 * Writes Android log output only while the debuggable flag is true. That flag starts false, and
 * initDebug sets it, so nothing is logged until initDebug(true) is called. Each level method logs
 * under the fixed DEFAULT_TAG, building its text as subTag, then the result of s.d, then msg.
 * getMessageStr turns a Message's fields into a single string for those calls.
 */
package com.common.support.webview.utils

import android.os.Message
import android.util.Log

import ijiami_majlis.s.s.s

object LogUtils {

    private val DEFAULT_TAG = s.d(byteArrayOf(), "")
    /**
     * Every logging method checks this flag first and returns early while it is false.
     */
    private var debuggable = false

    fun initDebug(debug: Boolean) {
        debuggable = debug
    }

    fun v(subTag: String, msg: String = "") {
        if (!debuggable) return
        Log.v(DEFAULT_TAG, "${subTag}${s.d(byteArrayOf(), "")}$msg")
    }

    fun i(subTag: String, msg: String = "") {
        if (!debuggable) return
        Log.i(DEFAULT_TAG, "${subTag}${s.d(byteArrayOf(), "")}$msg")
    }

    fun d(subTag: String, msg: String = "") {
        if (!debuggable) return
        Log.d(DEFAULT_TAG, "${subTag}${s.d(byteArrayOf(), "")}$msg")
    }

    fun w(subTag: String, msg: String = "") {
        if (!debuggable) return
        Log.w(DEFAULT_TAG, "${subTag}${s.d(byteArrayOf(), "")}$msg")
    }

    /**
     * A non-null e goes to the Log.e overload that also records its stack trace, and a null e uses
     * the text-only overload. A null msg appears as the text "null" in the template.
     */
    fun e(subTag: String, msg: String? = "", e: Throwable? = null) {
        if (!debuggable) return
        e?.let { Log.e(DEFAULT_TAG, "${subTag}${s.d(byteArrayOf(), "")}$msg", it) }
            ?: Log.e(DEFAULT_TAG, "${subTag}${s.d(byteArrayOf(), "")}$msg")
    }

    /**
     * A null message returns early. Otherwise the fields are appended in a fixed order: what,
     * arg1, arg2, obj, replyTo, sendingUid, isAsynchronous, when, data. Each field goes through
     * plus, so a null obj or replyTo shows up as "null". Reading message.data lets Android create
     * an empty Bundle when the message has none.
     */
    fun getMessageStr(message: Message?): String {
        if (message == null) return s.d(byteArrayOf(), "")
        return s.d(byteArrayOf(), "")
            .plus(message.what)
            .plus(s.d(byteArrayOf(), "")).plus(message.arg1)
            .plus(s.d(byteArrayOf(), "")).plus(message.arg2)
            .plus(s.d(byteArrayOf(), "")).plus(message.obj)
            .plus(s.d(byteArrayOf(), "")).plus(message.replyTo)
            .plus(s.d(byteArrayOf(), "")).plus(message.sendingUid)
            .plus("")
            .plus(s.d(byteArrayOf(), "")).plus(message.isAsynchronous)
            .plus(s.d(byteArrayOf(), "")).plus(message.`when`)
            .plus(s.d(byteArrayOf(), "")).plus(message.data)
            .plus("")
    }
}
