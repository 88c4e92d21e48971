/*
 * Extension helpers that launch coroutines in a lifecycle owner's scope. One sends a request on IO
 * and hands the Response to callbacks on Main. The others collect flows with collectLatest, with
 * flowOn moving upstream work to flowContext. combine and combineOnce pair two flows into a Pair
 * and route it through CoroutineScope.observe, while observeWhenResumed collects only while the
 * owner is resumed.
 */
package com.common.support.majlis.ui.utils.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.utilkit.coroutineExceptionHandler

import ijiami_majlis.s.s.s

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Sends the request on IO when connected and delivers the result on Main:
 * onSuccess with the data, otherwise onFailure with code and message.
 */
@Deprecated(
    "use Request class instead",
    ReplaceWith("Request<T>(lifecycleScope)", "com.common.support.majlis.ui.request.Request")
)
fun <T> LifecycleOwner.request(
    send: suspend () -> Response<out T>,
    onSuccess: (T) -> Unit,
    onFailure: ((code: Int, msg: String) -> Unit)? = commonOnFailAction,
    exceptionHandler: CoroutineExceptionHandler = coroutineExceptionHandler(s.d(byteArrayOf(), ""))
) {
    // Connectivity is checked before launching and again inside the coroutine; when disconnected,
    // neither onSuccess nor onFailure is called.
    if (!MajlisUIInternal.isConnected()) return
    lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
        if (!MajlisUIInternal.isConnected()) return@launch
        val resp = send()
        // A child coroutine switches to Main so the callbacks run on the main thread after send
        // finishes on IO.
        launch(Dispatchers.Main) {
            if (resp.isSuccess)
                onSuccess(resp.data as T)
            else
                onFailure?.invoke(resp.code, resp.message)
        }
    }
}

/** [request] with the common failure action, for callers that give [onSuccess] as a trailing lambda. */
fun <T> LifecycleOwner.request(send: suspend () -> Response<out T>, onSuccess: (T) -> Unit) =
    request(send, onSuccess, commonOnFailAction)

/**
 * Runs in lifecycleScope, so collection lasts until that scope is cancelled or the returned Job is
 * cancelled, with no pausing while the owner is stopped.
 */
fun <T> LifecycleOwner.observe(
    flow: Flow<T>,
    flowContext: CoroutineContext = Dispatchers.IO,
    cancellable: Boolean = false,
    observer: suspend (T) -> Unit
): Job = lifecycleScope.observe(flow, flowContext, cancellable, observer)

/**
 * Use this with flows. Not livedata.
 * Collects the latest values in this scope; the flow runs on flowContext, IO by default.
 */
fun <T> CoroutineScope.observe(
    flow: Flow<T>,
    flowContext: CoroutineContext = Dispatchers.IO,
    cancellable: Boolean = false,
    observer: suspend (T) -> Unit
): Job = launch {
    // flowOn affects only upstream, so the observer runs in this scope's own context.
    // collectLatest cancels an unfinished observer call when a newer value arrives: if 2 is
    // emitted while observer(1) is suspended, observer(1) is cancelled and observer(2) runs.
    if (cancellable) flow.cancellable().flowOn(flowContext).collectLatest { observer.invoke(it) }
    else flow.flowOn(flowContext).collectLatest { observer.invoke(it) }
}


fun <T1, T2> LifecycleOwner.combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flowContext: CoroutineContext = Dispatchers.IO,
    cancellable: Boolean = false,
    observer: suspend (T1, T2) -> Unit
) {
    // The fully qualified combine avoids resolving to this extension. It emits nothing until both
    // flows have emitted, then emits on each new value from either, paired with the latest of the
    // other.
    lifecycleScope.observe(kotlinx.coroutines.flow.combine(flow1, flow2) { t1, t2 -> t1 to t2 }, flowContext, cancellable) {
        observer.invoke(it.first, it.second)
    }
}


fun <T1, T2> LifecycleOwner.combineOnce(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flowContext: CoroutineContext = Dispatchers.IO,
    cancellable: Boolean = false,
    predicate: (T1, T2) -> Boolean,
    observer: suspend (T1, T2) -> Unit
) {
    // filter then take(1) delivers only the first pair that passes predicate, after which
    // collection ends.
    lifecycleScope.observe(
        kotlinx.coroutines.flow.combine(flow1, flow2) { t1, t2 -> t1 to t2 }
            .filter { predicate(it.first, it.second) }.take(1),
        flowContext, cancellable
    ) {
        observer.invoke(it.first, it.second)
    }
}

fun <T> LifecycleOwner.observeWhenResumed(
    flow: Flow<T>,
    flowContext: CoroutineContext = Dispatchers.IO,
    observer: suspend (T) -> Unit
): Job = lifecycleScope.launch {
    // Collection starts each time the owner reaches RESUMED and is cancelled when it leaves that
    // state, so the flow is collected afresh on every resume.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        flow.flowOn(flowContext).collectLatest { observer.invoke(it) }
    }
}
