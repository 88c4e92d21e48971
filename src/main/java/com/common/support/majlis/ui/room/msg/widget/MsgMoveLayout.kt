/*
 * Lets a message row be dragged sideways by changing its own x while touch events are dispatched,
 * and reports the drag to a MoveListener. A gesture becomes a drag once horizontal travel passes
 * the touch slop. From then on the layout consumes the events itself. On release it snaps back to
 * the parent's start padding and calls moveUp, plus moveEnd when the raw travel passed the
 * threshold share of the parent width. setMoveIntercepted(true) turns all of this off.
 */
package com.common.support.majlis.ui.room.msg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.isRtlLayout

import ijiami_majlis.s.s.s

import kotlin.math.abs
import kotlin.math.tanh

class MsgMoveLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var startX = 0f
    private var startY = 0f
    private var currentX = 0f
    private var isDragging = false
    private val logTag = ""

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * -1 means not yet read; both values are filled from the parent on the first dispatched event
     * and never refreshed.
     */
    private var moveMin = -1f
    private var moveMax = -1f
    /**
     * Fraction of moveMax the raw travel must exceed on release for moveEnd to fire.
     */
    private var moveThreshold = 0.3f // default 30%
    /**
     * Set by any drag and cleared only when moveEnd fires.
     */
    private var moveEndFlag = false
    private var isIntercepted = false

    fun setMoveThreshold(threshold: Float) {
        this.moveThreshold = threshold
    }

    fun setMoveListener(callback: MoveListener) {
        this.callback = callback
    }

    fun setMoveIntercepted(isIntercepted: Boolean) {
        this.isIntercepted = isIntercepted
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isIntercepted) {
            return super.dispatchTouchEvent(ev)
        }
        getMoveMinMax()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Asks ancestors not to intercept from the start, so the first moves reach this
                // view; a non-drag MOVE hands interception back.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                val absDx = abs(dx)
                val absDy = abs(dy)

                val isHorizontalScroll = absDx > touchSlop

                isDragging = isHorizontalScroll

                // 告诉父容器不拦截触摸事件
                parent.requestDisallowInterceptTouchEvent(isDragging)

                if (isDragging) {
                    moveEndFlag = true
                    // getMoveX replaces the step with the start padding when it would carry x past
                    // it; x is then damped by tanh so it stays below moveMax, e.g. with moveMax
                    // 1000 and x + moveX = 400, x becomes tanh(0.2) * 1000 ≈ 197.
                    val moveX = getMoveX(dx)
                    // Raw, undamped position, checked against the threshold on release.
                    this.currentX = dx + x

                    // 用 tanh 做阻尼，位移逐渐趋近 moveMax
                    x = tanh((x + moveX) / moveMax * 0.5f) * moveMax
                    callback?.moving(x)
                }
                logD(logTag) {
                    s.d(byteArrayOf(), "") + x + s.d(byteArrayOf(), "") + isDragging
                }
            }


            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                logD(logTag) { s.d(byteArrayOf(), "") }
                startX = 0f
                startY = 0f
                isDragging = false
                // 复位到初始位置
                x = moveMin
                callback?.moveUp(x)

                // With moveMax 1000 and the default 0.3, a release counts only when currentX is
                // above 300, or below -300 in RTL layouts.
                val isOkMove = if (isRtlLayout(context)) {
                    currentX < 0 && abs(currentX) > moveMax * moveThreshold
                } else {
                    currentX > 0 && abs(currentX) > moveMax * moveThreshold
                }
                if (moveEndFlag && isOkMove) {
                    moveEndFlag = false
                    logD(logTag) { s.d(byteArrayOf(), "") }
                    callback?.moveEnd(x)
                }
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 消息向左滑动的总距离的最大最小值
     */
    private fun getMoveMinMax() {
        if (moveMin == -1f || moveMax == -1f) {
            (parent as ViewGroup).apply {
                moveMin = this.paddingStart.toFloat()
                moveMax = this.width.toFloat()
            }
        }
    }

    /**
     * Once dragging, returning true takes the rest of the gesture away from the child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when {
            isDragging -> {
                return true // 自己处理滑动事件
            }

            else -> {
                return super.onInterceptTouchEvent(ev) // 处理点击事件
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when {
            isDragging -> {
                return true // 自己处理滑动事件
            }

            else -> {
                return super.onTouchEvent(event) // 处理点击事件
            }
        }
    }


    // ------- 处理移动的事件 -------
    private fun getMoveX(moveX: Float): Float {
        // In RTL the bound is mirrored to -moveMin and the check flips, so the step is replaced
        // when x + moveX would rise above it.
        return (this.x + moveX).let {
            if (isRtlLayout(context)) {
               if (it > -moveMin) -moveMin else moveX
            } else {
                if (it < moveMin) moveMin else moveX
            }
        }
    }

    interface MoveListener {
        fun moving(moveX: Float)
        fun moveUp(moveX: Float)
        fun moveEnd(moveX: Float)
    }

    private var callback: MoveListener? = null
}
