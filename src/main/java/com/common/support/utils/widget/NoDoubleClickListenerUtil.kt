package com.common.support.utils.widget

import kotlin.math.abs

/**
 * 快速点击的工具类
 *
 */
object NoDoubleClickListenerUtil {
    private const val DEFAULT_DELAY_TIME = 500L

    private var lastItemClickTime = 0L

    /**
     * Runs [invoke] only if more than [delayTime] ms have passed since the last accepted click.
     */
    fun onNoDoubleClick(delayTime: Long = DEFAULT_DELAY_TIME, invoke: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        if (abs(currentTime - lastItemClickTime) > delayTime) {
            lastItemClickTime = currentTime
            invoke()
        }
    }

}
