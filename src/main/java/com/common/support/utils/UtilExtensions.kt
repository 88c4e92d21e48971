/*
 * Provides helpers that run code with Exceptions logged and passed to a handler, run blocks under
 * runCatching only in release builds, check for and switch to the main thread, and parse color
 * strings with a fallback of 0.
 */
package com.common.support.utils

import android.graphics.Color
import android.os.Looper

import com.common.support.majlis.config.MajlisConfig

import ijiami_majlis.s.s.s

import java.util.concurrent.CancellationException

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 使用该方法替代系统的try-catch方法，当主动抛出异常的时候也会进入catch流程
 */
inline fun catchException(
    dealWithException: (Exception) -> Unit = {},
    action: () -> Unit
) {
    try {
        // Only Exception is caught, so an Error still propagates. Because the function is inline,
        // a return inside action returns from the caller.
        action()
    } catch (e: Exception) {
        logEForUtil(s.d(byteArrayOf(), ""), e)
        dealWithException(e)
    }
}

inline fun <R> catchExceptionWithResult(dealWithException: (Exception) -> R, action: () -> R): R {
    try {
        return action()
    } catch (e: Exception) {
        logEForUtil(s.d(byteArrayOf(), ""), e)
        return dealWithException(e)
    }
}

inline fun <R,> runCatchingOnRelease(rethrowCancellationException: Boolean = false, block: () -> R): Result<R> {
    // In release builds failures are wrapped in a Result, and a CancellationException is rethrown
    // on request so that coroutine cancellation is not swallowed. In other builds the block runs
    // bare and any exception propagates.
    if (MajlisConfig.isRelease()) {
        val result = runCatching(block)
        if (rethrowCancellationException && result.exceptionOrNull() is CancellationException) {
            throw result.exceptionOrNull() as CancellationException
        }
        return result
    }
    return Result.success(block())
}

/**
 * 判断是否在主线程
 */
inline fun isMainThread() = Looper.getMainLooper().thread == Thread.currentThread()

inline fun runOnMain(crossinline block: () -> Unit){
    if (isMainThread()){
        block()
    } else {
        // Each call creates a new MainScope on Dispatchers.Main that is never cancelled, and the
        // block runs later rather than before this function returns.
        MainScope().launch {
            block()
        }
    }
}

fun String.parseColorSafely(): Int {
    try {
        // A string that is empty, lacks the prefix, or is rejected by Color.parseColor returns 0.
        if (this.isNotEmpty() && this.startsWith(s.d(byteArrayOf(), "")))
            return Color.parseColor(this)
    } catch (illegalArgumentException: IllegalArgumentException) {
    }
    return 0
}
