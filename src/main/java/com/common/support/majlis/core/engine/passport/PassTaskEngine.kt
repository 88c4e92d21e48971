package com.common.support.majlis.core.engine.passport

import com.common.support.majlis.core.engine.BaseEngine

/**
 * The room's timed passport tasks (time on a mic).
 */
interface PassTaskEngine : BaseEngine {

    /** Starts the tasks' timers when the user is on a mic, stops them when not. */
    fun startInMicTask(isOnMic: Boolean)
}
