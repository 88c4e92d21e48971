package com.common.support.effect.feature

import androidx.annotation.ColorInt

interface EffectShadow {

    /** Shadow [shadow] px below the text. */
    fun setTopToBottomShadow(shadow: Float, @ColorInt shadowColor: Int, blur: Float)

    fun setTopToBottomShadowThenNotify(shadow: Float, @ColorInt shadowColor: Int, blur: Float)

    /** Shadow [shadow] px right of the text. */
    fun setLeftToRightShadow(shadow: Float, @ColorInt shadowColor: Int, blur: Float)

    fun setLeftToRightShadowThenNotify(shadow: Float, @ColorInt shadowColor: Int, blur: Float)

    fun setShadow(shadowX: Float, shadowY: Float, @ColorInt shadowColor: Int, blur: Float)

    fun removeShadow()

    fun removeShadowThenNotify()
}
