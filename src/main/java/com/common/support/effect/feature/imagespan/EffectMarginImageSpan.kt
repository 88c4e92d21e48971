package com.common.support.effect.feature.imagespan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An icon in text with [marginLeft] / [marginRight] px beside it, centred on the line and moved
 * [offsetY] px down. [isStartDrawable] tells an icon in front of the text from one after it.
 */
class EffectMarginImageSpan(
    drawable: Drawable,
    private val marginLeft: Int,
    private val marginRight: Int,
    private val offsetY: Int,
    val isStartDrawable: Boolean
) : ImageSpan(drawable.apply { if (bounds.isEmpty) setBounds(0, 0, intrinsicWidth, intrinsicHeight) }) {

    /** Space beside the icon, both sides together. */
    val spanMargin: Int get() = marginLeft + marginRight

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        fm?.let {
            val font = paint.fontMetricsInt
            val textHeight = font.descent - font.ascent
            val iconTop = font.ascent + (textHeight - rect.height()) / 2
            it.ascent = minOf(font.ascent, iconTop)
            it.descent = maxOf(font.descent, iconTop + rect.height())
            it.top = it.ascent
            it.bottom = it.descent
        }
        return rect.right + spanMargin
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val font = paint.fontMetricsInt
        val transY = y + font.ascent + (font.descent - font.ascent - d.bounds.height()) / 2 + offsetY
        canvas.save()
        canvas.translate(x + marginLeft, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
