/*
 * Draws a span's text over a filled rounded rectangle in the span's color, then draws the text in
 * the paint's own color. getSize must run before draw, because draw reads the width that getSize
 * stored. Font metrics are left unchanged, so the line height stays the same.
 */
package com.common.support.majlis.uikit

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RadiusBackgroundSpan(private val color: Int, private val radius: Float) :
        ReplacementSpan() {

    private var size = 0

    override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
    ): Int {
        // The width is the text width plus one radius of padding on each side, so 40 px of text
        // with radius 6 gives 52.
        size = (paint.measureText(text, start, end) + radius * 2).toInt()
        return size
    }

    override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
    ) {
        // Keeps the text color so it can be restored after the background is filled.
        val color = paint.color
        paint.color = this.color
        paint.isAntiAlias = true

        canvas.drawRoundRect(
                RectF(
                        x,
                        y + paint.ascent(),
                        x + size,
                        y + paint.descent()
                ),
                radius,
                radius,
                paint
        )

        paint.color = color
        canvas.drawText(
                text,
                start,
                end,
                x + radius,
                y.toFloat(),
                paint
        )
    }

}
