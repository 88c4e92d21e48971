/*
 * Spaces chat rows with a 20 dp gap above each row. For types other than SINGLE, it also adds a 20
 * dp gap below the row at layout position 0.
 */
package com.common.support.majlis.ui.chat.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.type.ChatContentType
import com.common.support.utils.getDP

class ChatMessageItemDecoration(private val type: Int) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Computed once, when the companion object is first loaded.
         */
        internal val DECORATION = getDP(20)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = DECORATION
        // For SINGLE only the top gap applies.
        if (type != ChatContentType.SINGLE.value) {
            // 设置头部
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.bottom = DECORATION
            }
        }
    }

}
