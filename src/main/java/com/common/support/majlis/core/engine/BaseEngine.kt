package com.common.support.majlis.core.engine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Base of every engine: a parent (child engines stop with it), the dispatcher its work runs on and the scope
 * that lives until [destroy].
 */
interface BaseEngine {

    val parentEngine: BaseEngine?

    val coroutineDispatcher: CoroutineDispatcher

    val engineScope: CoroutineScope

    fun isDestroyed(): Boolean

    fun destroy()
}
