/*
 * A RecyclerView that can be capped at a maxHeight given in XML by changing the height spec passed
 * on to the normal measure.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.R

/**
 * 设置 maxHeight 的 RecyclerView
 */
class MajlisMaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MajlisMaxHeightRecyclerView).apply {
            // getLayoutDimension also accepts match_parent and wrap_content. Those resolve to
            // non-positive values, which leave the cap off.
            maxHeight = getLayoutDimension(R.styleable.MajlisMaxHeightRecyclerView_umhrv_maxHeight, maxHeight)
        }.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // With a cap of 300px, the parent's height spec is replaced by AT_MOST 300, even if the
        // parent asked for an exact 500.
        if (maxHeight > 0) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }
}
