@file:JvmName("HandlerKt")

package com.common.support.utils

import android.os.Handler
import android.os.Looper

val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [block] at once on the main thread, or posts it there. */
fun runOnUiThread(block: () -> Unit) {
    if (isMainThread()) block() else mainHandler.post(block)
}

fun runDelayedOnUiThread(delayMillis: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMillis)
}
