/*
 * Draws an ImageSpan's drawable centred vertically on the text rather than resting on its
 * baseline.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * 自定义Span，用以图文垂直居中
 */
class VerticalImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {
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
        val d = drawable
        val fm = paint.fontMetricsInt
        // Midpoint of ascent and descent around baseline y, less half the drawable height: y 100,
        // ascent -40, descent 10 and height 30 give 85 - 15 = 70.
        val transY = ((y + fm.descent + y + fm.ascent) / 2
                - d.bounds.bottom / 2)
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
