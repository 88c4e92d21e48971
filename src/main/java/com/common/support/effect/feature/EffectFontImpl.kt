/*
 * Removes a font's blank space above and below the text in an AppCompatTextView, switched on by an
 * attribute or enableRemoveVerticalBlankSpace. After each non-empty setText, a posted task moves
 * the top padding by the gap between the font's top and ascent and sets the view height to the
 * font's top-to-bottom span. paddingTopOffset holds the last shift, so a repeated adjustment
 * starts again from the caller's own padding.
 */
package com.common.support.effect.feature

import android.content.res.TypedArray
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.common.support.effect.utils.logDForEffect
import com.common.support.majlis.ui.R

import ijiami_majlis.s.s.s

import kotlin.math.ceil

/**
 * 字体优化
 */
class EffectFontImpl(
    private val host: AppCompatTextView,
    typedArray: TypedArray
) : EffectFont {

    companion object {
        private val logTag = ""
    }

    private var removeVerticalSpace: Boolean = false

    /**
     * 去除留白时对 paddingTop 的调整量，再次调整前先还原
     */
    private var paddingTopOffset = 0

    init {
        enableRemoveVerticalBlankSpace(typedArray.getBoolean(R.styleable.EffectTextView_effect_font_remove_vertical_space, false))
    }

    override fun enableRemoveVerticalBlankSpace(enabled: Boolean) {
        removeVerticalSpace = enabled
        // Elegant text height is only switched on here; passing false leaves it on if it was
        // already on.
        if (!host.paint.isElegantTextHeight) {
            host.paint.isElegantTextHeight = enabled
        }
    }

    internal fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Null or empty text leaves the padding and height untouched.
        if (text.isNullOrEmpty()) return
        removeVerticalBlankSpace()
    }

    /**
     * TextView 调用了setText之后，调整View的高度和padding，以便去除字体中留白
     */
    private fun removeVerticalBlankSpace() {
        if (!removeVerticalSpace) return
        // Posted to the host's message queue, so top and bottom are read after setText has
        // returned.
        host.post {
            val viewHeight = host.bottom - host.top
            val textHeight = host.paint.fontMetrics.bottom - host.paint.fontMetrics.top

            // Text taller than the view is left unadjusted.
            if (textHeight > viewHeight) return@post

            // Font top lies at or above ascent, so this value is normally zero or negative and
            // lowers the top padding.
            val ascent = host.paint.fontMetrics.top - host.paint.fontMetrics.ascent
            val paddingTop = host.paddingTop - paddingTopOffset
            val ceilPaddingTop = ceil(paddingTop + ascent).toInt()
            paddingTopOffset = ceilPaddingTop - paddingTop
            host.setPadding(host.paddingLeft, ceilPaddingTop, host.paddingRight, host.paddingBottom)
            host.height = ceil(textHeight).toInt()

            logDForEffect(logTag) {
                host.text.toString() + s.d(byteArrayOf(), "") + host.baseline + s.d(byteArrayOf(), "") + host.paint.fontMetrics.ascent + s.d(byteArrayOf(), "") + host.paint.fontMetrics.descent + s.d(byteArrayOf(), "") + host.paint.fontMetrics.top + s.d(byteArrayOf(), "") + host.paint.fontMetrics.bottom + s.d(byteArrayOf(), "") + host.top + s.d(byteArrayOf(), "") + host.bottom
            }
        }
    }

}
