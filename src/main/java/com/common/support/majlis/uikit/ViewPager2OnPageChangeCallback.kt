/*
 * Filters ViewPager2 page selection so subclasses hear only about a change of position. Starting
 * at -1 lets the first selection through, since positions start at 0.
 */
package com.common.support.majlis.uikit

import androidx.viewpager2.widget.ViewPager2

/**
 * 仅在选中页发生变化时回调
 */
abstract class ViewPager2OnPageChangeCallback : ViewPager2.OnPageChangeCallback() {

    private var lastPosition = -1

    final override fun onPageSelected(position: Int) {
        if (lastPosition == position) {
            return
        }
        lastPosition = position
        onPageSelectedTrigger(position)
    }

    abstract fun onPageSelectedTrigger(position: Int)

}
