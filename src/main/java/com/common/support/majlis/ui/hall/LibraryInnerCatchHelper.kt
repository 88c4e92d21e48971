/*
 * Object whose catchScroll takes a ViewPager2 but has an empty body.
 */
package com.common.support.majlis.ui.hall

import androidx.viewpager2.widget.ViewPager2

object LibraryInnerCatchHelper {

    private val logTag = "LibraryInnerCatchHelper"

    fun catchScroll(vp: ViewPager2) {
    }
}
