/*
 * Builds coroutine exception handlers that log each uncaught exception as an error through
 * logEForUtilKit, with logTag wrapped in s.d pieces, and then pass it to an optional callback.
 */
package com.common.support.majlis.utilkit

import ijiami_majlis.s.s.s

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * This shared handler has no callback, so it only logs.
 */
val coroutineExceptionHandler = coroutineExceptionHandler(
    s.d(byteArrayOf(), ""),
    debugThrowException = true
)

fun coroutineExceptionHandler(
    logTag: String,
    debugThrowException: Boolean = false,
    callback: ((CoroutineContext, Throwable) -> Unit)? = null
): CoroutineExceptionHandler {
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logEForUtilKit(
                s.d(byteArrayOf(), "") + logTag + s.d(byteArrayOf(), ""),
                exception
            )
            // The callback runs after logging, so the exception is recorded even if the callback
            // throws.
            callback?.invoke(context, exception)
        }
    }
}
