/*
 * Builds text with a drawable at its start, its end or both, with pixel margins on either side of
 * each icon and a shared vertical offset; every numeric parameter defaults to 0.
 */
package com.common.support.effect.feature

import android.graphics.drawable.Drawable

interface EffectImageSpan {

    /** [text] with [drawable] in front, [drawableMarginLeft] / [drawableMarginRight] px around it. */
    fun generateStartImageSpanText(
        text: CharSequence, drawable: Drawable?,
        drawableMarginLeft: Int = 0, drawableMarginRight: Int = 0, iconOffsetY: Int = 0
    ): CharSequence

    /**
     * Same as the start variant, with the icon after the text.
     */
    fun generateEndImageSpanText(
        text: CharSequence, drawable: Drawable?,
        drawableMarginLeft: Int = 0, drawableMarginRight: Int = 0, iconOffsetY: Int = 0
    ): CharSequence

    /**
     * The left and right icons each take their own margins, and iconOffsetY applies to both.
     */
    fun generateStartEndImageSpanText(
        text: CharSequence,
        drawableLeft: Drawable?, drawableLeftMarginLeft: Int = 0, drawableLeftMarginRight: Int = 0,
        drawableRight: Drawable?, drawableRightMarginLeft: Int = 0, drawableRightMarginRight: Int = 0,
        iconOffsetY: Int = 0
    ): CharSequence
}
