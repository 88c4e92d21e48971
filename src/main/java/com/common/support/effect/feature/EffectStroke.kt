package com.common.support.effect.feature

import androidx.annotation.ColorInt

interface EffectStroke {

    /** Outline drawn around the glyphs, at the default width. */
    fun setStrokeByDraw(@ColorInt color: Int)

    fun setStrokeByDraw(@ColorInt color: Int, strokeSize: Float)

    fun setStrokeByDrawThenNotify(@ColorInt color: Int)

    fun setStrokeByDrawThenNotify(@ColorInt color: Int, strokeSize: Float)

    fun removeStroke()

    fun removeStrokeThenNotify()
}
