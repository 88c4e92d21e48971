/*
 * Finds which direct child of a layout covers a point given in that layout's own coordinates.
 */
package com.common.support.majlis.uikit

import android.view.View
import android.view.ViewGroup

object FindViewByCoordinateUtils {

    /**
     * 根据坐标查找父布局下包含指定坐标的view
     * @param parentView：查找的父布局
     * @param x：坐标x
     * @param y：坐标y
     * @return 返回包含指定坐标的view
     */
    fun getView(parentView: ViewGroup, x: Float, y: Float): View? {
        var touchTarget: View? = null
        // The loop does not stop at the first hit, so when children overlap, the highest-index
        // match wins; points exactly on an edge match nothing, and no children gives null.
        for (i in 0 until parentView.childCount) {
            val child = parentView.getChildAt(i)
            if (x > child.left && x < child.left + child.width
                && y > child.top && y < child.top + child.height
            ) {
                touchTarget = child
            }
        }
        return touchTarget
    }
}
