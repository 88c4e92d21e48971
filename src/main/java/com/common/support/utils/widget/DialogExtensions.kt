/*
 * Extensions that dismiss a DialogFragment without throwing and launch coroutines in its lifecycle
 * scope.
 */
package com.common.support.utils.widget

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.common.support.utils.logEForUtil

import ijiami_majlis.s.s.s

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

fun androidx.fragment.app.DialogFragment.dismissSafely() {
    try {
        // A null fragmentManager means the fragment is not associated with a manager, so there is
        // nothing to dismiss; any exception from dismissing is logged instead of thrown.
        if (fragmentManager == null) {
            return
        }
        dismiss()
    } catch (e: Exception) {
        logEForUtil(s.d(byteArrayOf(), ""), e)
    }
}

fun androidx.fragment.app.DialogFragment.dismissAllowingStateLossSafely() {
    try {
        if (fragmentManager == null) {
            return
        }
        dismissAllowingStateLoss()
    } catch (e: Exception) {
        logEForUtil(s.d(byteArrayOf(), ""), e)
    }
}

/**
 * Coroutines run in lifecycleScope, so they are cancelled when the fragment's lifecycle is
 * destroyed.
 */
fun androidx.fragment.app.DialogFragment.launch(context: CoroutineContext = EmptyCoroutineContext,
               start: CoroutineStart = CoroutineStart.DEFAULT,
               block: suspend CoroutineScope.() -> Unit){
    lifecycleScope.launch (context,start,block)
}
