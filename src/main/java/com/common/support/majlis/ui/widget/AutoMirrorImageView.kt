/*
 * Sets every drawable passed in as image or background to auto-mirrored, so it flips horizontally
 * under a right-to-left layout direction.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * 处理阿语布局时自带镜像翻转
 */
class AutoMirrorImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    /**
     * The flag is set on the drawable object itself before the superclass stores it, so the
     * mirroring applies from the first draw; a null drawable is passed through unchanged.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        drawable?.run { isAutoMirrored = true }
        super.setImageDrawable(drawable)
    }

    override fun setBackground(background: Drawable?) {
        background?.run { isAutoMirrored = true }
        super.setBackground(background)
    }
}
