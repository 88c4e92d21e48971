/*
 * Throttles tab selection: selectTab drops any call within 500 ms of the last accepted one,
 * programmatic selections included, and clearClickRecord resets the timer so the next call passes.
 */
package com.common.support.majlis.uikit

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

import kotlin.math.abs

/**
 * 防多次点击的tabLayout
 *
 */
class NoDoubleClickTabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    int: Int = 0
) : TabLayout(context, attributeSet, int) {
    private var lastItemClickTime = 0L
    private val DEFAULT_DELAY_TIME: Long = 500

    override fun selectTab(tab: Tab?) {
        val currentTime = System.currentTimeMillis()
        // Thanks to abs(), a call also passes if the clock jumped backwards by more than 500 ms.
        if (abs(currentTime - lastItemClickTime) > DEFAULT_DELAY_TIME) {
            lastItemClickTime = currentTime
            super.selectTab(tab)
        }
    }

    fun clearClickRecord() {
        lastItemClickTime = 0
    }
}
