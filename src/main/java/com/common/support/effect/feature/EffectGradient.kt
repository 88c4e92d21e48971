package com.common.support.effect.feature

import android.graphics.Color

import androidx.annotation.ColorInt

interface EffectGradient {

    /**
     * 设置渐变
     *
     * @param orientation 方向
     * @param startColor 起始颜色; 色值
     * @param endColor 结束颜色; 色值
     * @param defaultColor 未获取到色值时用的颜色; 色值
     *
     */
    fun setGradient(
        orientation: EffectGradientOrientationMode,
        @ColorInt
        startColor: Int, @ColorInt endColor: Int, @ColorInt defaultColor: Int = Color.WHITE
    )

    /**
     * 设置渐变；并主动触发View重绘
     *
     * @param orientation 方向
     * @param startColor 起始颜色; 色值
     * @param endColor 结束颜色; 色值
     * @param defaultColor 未获取到色值时用的颜色; 色值
     *
     */
    fun setGradientThenNotify(
        orientation: EffectGradientOrientationMode,
        @ColorInt
        startColor: Int, @ColorInt endColor: Int, @ColorInt defaultColor: Int = Color.WHITE
    )

    fun removeGradient()

    fun removeGradientThenNotify()
}
