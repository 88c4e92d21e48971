/*
 * Lets the list take a gesture from its rows only when the gesture is mainly vertical, leaving
 * horizontal drags to the row views.
 */
package com.common.support.majlis.ui.room.msg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class MsgRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {


    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // super runs on every event so RecyclerView keeps its own touch state; its answer is kept
        // only for ACTION_DOWN.
        var intercept = super.onInterceptTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - startX)
                val dy = abs(e.y - startY)

                // Vertical travel must pass the slop and beat horizontal travel; e.g. dy 20 and dx
                // 5 with a slop of 8 intercepts, while dy 20 and dx 25 does not.
                if (dy > touchSlop && dy > dx) {
                    intercept = true
                } else {
                    intercept = false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                intercept = false
            }
        }

        return intercept
    }
}
