/*
 * Base for room UI parts tied to RoomActivity's lifecycle. Constructing one registers it as a
 * lifecycle observer, and observe collects flows through the activity's own observe helper, on
 * Dispatchers.IO by default.
 */
package com.common.support.majlis.ui.room

import androidx.lifecycle.DefaultLifecycleObserver
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.recreation.RecreationEngine
import com.common.support.majlis.ui.utils.ext.observe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

abstract class RoomBaseUiController(
    val roomActivity: RoomActivity,
) : DefaultLifecycleObserver {
    /**
     * Read once at construction; it is null when the core engine has no room engine.
     */
    val recreationEngine: RecreationEngine? = MajlisCoreEngine.roomEngine?.childRecreationEngine

    init {
        roomActivity.lifecycle.addObserver(this@RoomBaseUiController)
    }

    fun <T> observe(
        flow: Flow<T>?,
        flowContext: CoroutineContext = Dispatchers.IO,
        cancellable: Boolean = false,
        observer: suspend (T) -> Unit,
    ) {
        // A null flow is skipped without error.
        flow?.run {
            roomActivity.observe(this@run, flowContext, cancellable, observer)
        }
    }
}
