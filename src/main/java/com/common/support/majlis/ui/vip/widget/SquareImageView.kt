/*
 * Image view that passes its width measure spec as its height spec too, so it measures as a square
 * sized by its width.
 */
package com.common.support.majlis.ui.vip.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * 强制高度等于宽度
 */
class SquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reusing widthMeasureSpec ignores the parent's height constraint: an exact 300px width
        // spec yields a 300x300 view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
