/*
 * Computes per-item spacing for RecyclerViews laid out by GridLayoutManager or
 * StaggeredGridLayoutManager, for both vertical and horizontal scrolling. Each hook reads the span
 * count from the layout manager and the span index and size from the child's layout params. It
 * then fills outRect from leftRight, topBottom and the edge overrides top, bottom, left and right,
 * mirroring sides when MajlisUIKitInternal reports RTL. Span group indexes pick out the final row
 * or column, which alone gets the closing inset.
 */
package com.common.support.majlis.uikit.decoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.common.support.majlis.uikit.MajlisUIKitInternal
import com.common.support.majlis.uikit.utils.logDForUiKit

import ijiami_majlis.s.s.s

/**
 * desc: 这个类只在 RecyclerView 是 Grid 时使用
 */
public open class DefaultGridItemDecoration : BaseItemDecoration() {
    /**
     * In a vertical grid, the horizontal insets depend on where the item sits in its row; every
     * item gets a top inset, and only the last row gets a bottom one.
     */
    override fun getItemOffsetsVertical(
        manager: RecyclerView.LayoutManager,
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spanCount = getSpanCount(manager)
        // Layout managers that are neither grid type report 0 spans, so outRect is left as
        // received.
        if (spanCount == 0) {
            return
        }

        val childPosition = parent.getChildAdapterPosition(view)
        val spanIndex = getSpanIndex(view.layoutParams)
        val spanSize = getSpanSize(view.layoutParams)

        // In RTL, span 0 is the rightmost column, so the half and full sides are swapped relative
        // to the LTR branch.
        if (MajlisUIKitInternal.isRtlLayout()) {
            when {
                spanCount == spanSize -> {
                    outRect.left = leftRight
                    outRect.right = leftRight
                }
                spanIndex == 0 -> {
                    outRect.left = leftRight / 2
                    outRect.right = leftRight
                }
                else -> {
                    outRect.left = leftRight
                    outRect.right = leftRight / 2
                }
            }
        } else {
            when {
                // An item covering every span gets the full inset on both sides; staggered params
                // report size 0, so they never match here.
                spanCount == spanSize -> {
                    outRect.left = leftRight
                    outRect.right = leftRight
                }
                // With leftRight = 10 and two spans, span 0 gets left 10 and right 5 and span 1
                // gets left 5 and right 10, so the column gap is 5 + 5 = 10, matching the outer
                // edges; 7 / 2 gives 3.
                spanIndex == 0 -> {
                    outRect.left = leftRight
                    outRect.right = leftRight / 2
                }
                else -> {
                    outRect.left = leftRight / 2
                    outRect.right = leftRight
                }
            }
        }
        // A top of -1 or less falls back to topBottom; an override applies to every row, not only
        // the first.
        outRect.top = if (top > -1) top else topBottom
        if (isGridLastLine(manager, childPosition)) {
            outRect.bottom = if (bottom > -1) bottom else topBottom
        }

        // Appends span count, span index, span size, adapter position and the final rect to a
        // debug message under logTag.
        logDForUiKit(logTag) {
            s.d(byteArrayOf(), "") + spanCount +
                    s.d(byteArrayOf(), "") + spanIndex +
                    s.d(byteArrayOf(), "") + spanSize +
                    s.d(byteArrayOf(), "") + childPosition +
                    s.d(byteArrayOf(), "") + outRect
        }
    }

    /**
     * In a horizontal grid, spans are rows stacked top to bottom and each column is one span
     * group.
     */
    override fun getItemOffsetsHorizontal(
        manager: RecyclerView.LayoutManager,
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spanCount = getSpanCount(manager)
        if (spanCount == 0) {
            return
        }
        val childPosition = parent.getChildAdapterPosition(view)
        val spanIndex = getSpanIndex(view.layoutParams)

        //竖向摆列
        if (MajlisUIKitInternal.isRtlLayout()) {
            // In RTL every item gets a top inset and only span 0 a bottom one; in LTR span 0 takes
            // the top and every item a bottom inset.
            outRect.top = topBottom
            outRect.bottom = if (spanIndex == 0) topBottom else 0
        } else {
            outRect.top = if (spanIndex == 0) topBottom else 0
            outRect.bottom = topBottom
        }
        outRect.left = if (left > -1) left else leftRight
        // Only the last column group gets the trailing right inset, while the left inset applies
        // to every column.
        if (isGridLastLine(manager, childPosition)) {
            outRect.right = if (right > -1) right else leftRight
        }

        logDForUiKit(logTag) { s.d(byteArrayOf(), "") + childPosition + s.d(byteArrayOf(), "") + outRect }
    }

    private fun isFullSpan(params: ViewGroup.LayoutParams, spanCount: Int): Boolean {
        return when (params) {
            is GridLayoutManager.LayoutParams -> params.spanSize == spanCount
            is StaggeredGridLayoutManager.LayoutParams -> params.isFullSpan
            else -> false
        }
    }


    /**
     * Any other params type falls back to span 0.
     */
    private fun getSpanIndex(showMoreParams: ViewGroup.LayoutParams): Int {
        var spanIndex = 0
        when (showMoreParams) {
            is GridLayoutManager.LayoutParams -> spanIndex = showMoreParams.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> spanIndex = showMoreParams.spanIndex
        }
        return spanIndex
    }

    /**
     * 当前 item 占几个格子
     */
    private fun getSpanSize(showMoreParams: ViewGroup.LayoutParams): Int {
        return when (showMoreParams) {
            is GridLayoutManager.LayoutParams -> showMoreParams.spanSize
            is StaggeredGridLayoutManager.LayoutParams -> 0
            else -> 0
        }
    }

    /**
     * grid 的 span 数
     */
    private fun getSpanCount(layoutManager: RecyclerView.LayoutManager): Int {
        return when (layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is StaggeredGridLayoutManager -> layoutManager.spanCount
            else -> 0
        }
    }

    /**
     * For GridLayoutManager, the first line is span group 0. For a staggered grid, a full-span
     * item qualifies only at position 0; otherwise positions below spanCount do, so with 3 spans
     * positions 0, 1 and 2 count. Negative positions such as NO_POSITION return false.
     */
    protected fun isGridFirstLine(
        layoutManager: RecyclerView.LayoutManager,
        params: ViewGroup.LayoutParams,
        childPosition: Int
    ): Boolean {
        if (childPosition < 0)
            return false
        when (layoutManager) {
            is GridLayoutManager -> {
                if (layoutManager.spanSizeLookup.getSpanGroupIndex(
                        childPosition,
                        layoutManager.spanCount
                    ) == 0
                )
                    return true
            }
            is StaggeredGridLayoutManager -> {
                if ((params as StaggeredGridLayoutManager.LayoutParams).isFullSpan) {
                    if (childPosition == 0)
                        return true
                } else {
                    if (childPosition < layoutManager.spanCount) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Compares the item's span group with that of the last adapter item: with 3 single-span
     * columns and 7 items only position 6 matches, and with 8 items positions 6 and 7 match.
     * Staggered and other managers return false.
     */
    protected fun isGridLastLine(layoutManager: RecyclerView.LayoutManager, childPosition: Int): Boolean {
        if (childPosition < 0)
            return false
        when (layoutManager) {
            is GridLayoutManager -> {
                if (layoutManager.spanSizeLookup.getSpanGroupIndex(
                        childPosition,
                        layoutManager.spanCount
                    ) == layoutManager.spanSizeLookup.getSpanGroupIndex(layoutManager.itemCount - 1, layoutManager.spanCount)
                ) {
                    return true
                }

            }
        }
        return false
    }
}
