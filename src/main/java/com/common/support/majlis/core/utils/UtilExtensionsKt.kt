/*
 * Turns failures into return values or log lines so they do not propagate to callers.
 * runCatchingException runs a suspend block under a timeout and maps domain, IO, HTTP and timeout
 * failures to a response with a fixed negative code and null data. Any other throwable still
 * propagates. catchDB runs a plain block, reports and logs any throwable, and returns null. The
 * remaining helpers cancel a scope without throwing and render a throwable and its causes as text.
 */
package com.common.support.majlis.core.utils

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.netservice.switchs.DomainException
import com.common.support.majlis.core.type.ConnectErrorType
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.ui.loading.DomainUtil

import ijiami_majlis.s.s.s

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeout

import retrofit2.HttpException

/**
 * Runs [block] with a timeout and maps domain, IO, HTTP and timeout failures
 * to an [LBProtoResponse] carrying an error code instead of throwing.
 */
internal suspend inline fun <R> runCatchingException(
    timeOutDuration: Long = 31000L,
    crossinline block: suspend () -> LBProtoResponse<out R>
): LBProtoResponse<out R?> {
    // Holds the first line of the response data's text for the error logs; it stays empty when the
    // block fails before returning.
    var printResponse = ""
    return try {
        withTimeout(timeOutDuration) {
            block().also {
                // Data printing as "a\nb" keeps "a", and null data gives "".
                printResponse = it.data?.toString()?.split("\n")?.getOrNull(0) ?: ""
            }
        }
    } catch (e: DomainException) {
        // Shows a tip dialog with the exception's business code before returning -198993.
        DomainUtil.showTipDialog(3, e.businessCode)
        logD(s.d(byteArrayOf(), "")) {
            printResponse
        }

        LBProtoResponse(
            -198993,
            e.message.toString(),
            null
        )
    } catch (e: IOException) {
        logE(s.d(byteArrayOf(), ""), { printResponse }, e)
        LBProtoResponse(
            -198999,
            e.message,
            null
        )
    } catch (e: HttpException) {
        // Only a 401 notifies the connect-error listener, if one is set; every HTTP code still
        // returns -198998.
        if (e.code() == 401) {
            MajlisCoreInternal.connectErrorListener?.invoke(ConnectErrorType.HTTPS_TOKEN_EXPIRED)
        }
        logE(
            s.d(byteArrayOf(), "") + e.code() + "",
            { printResponse },
            e
        )
        logE(
            s.d(byteArrayOf(), "") + e.code() + ""
        ) { s.d(byteArrayOf(), "") + e.message }
        LBProtoResponse(
            -198998,
            e.message,
            null
        )

    } catch (e: TimeoutCancellationException) {
        // A timeout gets its own code, -198997, with an empty message.
        logE(s.d(byteArrayOf(), ""), { printResponse }, e)
        LBProtoResponse(
            -198997,
            "",
            null
        )
    }
}

fun Throwable.stackTraceToStringSafely(): String {
    return StringBuilder().append(this::class.java.simpleName).append(s.d(byteArrayOf(), "")).append(
        try {
            // If rendering the trace itself throws, that exception's message is used instead.
            this.stackTraceToString()
        } catch (throwable: Throwable) {
            throwable.message ?: s.d(byteArrayOf(), "")
        }
    ).toString()
}

/**
 * The default report posts a CRASH-type custom exception carrying the stack trace text.
 */
fun <T> catchDB(invoke: () -> T): T? {
    return catchDB(invoke) {
        MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
            CustomExceptionType.CRASH,
            s.d(byteArrayOf(), ""),
            it.stackTraceToStringSafely()
        )
    }

}

/**
 * Catches every Throwable, reports it, then logs it; a block that legitimately returns null looks
 * the same to callers as a failure.
 */
fun <T> catchDB(invoke: () -> T, reportAction: (Throwable) -> Unit): T? {
    return try {
        invoke.invoke()
    } catch (throwable: Throwable) {
        reportAction.invoke(throwable)
        logE(s.d(byteArrayOf(), ""), throwable)
        null
    }
}

/**
 * Exceptions thrown by cancel are logged, not rethrown.
 */
fun CoroutineScope.cancelScopeSafely() {
    try {
        cancel()
    } catch (e: Exception) {
        logE(s.d(byteArrayOf(), ""), e)
    }

}

fun readThrowable(ex: Throwable): String {
    val stringWriter = StringWriter()
    try {

        val printWriter = PrintWriter(stringWriter)
        ex.printStackTrace(printWriter)
        var cause = ex.cause
        // Appends the trace of each cause in turn until the chain ends.
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        // Closing flushes the printed text into stringWriter before it is read.
        printWriter.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // If printing failed partway, whatever was written before the failure is still returned.
    return stringWriter.toString()
}
