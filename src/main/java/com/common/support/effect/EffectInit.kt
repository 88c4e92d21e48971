/*
 * Holds library-wide settings in mutable fields, and each setter stores one value and returns the
 * object itself so calls can be chained.
 */
package com.common.support.effect

import android.graphics.Typeface

/**
 * 自定义TextView框架的初始化设置
 */
object EffectInit {

    internal var sLoggable: Boolean = false

    /**
     * Null until set, and EffectTextView fills it from its default font resource only while it is
     * still null.
     */
    internal var sDefaultTypeface: Typeface? = null

    internal var sStrokeSize: Float = 0f

    /**
     * 设置日志打印
     * 默认情况下不开启
     */
    fun setLoggable(loggable: Boolean): EffectInit {
        sLoggable = loggable
        return EffectInit
    }

    /**
     * 设置默认字体
     * 默认情况下不配置
     */
    fun setDefaultTypeface(typeface: Typeface?): EffectInit {
        sDefaultTypeface = typeface
        return EffectInit
    }

    /**
     * 设置 STROKE 默认宽度
     */
    fun setDefaultStrokeSize(strokeSize: Float): EffectInit {
        sStrokeSize = strokeSize
        return EffectInit
    }
}
