package com.common.support.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Takes work items in order and, once [run], hands each to [doTask], one at a time, in [scope].
 */
abstract class Worker<T>(private val scope: CoroutineScope) {

    private val tasks = Channel<T>(Channel.UNLIMITED)

    /** Starts handing the queued work to [doTask]. */
    fun run() {
        scope.launch {
            for (work in tasks) {
                try {
                    doTask(work)
                } catch (e: Exception) {
                    "Worker".logEForUtil(e)
                }
            }
        }
    }

    fun enqueueTask(work: T) {
        tasks.trySend(work)
    }

    abstract suspend fun doTask(work: T)
}
