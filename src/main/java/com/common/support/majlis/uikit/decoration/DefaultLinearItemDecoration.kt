/*
 * Computes per-item spacing for RecyclerViews with a linear layout. Every item gets the shared
 * spacing values leftRight and topBottom, and the edge overrides top, bottom, left and right
 * replace them only for the first and last adapter positions. Horizontal lists mirror which side
 * is leading when MajlisUIKitInternal reports RTL.
 */
package com.common.support.majlis.uikit.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.uikit.MajlisUIKitInternal

/**
 * desc: 这个类只在 RecyclerView 是 Linear 时使用
 */
public class DefaultLinearItemDecoration : BaseItemDecoration() {

    override fun getItemOffsetsVertical(
        manager: RecyclerView.LayoutManager,
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item gets topBottom above it; only the first item can use the top override, and a
        // value of -1 or less is ignored.
        outRect.top = topBottom
        if (isLinearFirstLine(view, parent)) {
            outRect.top = if (top > -1) top else topBottom
        }
        // Only the last item gets a bottom inset, so items are separated by their top insets
        // alone.
        if (isLinearLastLine(manager, view, parent)) {
            outRect.bottom = if (bottom > -1) bottom else topBottom
        }
        outRect.left = if (left > -1) left else leftRight
        outRect.right = if (right > -1) right else leftRight
    }

    override fun getItemOffsetsHorizontal(
        manager: RecyclerView.LayoutManager,
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The leading edge, which is right in RTL and left otherwise, gets leftRight on every
        // item; the trailing edge is set only on the last item.
        if (MajlisUIKitInternal.isRtlLayout()) {
            outRect.right = leftRight
        } else {
            outRect.left = leftRight
        }
        if (isLinearFirstLine(view, parent)) {
            if (MajlisUIKitInternal.isRtlLayout()) {
                outRect.right = if (right > -1) right else leftRight
            } else {
                outRect.left = if (left > -1) left else leftRight
            }
        }
        if (isLinearLastLine(manager, view, parent)) {
            if (MajlisUIKitInternal.isRtlLayout()) {
                outRect.left = if (left > -1) left else leftRight
            } else {
                outRect.right = if (right > -1) right else leftRight
            }
        }
        outRect.top = if (top > -1) top else topBottom
        outRect.bottom = if (bottom > -1) bottom else topBottom
    }

    /**
     * 判断 view 是不是第一行
     */
    protected fun isLinearFirstLine(view: View, parent: RecyclerView): Boolean {
        return parent.getChildAdapterPosition(view) == 0
    }

    /**
     * Holds only when the view's adapter position equals itemCount - 1, so a view with no adapter
     * position never counts as last.
     */
    protected fun isLinearLastLine(layoutManager: RecyclerView.LayoutManager, view: View, parent: RecyclerView): Boolean {
        return parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1
    }
}
