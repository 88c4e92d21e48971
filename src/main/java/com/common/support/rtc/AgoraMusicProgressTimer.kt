/*
 * Calls onEvent with getMusicProgressFun's value at once and then every second, on one non-daemon
 * Timer that each start replaces.
 */
package com.common.support.rtc

import java.util.Timer

import kotlin.concurrent.fixedRateTimer

class AgoraMusicProgressTimer(private val getMusicProgressFun: () -> Int) {
    private var timer: Timer? = null

    fun start(onEvent: (Int) -> Unit) {
        timer?.cancel()
        timer = fixedRateTimer("AgoraMusicProgressTimer", false, 0L, 1000L) {
            onEvent(getMusicProgressFun())
        }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
