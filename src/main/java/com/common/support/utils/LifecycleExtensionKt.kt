/*
 * Turns Flow emissions and LiveData updates into observer callbacks. The Flow collector runs in
 * the given scope and dispatcher and returns its Job. The LiveData observers follow a lifecycle
 * and skip null values; the Fragment variant uses its view lifecycle, so it needs the view to
 * exist.
 */
@file:JvmName("LifecycleExtensionKt")

package com.common.support.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> CoroutineScope.observe(
    flow: Flow<T>,
    dispatcher: CoroutineDispatcher,
    observer: suspend (T) -> Unit
): Job = launch(dispatcher) {
    // collectLatest cancels a still-running observer call when a newer value arrives.
    flow.collectLatest {
        observer(it)
    }
}

fun <T : Any> LifecycleOwner.observe(liveData: LiveData<T?>, observer: (t: T) -> Unit) {
    liveData.observe(this, Observer { it?.let { t -> observer(t) } })
}

fun <T : Any> Fragment.observe(liveData: LiveData<T?>, observer: (t: T) -> Unit) {
    viewLifecycleOwner.observe(liveData, observer)
}
