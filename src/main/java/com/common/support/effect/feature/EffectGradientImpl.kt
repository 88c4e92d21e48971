/*
 * Holds gradient settings for an EffectTextView. setGradient stores the orientation and colours
 * and marks the gradient enabled, and the ThenNotify variants also invalidate the host.
 * drawGradient builds a LinearGradient from those values and the current layout size and sets it
 * as the host paint's shader, while removeGradient clears that shader. gradientEnabled reports
 * whether a gradient is set.
 */
package com.common.support.effect.feature

import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.Shader

import com.common.support.effect.EffectTextView

/** Text colour as a two-colour gradient across the laid-out text. */
internal class EffectGradientImpl(
    private val host: EffectTextView,
    @Suppress("UNUSED_PARAMETER") attrs: TypedArray
) : EffectGradient {

    private var enabled = false
    private var orientation = EffectGradientOrientationMode.VERTICAL
    private var startColor = 0
    private var endColor = 0

    override fun setGradient(orientation: EffectGradientOrientationMode, startColor: Int, endColor: Int, defaultColor: Int) {
        this.orientation = orientation
        // A colour of 0 counts as unset; e.g. start 0, end 0xFFFF0000 and default 0xFF000000 store
        // start 0xFF000000 and end red.
        this.startColor = if (startColor == 0) defaultColor else startColor
        this.endColor = if (endColor == 0) defaultColor else endColor
        enabled = true
    }

    override fun setGradientThenNotify(orientation: EffectGradientOrientationMode, startColor: Int, endColor: Int, defaultColor: Int) {
        setGradient(orientation, startColor, endColor, defaultColor)
        host.invalidate()
    }

    override fun removeGradient() {
        // The shader is cleared only while a gradient is set, so calling this again leaves any
        // other shader alone.
        if (!enabled) return
        enabled = false
        host.paint.shader = null
    }

    override fun removeGradientThenNotify() {
        removeGradient()
        host.invalidate()
    }

    fun gradientEnabled() = enabled

    /** Puts the gradient on the text paint, over the text's own box. */
    fun drawGradient() {
        val layout = host.layout
        val top = host.totalPaddingTop.toFloat()
        val left = host.totalPaddingLeft.toFloat()
        // Bounds start after the padding and fall back to one line height and the view width
        // without a layout; e.g. padding top 8 with layout height 40 runs a vertical gradient from
        // y 8 to 48, clamped beyond.
        val bottom = top + (layout?.height ?: host.lineHeight)
        val right = left + (layout?.width ?: host.width)
        host.paint.shader = when (orientation) {
            EffectGradientOrientationMode.VERTICAL ->
                LinearGradient(0f, top, 0f, bottom, startColor, endColor, Shader.TileMode.CLAMP)
            EffectGradientOrientationMode.HORIZONTAL ->
                LinearGradient(left, 0f, right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        }
    }
}
