package com.common.support.effect

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.common.support.effect.feature.EffectDrawable
import com.common.support.effect.feature.EffectDrawableImpl
import com.common.support.effect.feature.EffectEmojiCompat
import com.common.support.effect.feature.EffectEmojiCompatImpl
import com.common.support.effect.feature.EffectFont
import com.common.support.effect.feature.EffectFontImpl
import com.common.support.effect.feature.EffectGradient
import com.common.support.effect.feature.EffectGradientImpl
import com.common.support.effect.feature.EffectGradientOrientationMode
import com.common.support.effect.feature.EffectImageSpan
import com.common.support.effect.feature.EffectImageSpanImpl
import com.common.support.effect.feature.EffectShadow
import com.common.support.effect.feature.EffectShadowImpl
import com.common.support.effect.feature.EffectSpecialChar
import com.common.support.effect.feature.EffectStroke
import com.common.support.effect.feature.EffectStrokeImpl
import com.common.support.effect.utils.logEForEffect

/**
 * 可以和其它 effect 组合使用
 * 且 gradient、shadow、stroke 可以同时使用
 */
@Suppress("MemberVisibilityCanBePrivate", "RedundantVisibilityModifier")
open class EffectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr),
    IEffectTextView,
    EffectSpecialChar,
    EffectGradient,
    EffectShadow,
    EffectStroke,
    EffectDrawable,
    EffectEmojiCompat,
    EffectImageSpan,
    EffectFont {

    private val logTag = ""

    /**
     * EffectTextView 是否已初始化完毕
     */
    private var initialize = true

    /**
     * 专门处理 Gradient 的扩展
     */
    private val mEffectGradient: EffectGradientImpl

    /**
     * 专门处理 Shadow 的扩展
     */
    private val mEffectShadow: EffectShadowImpl

    /**
     * 专门处理 Stroke 的扩展
     */
    private val mEffectStroke: EffectStrokeImpl

    /**
     * 专门处理 Drawable 的扩展
     */
    private val mEffectDrawable: EffectDrawableImpl

    /**
     * 专门处理 EmojiCompat 的扩展
     */
    private val mEffectEmojiCompat: EffectEmojiCompatImpl

    /**
     * 专门处理 ImageSpan 的扩展
     */
    private val mEffectImageSpan: EffectImageSpanImpl

    /**
     * 专门处理 Font 的扩展
     */
    private val mEffectFont: EffectFontImpl

    init {
        includeFontPadding = true

        // Android 原生属性
        val textAppearanceAttrs = context.obtainStyledAttributes(attrs, R.styleable.TextAppearance)
        val index = R.styleable.TextAppearance_android_fontFamily
        if (!textAppearanceAttrs.hasValue(index)) {
            setDefaultTypeface()
        }
        textAppearanceAttrs.recycle()

        // EffectTextView 属性
        val effectAttrs = context.obtainStyledAttributes(attrs,
            com.common.support.majlis.ui.R.styleable.EffectTextView)

        // 实例化
        mEffectGradient = EffectGradientImpl(this, effectAttrs)
        mEffectShadow = EffectShadowImpl(this, effectAttrs)
        mEffectStroke = EffectStrokeImpl(this, effectAttrs)
        mEffectDrawable = EffectDrawableImpl(this, effectAttrs)
        mEffectEmojiCompat = EffectEmojiCompatImpl(this, effectAttrs)
        mEffectImageSpan = EffectImageSpanImpl(this, effectAttrs)
        mEffectFont = EffectFontImpl(this, effectAttrs)

        effectAttrs.recycle()
    }

    // EffectGradient

    /**
     * 设置 Gradient 颜色
     *
     * @param orientation 方向
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     * @param defaultColor 默认颜色
     */
    override fun setGradient(orientation: EffectGradientOrientationMode, startColor: Int,
                             endColor: Int, defaultColor: Int) {
        mEffectGradient.setGradient(orientation, startColor, endColor, defaultColor)
    }

    /**
     * 设置 Gradient 颜色
     *
     * @param orientation 方向
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     * @param defaultColor 默认颜色
     */
    override fun setGradientThenNotify(orientation: EffectGradientOrientationMode,
                                       startColor: Int, endColor: Int, defaultColor: Int) {
        mEffectGradient.setGradientThenNotify(orientation, startColor, endColor, defaultColor)
    }

    /**
     * 关闭 Gradient 颜色
     */
    override fun removeGradient() {
        mEffectGradient.removeGradient()
    }

    /**
     * 关闭 Gradient 颜色
     */
    override fun removeGradientThenNotify() {
        mEffectGradient.removeGradientThenNotify()
    }

    // EffectShadow

    /**
     * 设置上下阴影
     *
     * @param shadow 阴影范围
     * @param shadowColor 阴影颜色
     * @param blur 阴影模糊程度
     */
    override fun setTopToBottomShadow(shadow: Float, shadowColor: Int, blur: Float) {
        mEffectShadow.setTopToBottomShadow(shadow, shadowColor, blur)
    }

    /**
     * 设置上下阴影
     *
     * @param shadow 阴影范围
     * @param shadowColor 阴影颜色
     * @param blur 阴影模糊程度
     */
    override fun setTopToBottomShadowThenNotify(shadow: Float, shadowColor: Int, blur: Float) {
        mEffectShadow.setTopToBottomShadowThenNotify(shadow, shadowColor, blur)
    }

    /**
     * 设置左右阴影
     *
     * @param shadow 阴影范围
     * @param shadowColor 阴影颜色
     * @param blur 阴影模糊程度
     */
    override fun setLeftToRightShadow(shadow: Float, shadowColor: Int, blur: Float) {
        mEffectShadow.setLeftToRightShadow(shadow, shadowColor, blur)
    }

    /**
     * 设置左右阴影
     *
     * @param shadow 阴影范围
     * @param shadowColor 阴影颜色
     * @param blur 阴影模糊程度
     */
    override fun setLeftToRightShadowThenNotify(shadow: Float, shadowColor: Int, blur: Float) {
        mEffectShadow.setLeftToRightShadowThenNotify(shadow, shadowColor, blur)
    }

    /**
     * 设置阴影
     *
     * @param shadowX 左右阴影范围
     * @param shadowY 上下阴影范围
     * @param shadowColor 阴影颜色
     * @param blur 阴影模糊程度
     */
    override fun setShadow(shadowX: Float, shadowY: Float, shadowColor: Int, blur: Float) {
        mEffectShadow.setShadow(shadowX, shadowY, shadowColor, blur)
    }

    /**
     * 关闭 Shadow
     */
    override fun removeShadow() {
        mEffectShadow.removeShadow()
    }

    /**
     * 关闭 Shadow
     */
    override fun removeShadowThenNotify() {
        mEffectShadow.removeShadowThenNotify()
    }

    // EffectStroke

    /**
     * 通过自绘形式，设置 Stroke
     *
     * @param color 描边颜色
     */
    override fun setStrokeByDraw(color: Int) {
        mEffectStroke.setStrokeByDraw(color)
    }

    /**
     * 通过自绘形式，设置 Stroke
     *
     * @param color 描边颜色
     * @param width 描边宽度
     */
    override fun setStrokeByDraw(color: Int, width: Float) {
        mEffectStroke.setStrokeByDraw(color, width)
    }

    /**
     * 通过自绘形式，设置 Stroke
     *
     * @param color 描边颜色
     */
    override fun setStrokeByDrawThenNotify(color: Int) {
        mEffectStroke.setStrokeByDrawThenNotify(color)
    }

    /**
     * 通过自绘形式，设置 Stroke
     *
     * @param color 描边颜色
     * @param width 描边宽度
     */
    override fun setStrokeByDrawThenNotify(color: Int, width: Float) {
        mEffectStroke.setStrokeByDrawThenNotify(color, width)
    }

    /**
     * 通过自绘形式，关闭 Stroke
     */
    override fun removeStroke() {
        mEffectStroke.removeStroke()
    }

    /**
     * 通过自绘形式，关闭 Stroke
     */
    override fun removeStrokeThenNotify() {
        mEffectStroke.removeStrokeThenNotify()
    }

    // EffectDrawable

    /**
     * 设置中心绘制图标
     *
     * @param enabled 开关
     */
    override fun setDrawableCenterEnabled(enabled: Boolean) {
        mEffectDrawable.setDrawableCenterEnabled(enabled)
    }

    /**
     * 设置上下左右图标
     *
     * @param drawableLeft 左图标
     * @param drawableTop 上图标
     * @param drawableRight 右图标
     * @param drawableBottom 下图标
     * @param width 图片宽度
     * @param height 图片高度
     */
    override fun setDrawable(drawableLeft: Int, drawableTop: Int, drawableRight: Int,
                             drawableBottom: Int, width: Float, height: Float) {
        mEffectDrawable.setDrawable(drawableLeft, drawableTop, drawableRight, drawableBottom,
            width, height)
    }

    /**
     * 设置上下左右图标
     *
     * @param drawableLeft 左图标
     * @param drawableTop 上图标
     * @param drawableRight 右图标
     * @param drawableBottom 下图标
     * @param width 图片宽度
     * @param height 图片高度
     */
    override fun setDrawable(drawableLeft: Drawable?, drawableTop: Drawable?,
                             drawableRight: Drawable?, drawableBottom: Drawable?,
                             width: Float, height: Float) {
        mEffectDrawable.setDrawable(drawableLeft, drawableTop, drawableRight, drawableBottom,
            width, height)
    }

    /**
     * （根据 LTR、RTL 设置）设置上下左右图标
     *
     * @param drawableStart 开始图标（左或右）
     * @param drawableTop 上图标
     * @param drawableEnd 结束图标（左或右）
     * @param drawableBottom 下图标
     * @param width 图片宽度
     * @param height 图片高度
     */
    override fun setDrawableRelative(drawableStart: Int, drawableTop: Int, drawableEnd: Int,
                                     drawableBottom: Int, width: Float, height: Float) {
        mEffectDrawable.setDrawableRelative(drawableStart, drawableTop, drawableEnd, drawableBottom,
            width, height)
    }

    /**
     * setText()，同时进行： setDefaultTypeface()
     */
    fun setTextWithTypeface(text: CharSequence?) {
        setDefaultTypeface()
        setText(text)
    }

    /**
     * （根据 LTR、RTL 设置）设置上下左右图标
     *
     * @param drawableStart 开始图标（左或右）
     * @param drawableTop 上图标
     * @param drawableEnd 结束图标（左或右）
     * @param drawableBottom 下图标
     * @param width 图片宽度
     * @param height 图片高度
     */
    override fun setDrawableRelative(drawableStart: Drawable?, drawableTop: Drawable?,
                                     drawableEnd: Drawable?, drawableBottom: Drawable?,
                                     width: Float, height: Float) {
        mEffectDrawable.setDrawableRelative(drawableStart, drawableTop, drawableEnd, drawableBottom,
            width, height)
    }

    /**
     * 设置图标的宽高
     *
     * @param width 图片宽度
     * @param height 图片高度
     */
    override fun setDrawableSize(width: Float, height: Float) {
        mEffectDrawable.setDrawableSize(width, height)
    }

    /**
     * 在文字开头设置图标
     *
     * @param text 文本
     * @param drawable 图标
     * @param drawableMarginLeft 图标左外边距
     * @param drawableMarginRight 图标右外边距
     * @param iconOffsetY 图标在 y 轴偏移
     */
    override fun generateStartImageSpanText(text: CharSequence, drawable: Drawable?,
                                            drawableMarginLeft: Int, drawableMarginRight: Int,
                                            iconOffsetY: Int): CharSequence {
        return mEffectImageSpan.generateStartImageSpanText(text, drawable, drawableMarginLeft,
            drawableMarginRight, iconOffsetY)
    }

    /**
     * 在文字结尾设置图标
     *
     * @param text 文本
     * @param drawable 图标
     * @param drawableMarginLeft 图标左外边距
     * @param drawableMarginRight 图标右外边距
     * @param iconOffsetY 图标在 y 轴偏移
     */
    override fun generateEndImageSpanText(text: CharSequence, drawable: Drawable?,
                                          drawableMarginLeft: Int, drawableMarginRight: Int,
                                          iconOffsetY: Int): CharSequence {
        return mEffectImageSpan.generateEndImageSpanText(text, drawable, drawableMarginLeft,
            drawableMarginRight, iconOffsetY)
    }

    /**
     * 在文字两端设置图标
     *
     * @param text 文本
     * @param drawableLeft 开始图标
     * @param drawableLeftMarginLeft 开始图标左外边距
     * @param drawableLeftMarginRight 开始图标右外边距
     * @param drawableRight 结束图标
     * @param drawableRightMarginLeft 结束图标左外边距
     * @param drawableRightMarginRight 结束图标右外边距
     * @param iconOffsetY 图标在 y 轴偏移
     */
    override fun generateStartEndImageSpanText(text: CharSequence, drawableLeft: Drawable?,
                                               drawableLeftMarginLeft: Int,
                                               drawableLeftMarginRight: Int,
                                               drawableRight: Drawable?,
                                               drawableRightMarginLeft: Int,
                                               drawableRightMarginRight: Int,
                                               iconOffsetY: Int): CharSequence {
        return mEffectImageSpan.generateStartEndImageSpanText(
            text, drawableLeft, drawableLeftMarginLeft, drawableLeftMarginRight,
            drawableRight, drawableRightMarginLeft, drawableRightMarginRight, iconOffsetY)
    }

    // EffectEmojiCompat

    /**
     * 设置是否开启 Emoji 支持
     */
    override fun setEffectEmojiCompatEnabled(enabled: Boolean) {
        mEffectEmojiCompat.setEffectEmojiCompatEnabled(enabled)
    }

    // EffectFont

    /**
     * Enable remove vertical blank space. 开启移除垂直空白
     */
    override fun enableRemoveVerticalBlankSpace(enabled: Boolean) {
        mEffectFont.enableRemoveVerticalBlankSpace(enabled)
    }

    // IEffectTextView

    /**
     * 去除所有效果
     */
    override fun removeAllEffect() {
        removeGradient()
        removeShadow()
        removeStroke()
    }

    /**
     * 去除所有效果
     */
    override fun removeAllEffectThenNotify() {
        removeAllEffect()
        notifyChanged()
    }

    // Override

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        try {
            superSetText(text, type)

            mEffectEmojiCompat?.setText(text, type ?: BufferType.NORMAL)

            mEffectFont?.setText(text, type ?: BufferType.NORMAL)
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    override fun getText(): CharSequence? {
        mEffectEmojiCompat?.let {
            return it.getText(super.getText())
        }
        return super.getText()
    }

    /**
     * 设置上下左右图标
     */
    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?,
                                      bottom: Drawable?) {
        try {
            super.setCompoundDrawables(left, top, right, bottom)

            mEffectStroke?.setCompoundDrawables()
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    /**
     * 根据 LTR、RTL 设置上下左右图标
     */
    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?,
                                              bottom: Drawable?) {
        try {
            super.setCompoundDrawablesRelative(start, top, end, bottom)

            mEffectStroke?.setCompoundDrawablesRelative()
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        try {
            super.onWindowFocusChanged(hasWindowFocus)

            mEffectEmojiCompat?.onWindowFocusChanged(hasWindowFocus)
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        try {
            super.onLayout(changed, left, top, right, bottom)

            mEffectEmojiCompat?.onLayout(changed, left, top, right, bottom)
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    override fun onPreDraw(): Boolean {
        mEffectStroke?.onPreDraw()
        return super.onPreDraw()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // 如果 EffectTextView 没有初始化完毕，以最快速度完成绘制
            if (!initialize) {
                super.onDraw(canvas)
                return
            }

            // 若 setShadow()
            if (mEffectShadow.shadowEnabled()) {
                // 绘制 Shadow
                mEffectShadow.drawShadow()
                super.onDraw(canvas)
            }

            // 若 setGradient()
            if (mEffectGradient.gradientEnabled()) {
                // 绘制 Gradient
                mEffectGradient.drawGradient()
                super.onDraw(canvas)
            }

            // 若 setStrokeByDraw()
            if (mEffectStroke.strokeByDrawEnabled()) {
                // 绘制 Stroke
                mEffectStroke.drawStroke(canvas)
                super.onDraw(canvas)
            }

            // 若 setDrawableCenterEnabled()
            if (mEffectDrawable.drawableCenterEnabled()) {
                mEffectDrawable.drawDrawable(canvas)
                super.onDraw(canvas)
            }

            // 除此之外，绘制原生的内容
            if (!(mEffectShadow.shadowEnabled()
                || mEffectGradient.gradientEnabled()
                || mEffectStroke.strokeByDrawEnabled()
                || mEffectDrawable.drawableCenterEnabled())) {
                super.onDraw(canvas)
            }
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    // ------------------------------------------------------------------------
    //
    //     以下是 private 方法
    //
    // ------------------------------------------------------------------------

    internal fun superSetText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
    }

    private fun notifyChanged() {
        post {
            if (mEffectStroke.strokeByDrawEnabled()) {
                requestLayout()
            }
            invalidate()
        }
    }

    private fun setDefaultTypeface() {
        var typeface: Typeface?
        try {
            val font = com.common.support.majlis.ui.R.font.default_font
            val value = TypedValue()
            resources.getValue(font, value, true)
            typeface = if (value.string != null) {
                ResourcesCompat.getFont(context, font)
            } else {
                null
            }
        } catch (e: Exception) {
            logEForEffect(logTag, e)

            typeface = null
        }

        // 仅在全局默认字体未设置时，才使用资源中的字体
        if (EffectInit.sDefaultTypeface == null) {
            EffectInit.sDefaultTypeface = typeface
        }
        EffectInit.sDefaultTypeface?.let {
            setTypeface(it)
        }
    }
}
