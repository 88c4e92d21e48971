package com.common.support.majlis.core.engine

import com.common.support.majlis.utilkit.coroutineExceptionHandler

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Scope and lifecycle shared by the engine implementations. The scope is a child of the parent engine's scope,
 * so destroying a parent also stops the work of its children.
 */
abstract class BaseEngineImpl : BaseEngine {

    protected open val logTag: String get() = javaClass.simpleName

    private val destroyed = AtomicBoolean(false)

    override val engineScope: CoroutineScope by lazy {
        val parentJob = parentEngine?.engineScope?.coroutineContext?.get(Job)
        CoroutineScope(SupervisorJob(parentJob) + coroutineDispatcher + coroutineExceptionHandler(logTag))
    }

    protected fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = engineScope.launch(block = block)

    override fun isDestroyed(): Boolean = destroyed.get()

    override fun destroy() {
        if (destroyed.compareAndSet(false, true)) {
            engineScope.cancel()
        }
    }
}
