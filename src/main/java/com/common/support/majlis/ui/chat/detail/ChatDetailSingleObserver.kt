/*
 * Adapts a Kotlin function to a lifecycle Observer; each change is passed straight to the
 * function.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChatDetailSingleObserver<T>(private val function: (t: T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Compares functions by comparing their [functionDelegate].
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Kept in step with equals: wrappers around the same function give the same hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
