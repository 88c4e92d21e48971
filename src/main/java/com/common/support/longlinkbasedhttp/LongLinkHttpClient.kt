/*
 * Provides a coroutine scope on Dispatchers.IO and a launch helper that starts blocks in that
 * scope.
 */
package com.common.support.longlinkbasedhttp

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

val longLinkBasedHttpScope = object : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO
}

fun launch(block: suspend CoroutineScope.() -> Unit): Job {
    return longLinkBasedHttpScope.launch {
        block.invoke(this)
    }
}
