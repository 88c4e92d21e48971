/*
 * Paints the whole view in a resource colour and cuts transparent rounded-rectangle holes through
 * it. draw fills an offscreen layer with the colour, draws each stored rectangle with a CLEAR
 * transfer mode to erase those pixels, and then merges the layer back. setDataList replaces the
 * rectangles and requests a redraw.
 */
package com.common.support.majlis.uikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.common.support.majlis.ui.R
import com.common.support.utils.color

class HollowOutView : View {

    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout()
    }

    private var paint: Paint? = null
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val dataList = mutableListOf<HollowInfo>()

    private fun initLayout() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The separate layer confines CLEAR to the overlay, so whatever super.draw already put on
        // the canvas is not erased.
        val layerId = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        canvas.drawColor(color(R.color.majlis_uikit_hollow_out_view_bg, context))
        paint?.let {
            dataList.forEach { info ->
                it.xfermode = xfermode
                canvas.drawRoundRect(info.rectF, info.radius, info.radius, it)
            }
            it.xfermode = null
        }
        canvas.restoreToCount(layerId)
    }

    fun setDataList(rectList: List<HollowInfo>?) {
        // A null or empty list leaves the previous holes in place instead of clearing them.
        if (rectList.isNullOrEmpty()) return
        dataList.clear()
        dataList.addAll(rectList)
        postInvalidate()
    }

    class HollowInfo(
        val rectF: RectF,
        val radius: Float
    )
}
