package com.common.support.majlis.ui.utils.ext

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Collects the latest values of this flow in [owner]'s lifecycle scope, as [LifecycleOwner.observe] does.
 */
fun <T> Flow<T>.observe(owner: LifecycleOwner, observer: suspend (T) -> Unit): Job =
    owner.observe(this, observer = observer)
