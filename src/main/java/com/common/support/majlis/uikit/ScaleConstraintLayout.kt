/*
 * Scales each child's fixed sizes, margins and padding by scale, once, just before the first
 * measure pass, and then lays out as a normal ConstraintLayout. scale must be set before that
 * first measure. Later changes, and children added afterward, are not scaled.
 */
package com.common.support.majlis.uikit

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 布局按比例放大
 */
open class ScaleConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var scale = 1F

    private var isMeasured = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The flag stops repeated measure passes from applying the scale again and again.
        if (!isMeasured) {
            isMeasured = true
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val p = child.layoutParams as LayoutParams
                // Only explicit sizes are scaled, so 0 and negative layout constants keep their
                // meaning. A width of 15 at scale 1.5 becomes 22, because toInt truncates.
                if (p.width > 0) {
                    p.width = (p.width * scale).toInt()
                }
                if (p.height > 0) {
                    p.height = (p.height * scale).toInt()
                }
                p.leftMargin = (p.leftMargin * scale).toInt()
                p.rightMargin = (p.rightMargin * scale).toInt()
                p.topMargin = (p.topMargin * scale).toInt()
                p.bottomMargin = (p.bottomMargin * scale).toInt()

                child.setPadding(
                    (child.paddingLeft * scale).toInt(),
                    (child.paddingTop * scale).toInt(),
                    (child.paddingRight * scale).toInt(),
                    (child.paddingBottom * scale).toInt()
                )
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
