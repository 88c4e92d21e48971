package com.common.support.majlis.ui.widget.empty

import android.app.Activity
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.common.support.majlis.ui.R
import com.common.support.utils.ScreenUtils
import com.common.support.utils.dimenInt

/**
 * The tip manager screens use: set it up, [build] it, then show a config code
 * (ITipViewConfig) or hide it.
 */
class TipViewManager : RVTipViewManager {
    constructor(instance: Activity) : super(instance)
    constructor(instance: ViewGroup) : super(instance)
    constructor(instance: Fragment) : super(instance)

    fun setRootGravity(gravity: Int) = setGravity(gravity)

    /** Image size in dp. */
    fun setImageSize(size: Int) = setSizeImage(size)

    /** Space above the image, in dp. */
    fun setImageTopMargin(topMargin: Int) = setTopModel(topMargin)

    fun setTipViewClickListener(listener: (Int) -> Unit) {
        onTipViewClickListener = listener
    }

    /** Ready to show, [topHeight] px below the top of its place. */
    fun build(topHeight: Int = 0) {
        setTopHeight(topHeight)
        changeViewLayoutParams()
    }

    fun buildDefault() = build()

    /** For pages with a header bar under the status bar. */
    fun buildHsionBar() =
        build(ScreenUtils.getStatusBarHeight() + dimenInt(R.dimen.majlis_page_header_total_height))
}
