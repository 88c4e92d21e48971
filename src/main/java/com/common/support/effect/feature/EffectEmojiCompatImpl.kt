/*
 * Keeps the caller's original text and, when enabled, shows a copy trimmed by hand so that the
 * last laid-out line plus the ellipsis fits the view width. setText stores the text and buffer
 * type, clears the cached trimmed copy and requests layout. onLayout then reads the host's line
 * breaks and pushes the trimmed copy through host.superSetText, while getText keeps returning the
 * stored original. For marquee views, onWindowFocusChanged shows the full text while focused and
 * the trimmed copy otherwise. The trimmed copy is cached in adjustText until new text arrives or
 * the layout bounds change.
 */
package com.common.support.effect.feature

import android.content.res.TypedArray
import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.common.support.effect.EffectTextView
import com.common.support.effect.utils.logDForEffect
import com.common.support.majlis.ui.R

import ijiami_majlis.s.s.s

/**
 * 解决表情符和字符串混合场景下，动态计算字符长度会出现误差。
 *
 * @property host 需要修复表情符兼容的控件
 */
class EffectEmojiCompatImpl(
    private val host: EffectTextView,
    typedArray: TypedArray
) : EffectEmojiCompat {

    companion object {
        private val logTag = ""
    }

    /**
     * Set from the effect_emoji_compat attribute at construction (default false) and read only
     * through emojiCompatEnabled.
     */
    private var enabled: Boolean = false

    // 原始文案
    private var originText: CharSequence? = null
    // 修复后的文案
    private var adjustText: CharSequence? = null
    /**
     * Passed back on every superSetText call, so the replacement text keeps the buffer type the
     * caller asked for.
     */
    private var originBufferType: TextView.BufferType = TextView.BufferType.NORMAL

    init {
        setEffectEmojiCompatEnabled(typedArray.getBoolean(R.styleable.EffectTextView_effect_emoji_compat, false))
    }

    override fun setEffectEmojiCompatEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * The text is stored even when the feature is off; the cache is cleared first so a trimmed
     * copy of the previous string is never shown for the new one.
     */
    internal fun setText(text: CharSequence?, type: TextView.BufferType) {
        adjustText = null
        originText = text
        originBufferType = type
        if (!emojiCompatEnabled()) return
        host.requestLayout()
    }

    /**
     * When enabled, the passed text is ignored and the stored original is returned, so callers see
     * the untrimmed string while the host displays the trimmed one; null becomes an empty string.
     */
    internal fun getText(text: CharSequence?): CharSequence {
        if (!emojiCompatEnabled()) return text ?: ""
        return originText ?: ""
    }

    internal fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (!emojiCompatEnabled()) return
        if (!isMarqueeView(host)) return

        // Focus regained restores the full original text; losing focus shows the trimmed copy.
        if (hasWindowFocus) {
            host.superSetText(originText, originBufferType)
        } else {
            host.superSetText(getAdjustText(), originBufferType)
        }
    }

    /**
     * 处理省略场景
     */
    internal fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // New bounds change the available width, so the cache is dropped before the enabled check.
        if (changed) adjustText = null
        if (!emojiCompatEnabled()) return
        if (host.layout == null) return
        // Returns only when ellipsize is neither START, MIDDLE, END nor null, which among the
        // TruncateAt values leaves MARQUEE.
        if (!hasEllipsize(host) && !isEllipsizeNone(host)) return

        host.superSetText(getAdjustText(), originBufferType)
    }

    private fun getAdjustText(): CharSequence? {
        var adjustText = adjustText
        // An empty cached value is treated like a missing one and recomputed.
        if (adjustText.isNullOrEmpty()) {
            adjustText = prepareAdjustText(originText)
            this.adjustText = adjustText
        }
        return adjustText
    }

    private fun emojiCompatEnabled(): Boolean {
        return enabled
    }

    /**
     * 1. 计算View宽度
     * 2. 计算原始文案宽度
     * 3. 如果原始文案宽度 小于 View宽度，则直接返回原始文案
     * 4. 重新计算文案
     */
    private fun prepareAdjustText(originText: CharSequence?): CharSequence? {
        if (originText.isNullOrEmpty()) {
            return originText
        }
        val viewWidth = host.width
        // A width of 0 means the view has not been measured yet, so the text is left as it is.
        if (viewWidth == 0) {
            // 未取到View宽度时，不优化
            return originText
        }
        val originTextStr = originText.toString()
        val allPaddingWidth = getAllPaddingAndDrawableWidth(host)
        val originTextWidth = host.paint.measureText(originTextStr)
        // Example: view width 300, padding and drawables 40, text width 250 gives 290, which fits,
        // so the original is returned unchanged.
        if (originTextWidth + allPaddingWidth <= viewWidth) {
            // View实际宽度足够，所以不需要优化
            return originText
        }

        return calcAdjustText(originTextStr, allPaddingWidth, viewWidth)
    }

    /**
     * 测算最后一行尾部起最靠近View宽度的文案，返回优化后的文案（设置文案到View，会最终显示这个文案）
     *
     * @return 修复后的文案
     */
    private fun calcAdjustText(originTextStr: String, allPaddingWidth: Int, viewWidth: Int): String {
        // 计算结果的各个部分
        var adjustLastLineStr = ""

        // 如果非最后一行有字符内容，则会拼接到最终结果中
        val (nonLastLineStr, lastLineStr) = getLineStrInfo(originTextStr)
        // Both parts are empty only when the host has no layout.
        if (nonLastLineStr.isEmpty() && lastLineStr.isEmpty()) {
            // 未取到布局内容，不处理
            return originTextStr
        }

        // The ellipsis string comes from s.d only for START, MIDDLE or END; with null ellipsize it
        // is empty and reserves no width.
        val ellipsize = if (hasEllipsize(host)) s.d(byteArrayOf(), "") else ""
        val ellipsizeWidth = if (ellipsize.isEmpty()) 0F else host.paint.measureText(ellipsize)

        // 循环找到合适宽度（原文案需要不断缩短）
        // 字符数
        val codePointCount = lastLineStr.codePointCount(0, lastLineStr.length)
        run {
            // Tries the last line from its full length down, one code point at a time; the first
            // length whose width plus ellipsis and padding fits is kept. Example: with 10 code
            // points where only 8 fit, the loop stops at i = 8. If nothing fits, it ends at i = 0
            // with an empty last line. Only the last line is measured; earlier lines are kept
            // whole.
            for (i in codePointCount downTo 0) {
                adjustLastLineStr = lastLineStr.substring(0, lastLineStr.offsetByCodePoints(0, i))
                val lastLineStrWidth = host.paint.measureText(adjustLastLineStr)
                logDForEffect(logTag) {
                    s.d(byteArrayOf(), "") + adjustLastLineStr + s.d(byteArrayOf(), "") + ellipsizeWidth + s.d(byteArrayOf(), "") + lastLineStrWidth + s.d(byteArrayOf(), "") + viewWidth
                }
                if (lastLineStrWidth + ellipsizeWidth + allPaddingWidth <= viewWidth) {
                    // return@run leaves only the run block, so the function continues to assemble
                    // the result.
                    return@run
                }
            }
        }

        return getAdjustText(nonLastLineStr, adjustLastLineStr, ellipsize)
    }

    private fun getAdjustText(nonLastLineStr: String, adjustLastLineStr: String, ellipsize: String): String {
        // The ellipsis goes in front for START, after the earlier lines for MIDDLE, at the very
        // end for END, and is left out for any other value.
        return when (host.ellipsize) {
            TextUtils.TruncateAt.START -> {
                ellipsize + nonLastLineStr + adjustLastLineStr
            }

            TextUtils.TruncateAt.MIDDLE -> {
                // 单行时才会取中间那个，其他情况都取最后一行
                if (nonLastLineStr.isNotEmpty()) {
                    nonLastLineStr + ellipsize + adjustLastLineStr
                } else {
                    // Single-line MIDDLE splits at half the code points, rounded down: 7 code
                    // points give 3, then the ellipsis, then the other 4.
                    val offsetByCodePoints = adjustLastLineStr.offsetByCodePoints(0, adjustLastLineStr.codePointCount(0, adjustLastLineStr.length) / 2)
                    adjustLastLineStr.substring(0, offsetByCodePoints) + ellipsize + adjustLastLineStr.substring(offsetByCodePoints, adjustLastLineStr.length)
                }
            }

            TextUtils.TruncateAt.END -> {
                nonLastLineStr + adjustLastLineStr + ellipsize
            }

            else -> {
                nonLastLineStr + adjustLastLineStr
            }
        }
    }

    /**
     * @return first 非最后一行的字符串内容
     *          second 最后一行字符串内容
     */
    private fun getLineStrInfo(originTextStr: String): Pair<String, String> {
        val layout = host.layout
            ?: return Pair("", "")
        val lineCount = layout.lineCount
        // A single line needs no splitting, so the whole string is the last line.
        return if (lineCount == 1) {
            Pair("", originTextStr)
        } else {
            val nonLastLineStr = StringBuilder("")
            var lastLineStr = ""
            for (i in 0 until lineCount) {
                // Line offsets come from the host's current layout and are applied to
                // originTextStr, so they must index the same string the layout was built from.
                val line = originTextStr.substring(layout.getLineStart(i), layout.getLineEnd(i))
                if (i == lineCount - 1) {
                    lastLineStr = line
                } else {
                    nonLastLineStr.append(line)
                }
            }
            Pair(nonLastLineStr.toString(), lastLineStr)
        }
    }

    /**
     * 是否设置了省略
     */
    private fun hasEllipsize(view: AppCompatTextView): Boolean {
        val ellipsize = view.ellipsize
        return ellipsize == TextUtils.TruncateAt.START
                || ellipsize == TextUtils.TruncateAt.MIDDLE
                || ellipsize == TextUtils.TruncateAt.END
    }

    /**
     * 是否设置了不处理省略
     */
    private fun isEllipsizeNone(view: AppCompatTextView): Boolean {
        return view.ellipsize == null
    }

    /**
     * 是否是跑马灯控件
     */
    private fun isMarqueeView(view: AppCompatTextView): Boolean {
        return view.ellipsize == TextUtils.TruncateAt.MARQUEE
    }

    /**
     * 获取TextView中的padding和DrawableX宽度之和
     */
    private fun getAllPaddingAndDrawableWidth(view: AppCompatTextView): Int {
        // Indices 0 and 2 of compoundDrawables are the left and right drawables; each one present
        // adds its intrinsic width plus compoundDrawablePadding. Example: a 24-wide left drawable,
        // padding 8 and start/end padding 16 each give 32 + 32 = 64.
        return view.compoundDrawables.let {
            (it[0]?.let { view.compoundDrawablePadding + it.intrinsicWidth } ?: 0) +
                    (it[2]?.let { view.compoundDrawablePadding + it.intrinsicWidth } ?: 0)
        } + view.paddingStart + view.paddingEnd
    }

}
