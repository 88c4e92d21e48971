/*
 * Holds shadow settings for an EffectTextView. The direction helpers call setShadow with one
 * offset at zero, and setShadow stores the offsets, colour and blur and marks the shadow enabled.
 * drawShadow writes the stored values to the host paint's shadow layer, and removeShadow clears
 * that layer only while a shadow is set. The ThenNotify variants also invalidate the host.
 */
package com.common.support.effect.feature

import android.content.res.TypedArray

import com.common.support.effect.EffectTextView

/** A shadow layer on the text paint, drawn in its own pass. */
internal class EffectShadowImpl(
    private val host: EffectTextView,
    @Suppress("UNUSED_PARAMETER") attrs: TypedArray
) : EffectShadow {

    private var enabled = false
    private var dx = 0f
    private var dy = 0f
    private var color = 0
    private var radius = 0f

    /**
     * Example: setTopToBottomShadow(3f, c, 2f) stores dx 0, dy 3 and radius 2.
     */
    override fun setTopToBottomShadow(shadow: Float, shadowColor: Int, blur: Float) = setShadow(0f, shadow, shadowColor, blur)

    override fun setTopToBottomShadowThenNotify(shadow: Float, shadowColor: Int, blur: Float) {
        setTopToBottomShadow(shadow, shadowColor, blur)
        host.invalidate()
    }

    override fun setLeftToRightShadow(shadow: Float, shadowColor: Int, blur: Float) = setShadow(shadow, 0f, shadowColor, blur)

    override fun setLeftToRightShadowThenNotify(shadow: Float, shadowColor: Int, blur: Float) {
        setLeftToRightShadow(shadow, shadowColor, blur)
        host.invalidate()
    }

    override fun setShadow(shadowX: Float, shadowY: Float, shadowColor: Int, blur: Float) {
        dx = shadowX
        dy = shadowY
        color = shadowColor
        // a zero radius would drop the shadow layer altogether
        radius = blur.coerceAtLeast(0.01f)
        enabled = true
    }

    override fun removeShadow() {
        // Skipping when nothing is set leaves any shadow layer set elsewhere alone.
        if (!enabled) return
        enabled = false
        host.paint.clearShadowLayer()
    }

    override fun removeShadowThenNotify() {
        removeShadow()
        host.invalidate()
    }

    fun shadowEnabled() = enabled

    fun drawShadow() {
        // Applies whatever was stored last, whether or not enabled is true; shadowEnabled tells a
        // caller which case holds.
        host.paint.setShadowLayer(radius, dx, dy, color)
    }
}
