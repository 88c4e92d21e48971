/*
 * Draws an outline around an EffectTextView's text, either by drawing each laid-out line again
 * with a separate stroke TextPaint, or in stroke-only mode by turning the view's own paint into a
 * stroke. XML attributes and the setStrokeByDraw methods set openStroke, the colour and the width,
 * and the ThenNotify variants then schedule a layout pass and a redraw. At draw time drawStroke
 * copies the host paint, splits the layout text into lines and places each line from the layout's
 * caret positions plus padding, drawable and leading image-span offsets. While the layout is still
 * null it retries with delayed invalidations, up to a counter that is reset elsewhere.
 */
package com.common.support.effect.feature

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.content.res.TypedArray
import android.text.BidiFormatter
import android.text.Layout
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.view.View
import com.common.support.effect.EffectInit
import com.common.support.effect.EffectTextView
import com.common.support.effect.feature.imagespan.EffectMarginImageSpan
import com.common.support.effect.utils.dp2pxFloat
import com.common.support.effect.utils.logDForEffect
import com.common.support.majlis.ui.R
import ijiami_majlis.s.s.s
import kotlin.LazyThreadSafetyMode

internal class EffectStrokeImpl(
    private val host: EffectTextView,
    attrs: TypedArray,
) : EffectStroke {

    companion object {
        private val logTag = ""
        /**
         * Limit on delayed redraw retries while host.layout is null; with TRY_DELAYED_TIME of 50
         * ms, one full countdown spans about 10 × 50 = 500 ms.
         */
        private const val TRY_MAX = 10
        private const val TRY_DELAYED_TIME = 50L
    }

    /**
     * Gates drawing in drawStroke, the extra padding in addHorizontalPadding and the redraw in
     * notifyChanged; setStrokeByDraw sets it and removeStroke clears it.
     */
    private var openStroke = false

    /**
     * Counts down once per retry in drawStroke, and goes back to TRY_MAX in onPreDraw and after
     * any draw that found a layout.
     */
    private var tryNumFlag = TRY_MAX

    // 描边画笔，但只在描边时会进行 set，其余情况均不使用
    private val strokeTextPaint: TextPaint by lazy(LazyThreadSafetyMode.NONE) { TextPaint() }

    //单位：px
    private var strokeSize = 0f
    private var strokeColor = 0
    private var horizontalPadding = true

    //把 EffectInit的参数也考虑在内（xml 属性的值 > EffectInit 的值 > 默认的值）
    private var defaultStrokeSize =
        if (EffectInit.sStrokeSize <= 0) host.context.dp2pxFloat(1f)
        else EffectInit.sStrokeSize

    /**只描边：直接把 TextView 自身的画笔改为描边样式*/
    private var strokeOnly = false

    /**
     * strokeOnly is read before setStrokeByDraw so that it already decides openStroke, and padding
     * is added last because it depends on openStroke and strokeSize.
     */
    init {
        strokeOnly = attrs.getBoolean(R.styleable.EffectTextView_effect_stroke_only, false)
        horizontalPadding = attrs.getBoolean(R.styleable.EffectTextView_effect_stroke_horizontal_padding, true)
        setStrokeByDraw(
            attrs.getColor(R.styleable.EffectTextView_effect_stroke_color, Color.TRANSPARENT),
            attrs.getDimension(R.styleable.EffectTextView_effect_stroke_size, defaultStrokeSize)
        )

        addHorizontalPadding()
    }

    /**
     * defaultStrokeSize is EffectInit.sStrokeSize when that value is positive, and 1dp converted
     * to px otherwise.
     */
    override fun setStrokeByDraw(color: Int) {
        setStrokeByDraw(color, defaultStrokeSize)
    }

    override fun setStrokeByDraw(color: Int, strokeSize: Float) {
        // In stroke-only mode the stroke is always on; otherwise it needs a non-transparent colour
        // and a positive width, so both (Color.TRANSPARENT, 2f) and (Color.RED, 0f) leave
        // openStroke false.
        openStroke = if (strokeOnly) true else color != Color.TRANSPARENT && strokeSize > 0f

        strokeColor = color
        this.strokeSize = strokeSize
    }
    override fun setStrokeByDrawThenNotify(color: Int) {
        setStrokeByDrawThenNotify(color,defaultStrokeSize)
    }

    override fun setStrokeByDrawThenNotify(
        color: Int,
        strokeSize: Float
    ) {
        // notifyChanged acts only when the new settings leave the stroke enabled, so disabling it
        // through this path asks for no redraw.
        setStrokeByDraw(color,strokeSize)
        notifyChanged()
    }

    override fun removeStroke() {
        // When the stroke is already off the paint is not touched, which also avoids creating the
        // lazy paint only to reset it.
        if (!strokeByDrawEnabled()) return
        openStroke = false

        // 移除对画笔的影响
        strokeTextPaint.reset()
    }
    override fun removeStrokeThenNotify() {
        removeStroke()
        // Unlike notifyChanged, this invalidates at once and without requestLayout, and any
        // padding added earlier by addHorizontalPadding stays in place.
        host.invalidate()
    }

    /**
     * Reruns addHorizontalPadding after the compound drawables change, so only a side that still
     * has zero padding and no drawable receives stroke padding.
     */
    internal fun setCompoundDrawables(){
        addHorizontalPadding()
    }
    internal fun setCompoundDrawablesRelative(){
        addHorizontalPadding()
    }
    internal fun onPreDraw(){
        // 绘制前重置重试次数
        resetTryNumFlag()
    }
    //region 绘制

    fun drawStroke(canvas: Canvas?){
        val text = host.text
        // The checks run in this order: empty text, stroke-only mode, stroke disabled, null
        // canvas; the stroke paint is prepared only after all of them pass.
        if (text.isNullOrEmpty()) {
            logDForEffect(logTag) { s.d(byteArrayOf(), "")  }
            return
        }

        if (strokeOnly) {
            logDForEffect(logTag) { s.d(byteArrayOf(), "") }
            // Stroke-only mode draws nothing here: the host paint becomes a stroke of width
            // strokeSize, so the view's normal text drawing shows only the outline.
            host.paint.style = Paint.Style.STROKE
            host.paint.strokeWidth = strokeSize
            return
        }

        if (!strokeByDrawEnabled()) {
            logDForEffect(logTag) { s.d(byteArrayOf(), "") }
            return
        }

        if (canvas == null) {
            logDForEffect(logTag) { s.d(byteArrayOf(), "") }
            return
        }
        setPaint()
        val layout = host.layout

        // 暂时没获取到 layout 时
        // 延时刷新，再次尝试
        if (layout == null) {
            // The layout can be null before the first measure; each retry posts a delayed
            // invalidate, and once tryNumFlag reaches 0 no further retry is posted.
            logDForEffect(logTag) { s.d(byteArrayOf(), "") + tryNumFlag }
            if (tryNumFlag > 0) {
                tryNumFlag--
                host.postDelayed({
                    host.invalidate()
                }, TRY_DELAYED_TIME)
            }
        } else {
            resetTryNumFlag()
            drawStrokeEachLine(canvas, layout)
        }
    }

    fun strokeByDrawEnabled() = openStroke

    private fun resetTryNumFlag(){
        tryNumFlag = TRY_MAX
    }

    private fun drawStrokeEachLine(canvas: Canvas, layout: Layout) {
        // Running start offset of each line, built from the lengths of the strings that
        // getLineStrArray returns.
        var charsCount = 0
        getLineStrArray(layout).forEachIndexed { index, sourceLineStr ->
            //有几行就绘制几次文本
            prepareDrawStrByLine(
                canvas,
                index,
                sourceLineStr,
                charsCount
            )
            charsCount += sourceLineStr.length
        }
    }

    /**
     * 描边在字符两端各增加宽度为描边大小的空间
     */
    private fun addHorizontalPadding() {
        if (strokeOnly) return
        if (!strokeByDrawEnabled()) return
        if (!horizontalPadding) return

        // compoundDrawables is ordered left, top, right, bottom, so indexes 0 and 2 are the
        // horizontal drawables.
        val drawables = host.compoundDrawables
        val leftDrawable = drawables[0]
        val rightDrawable = drawables[2]

        val paddingLeft = host.paddingLeft
        val paddingRight = host.paddingRight

        // A side gets padding only when its padding is 0 and it has no drawable, and the padding
        // is strokeSize cut to an int: strokeSize 3.6f gives paddingLeft 3, while an existing
        // paddingLeft of 12 stays 12.
        host.setPadding(
            if (paddingLeft == 0) if (leftDrawable != null) 0 else strokeSize.toInt() else paddingLeft,
            host.paddingTop,
            if (paddingRight == 0) if (rightDrawable != null) 0 else strokeSize.toInt() else paddingRight,
            host.paddingBottom
        )
    }

    /**
     * 描边画笔 set 只在描边时进行，其余时间均处于未 set 状态
     */
    private fun setPaint() {
        // Copying the host paint first keeps typeface, spacing and other text settings, so the
        // outline lines up with the glyphs; only style, colour, width and size are then
        // overridden.
        strokeTextPaint.set(host.paint)

        strokeTextPaint.apply {
            // 确保为描边
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = strokeSize
            //实际的字号，非drawableStart尺寸
            textSize = host.textSize
            // Without a shader the outline is drawn in strokeColor even when the host paint
            // carries a gradient.
            shader = null
        }
    }

    /**
     * 获取每一行文字
     * @return 每行文字
     */
    private fun getLineStrArray(layout: Layout): List<String> {
        val lines = layout.lineCount
        val text = host.layout.text.toString()
        val arrayList = mutableListOf<String>()
        for (i in 0 until lines) {
            // getLineEnd counts a trailing line break, and getCorrectDrawString strips it later.
            val sourceLineStr = text.substring(layout.getLineStart(i), layout.getLineEnd(i))
            arrayList.add(getDrawStr(sourceLineStr))
        }
        return arrayList
    }

    /**
     * 截掉 \ufeff 及其后的字符
     */
    private fun getDrawStr(showText: String): String {
        return if (showText.indexOf(0xfeff.toChar()) != -1) {
            showText.substring(0, showText.indexOf(0xfeff.toChar()))
        } else {
            showText
        }

    }

    /**
     * 按行绘制
     * @param line 第几行
     * @param lineStr 每一行的字符串
     * @param lineStrIndexOfSource 这一行字符串在源字符串的开始位置
     */
    private fun prepareDrawStrByLine(
        canvas: Canvas,
        line: Int,
        lineStr: String,
        lineStrIndexOfSource: Int
    ) {
        // 按 codePoint 逐个拼接，记录第一个字符在源字符串中的位置
        val lineStrLength = lineStr.codePointCount(0, lineStr.length)
        // It stays -1 only for an empty line, and drawStr returns early on an empty builder, so -1
        // never reaches getPrimaryHorizontal.
        var sourceCharNumber = -1
        var codePointStartOfDest = 0
        var codePointStartOfDestNext = codePointStartOfDest
        val newStrBuilder = StringBuilder()
        // Steps by code point so that surrogate pairs are copied whole; the rebuilt string equals
        // lineStr.
        for (codePointEndOfDest in 1..lineStrLength) {
            codePointStartOfDestNext = lineStr.offsetByCodePoints(0, codePointEndOfDest)
            val subStr: String =
                lineStr.substring(codePointStartOfDest, codePointStartOfDestNext)
            if (sourceCharNumber == -1) {
                // On the first pass this equals lineStrIndexOfSource, because the end offset
                // equals subStr.length: a first code point "😀" gives end 2 and length 2.
                sourceCharNumber = lineStrIndexOfSource + codePointStartOfDestNext - subStr.length
            }
            newStrBuilder.append(subStr)
            codePointStartOfDest = codePointStartOfDestNext
        }

        drawStr(
            canvas, line,
            newStrBuilder,
            sourceCharNumber
        )
    }

    /**
     * 绘制一段字符串的描边
     * @param line 行
     * @param drawStrBuilder 要绘制的字符串
     * @param strLeftInSourceOffset 原字符串中，要绘制的字符串的开始位置
     * @return 未绘制时返回 strLeftInSourceOffset，绘制后返回 -1
     */
    private fun drawStr(
        canvas: Canvas,
        line: Int,
        drawStrBuilder: StringBuilder,
        strLeftInSourceOffset: Int
    ): Int {
        val targetTV = host
        val length = drawStrBuilder.length

        // Returns the offset unchanged when nothing is drawn and -1 after drawing;
        // prepareDrawStrByLine ignores the result.
        if (length == 0) return strLeftInSourceOffset

        val layout = targetTV.layout ?: return strLeftInSourceOffset

        val str = getCorrectDrawString(drawStrBuilder.toString())
        // Measured with the host paint so the width matches the filled text rather than the wider
        // stroke paint.
        val strWidth = targetTV.paint.measureText(str)

        //TextView 的 baseline 与 layout 第 0 行 baseline 的差值，用于矫正 y 坐标
        val baselineDeltaValue = targetTV.baseline - layout.getLineBaseline(0)

        // Shifts layout baselines into view coordinates: a view baseline of 40 and a line-0
        // baseline of 28 give a delta of 12, so a line with baseline 92 is drawn at 104.
        val baselineFloatValue = layout.getLineBaseline(line).toFloat() + baselineDeltaValue

        // Comparing the caret x of the first character with that of the next one shows the
        // direction: in right-to-left text leftEdge is greater than rightEdge.
        val leftEdge = layout.getPrimaryHorizontal(strLeftInSourceOffset)
        val rightEdge = layout.getPrimaryHorizontal(strLeftInSourceOffset + 1)

        val rightToLeftStartPosFloatValue = if (leftEdge > rightEdge) {
            leftEdge - strWidth
        } else {
            leftEdge + strWidth
        }
        // Picks the left end of the run: right-to-left with leftEdge 300 and width 100 gives 200,
        // while left-to-right with leftEdge 20 gives 120 and picks 20.
        val rtlStartPosFloatValue = if (leftEdge > rightToLeftStartPosFloatValue) {
            rightToLeftStartPosFloatValue
        } else {
            leftEdge
        }

        // 兼容 drawable、padding 与 ImageSpan 的偏移
        val rtlStartOffset = computeFirstCharX(
            line,
            leftEdge > rightEdge
        )
        // Layout x values exclude padding, drawables and leading image spans, so computeFirstCharX
        // adds those to get canvas coordinates.
        val lineDrawX = rtlStartPosFloatValue + rtlStartOffset

        // When strWidth is positive this is the same right-to-left case as above, and the text
        // then goes through host.getRightToLeftEmbedding.
        val drawStr = if (leftEdge > rightToLeftStartPosFloatValue) {
            host.getRightToLeftEmbedding(str)
        } else {
            str
        }

        logDForEffect(logTag) {
            s.d(byteArrayOf(), "") + str +
                    s.d(byteArrayOf(), "") + drawStr +
                    s.d(byteArrayOf(), "") + strLeftInSourceOffset +
                    s.d(byteArrayOf(), "") + lineDrawX +
                    s.d(byteArrayOf(), "") + leftEdge +
                    s.d(byteArrayOf(), "") + rightToLeftStartPosFloatValue +
                    s.d(byteArrayOf(), "") + baselineFloatValue
        }

        canvas.drawText(
            drawStr,
            lineDrawX,
            baselineFloatValue,
            strokeTextPaint
        )

        drawStrBuilder.clear()
        return -1
    }

    //集中控制传递给 DrawStr 的字符串格式
    private fun getCorrectDrawString(str: String): String {
        //多行文本时，末尾的 \n 需移除
        val replacedString =
            if (str.endsWith("\n"))
                str.replaceRange(str.lastIndexOf("\n"), str.length, "")
            else if (str.endsWith("\r\n"))
                str.replaceRange(str.lastIndexOf("\r\n"), str.length, "")
            else
                str
        // unicodeWrap isolates the line under the view's direction heuristic so that its bidi
        // order matches the rendered text.
        return BidiFormatter.getInstance().unicodeWrap(
            replacedString,
            getTextDirectionHeuristic()
        )
    }


    private fun getTextDirectionHeuristic(): TextDirectionHeuristic {
        val isRtl = host.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Explicit text directions map to their heuristics; any other value, such as inherit,
        // falls back to first-strong, which is RTL only when the layout direction is RTL.
        return when (host.textDirection) {
            View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
            View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
            View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
            View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
            View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
            View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
            else -> if (isRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
        }
    }


    /**
     * 计算第一个字符前的 x 偏移：左侧 drawable、paddingLeft 与 ImageSpan
     */
    private fun computeFirstCharX(
        line: Int,
        isRtl: Boolean
    ): Int {
        val targetTV = host
        val drawableLeft = targetTV.compoundDrawables[0]
        //drawablePadding 只有在存在 leftDrawable 时才计入
        val drawableAllExtraValue =
            drawableLeft?.let {
                // Width comes from the drawable bounds rather than its intrinsic size: bounds
                // 0..48, drawable padding 8 and paddingLeft 10 give 66 before image spans.
                it.bounds.right - it.bounds.left + targetTV.compoundDrawablePadding
            } ?: 0
        return drawableAllExtraValue + targetTV.paddingLeft + getImageSpanSize(line, isRtl)
    }

    private fun getImageSpanSize(line: Int, isRtl: Boolean): Int {
        val text = host.text
        if (text !is Spanned) return 0

        // Scans the whole text, not just this line, for leading image spans.
        val imageSpans = text.getSpans(0, text.length, EffectMarginImageSpan::class.java)

        var spanWidth = 0

        for (effectMarginImageSpan: EffectMarginImageSpan in imageSpans) {
            if (effectMarginImageSpan.isStartDrawable){
                // For example, start spans of 40+6 and 20+4 add up to 70.
                val marginSpanWidth = effectMarginImageSpan.drawable.intrinsicWidth +
                        effectMarginImageSpan.spanMargin
                spanWidth += marginSpanWidth
            }
        }

        if (spanWidth > 0) {
            val string = " "
            // One space width is subtracted from any positive total: 70 with a 10 px space gives
            // 60.
            val spaceLength = host.paint.measureText(string).toInt()
            spanWidth -= spaceLength
        }

        // Only the first line is shifted, and for right-to-left text the shift is negated, which
        // moves the draw x to the left.
        return if (line == 0) {
            if (isRtl) -spanWidth else spanWidth
        } else 0

    }


    //endregion

    private fun notifyChanged() {
        if (!strokeByDrawEnabled()) return
        // Runs later on the host's message queue, so the layout pass and the redraw both pick up
        // settings changed just before.
        host.post {
            host.requestLayout()
            host.invalidate()
        }
    }
}
