package com.common.support.majlis.ui.request

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.utils.string
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One request from a screen: [send] runs it on IO in [coroutineScope], then, on Main, the success callbacks
 * or the failure ones, and the finally ones. A failure no interceptor took (one returning true) gets the
 * common failure action.
 */
class Request<T>(private val coroutineScope: CoroutineScope) {

    constructor(lifecycleScope: LifecycleCoroutineScope) : this(coroutineScope = lifecycleScope)

    constructor(lifecycle: LifecycleOwner) : this(coroutineScope = lifecycle.lifecycleScope)

    private val successActions = mutableListOf<(Response<out T>) -> Unit>()
    private val failureActions = mutableListOf<(Response<out T>) -> Boolean>()
    private val finallyActions = mutableListOf<() -> Unit>()
    @StringRes private var defaultFailureMessage = 0

    /** Called on success when the data is there. */
    fun onSuccess(block: (T) -> Unit) = apply { successActions.add { response -> response.data?.let(block) } }

    /** Called on every success, with the data or null. */
    @Suppress("UNCHECKED_CAST")
    fun onSuccessWithDataNull(block: (T) -> Unit) = apply { successActions.add { block(it.data as T) } }

    fun onFailure(block: (code: Int, msg: String) -> Unit) = apply {
        failureActions.add { block(it.code, it.message); false }
    }

    /** [block] returns true when it handled the failure itself. */
    fun onFailureWithIntercept(block: (code: Int, msg: String) -> Boolean) = apply {
        failureActions.add { block(it.code, it.message) }
    }

    /** As [onFailureWithIntercept], with the data the failed response carries, as [D]. */
    @Suppress("UNCHECKED_CAST")
    fun <D> onFailureWithDataWithIntercept(block: (code: Int, data: D, msg: String) -> Boolean) = apply {
        failureActions.add { block(it.code, it.data as D, it.message) }
    }

    fun onFinally(block: () -> Unit) = apply { finallyActions.add(block) }

    /** The message the common failure action shows when the server gave none. */
    fun setDefaultFailureMessage(@StringRes res: Int) = apply { defaultFailureMessage = res }

    fun send(block: suspend () -> Response<out T>) {
        coroutineScope.launch {
            val response = withContext(Dispatchers.IO) { block() }
            withContext(Dispatchers.Main) {
                if (response.isSuccess) {
                    successActions.forEach { it(response) }
                } else if (failureActions.map { it(response) }.none { it }) {
                    val message = response.message.ifEmpty { if (defaultFailureMessage != 0) string(defaultFailureMessage) else "" }
                    commonOnFailAction(response.code, message)
                }
                finallyActions.forEach { it() }
            }
        }
    }
}
