/*
 * A FrameLayout that follows the finger and, on release, slides itself to the nearer horizontal
 * side and back inside vertical margins. onInterceptTouchEvent takes the gesture away from
 * children once it passes the touch slop, and onTouchEvent then passes each move's raw-coordinate
 * delta to onDragging, which shifts the translation. On release, a quick tap without movement goes
 * to onClick, and any other release runs doBoundsAnimator. Its animators report absolute screen
 * positions through onBoundsAnimX/Y and finish with animToEndStatus or animToStartStatus. Both
 * touch methods share startX/startY, which are reset after each consumed move, so deltas are
 * incremental.
 */
package com.common.support.majlis.uikit.time

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.common.support.majlis.db.utils.logD
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP

import ijiami_majlis.s.s.s

open class SlideFingerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,

) : FrameLayout(context, attrs), OnSlideFingerDragListener {

    protected val TAG = s.d(byteArrayOf(), "")

    private var startX = 0F
    private var startY = 0F
    private var startTime = 0L
    /**
     * Read once at construction, so snap targets use the screen size from that moment.
     */
    protected val screenWidth = ScreenUtils.getScreenWidth()
    protected val screenHeight = ScreenUtils.getScreenHeight()
    /**
     * Compared squared against squared distances to avoid a square root.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    /**
     * True from the first slop-crossing move until UP or CANCEL, and separates a drag from a tap.
     */
    private var moving = false
    /**
     * Kept so a new touch-down or release can cancel a snap still running.
     */
    private var moveToBoundsAnimator: AnimatorSet? = null

    /**
     * Horizontal snap margins, open so subclasses can inset the left and right targets.
     */
    open val startPadding = getDP(0)
    open val endPadding = getDP(0)

    /**
     * Vertical margins: Y is only animated when the view sits outside them.
     */
    private val topPadding = getDP(50)
    private val bottomPadding = getDP(50)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val curX = event.rawX
        val curY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = curX
                startY = curY
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = curX - startX
                val deltaY = curY - startY
                // With touchSlop 8 the limit is 64: a move of (5,6) gives 61 and children keep it,
                // while (6,6) gives 72 and the gesture is stolen.
                if ((deltaX * deltaX + deltaY * deltaY) > (touchSlop * touchSlop)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val curX = event.rawX
        val curY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = curX
                startY = curY
                onDown(curX,curY)
                // Start time for the 150 ms tap test on UP.
                startTime = System.currentTimeMillis()
                // Stops a running snap so the finger takes over from the current spot.
                moveToBoundsAnimator?.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                var deltaX = curX - startX
                var deltaY = curY - startY
                // The first move past the slop resets the baseline and zeroes the delta, so the
                // view does not jump by the slop distance. It also stops the parent from
                // intercepting.
                if (!moving && deltaX * deltaX + deltaY * deltaY > touchSlop * touchSlop) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    moving = true
                    startX = curX
                    startY = curY
                    deltaX = 0F
                    deltaY = 0F
                }
                if (moving) {
                    onDragging(deltaX,deltaY)
                    // Moving the baseline each event keeps the deltas per-event rather than
                    // cumulative.
                    startX = curX
                    startY = curY
                }

            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                moveToBoundsAnimator?.cancel()
                // A tap needs UP, no drag and under 150 ms. CANCEL, or any UP after a drag or a
                // long press, snaps to the bounds instead.
                if (event.action == MotionEvent.ACTION_UP && !moving && System.currentTimeMillis() - startTime < 150) {
                    onClick(event)
                    moving = false
                    return false
                } else {
                    doBoundsAnimator()
                    moving = false
                }
            }
        }
        return true
    }

    private fun doBoundsAnimator() {
        if(parent== null){
            return
        }
        var location = IntArray(2)
        getLocationOnScreen(location)
        val startX = location[0].toFloat()
        val startY = location[1].toFloat()
        parent?.requestDisallowInterceptTouchEvent(false)
        val top = topPadding
        // Target Y that puts the view's bottom edge bottomPadding above the screen bottom.
        val bottom = screenHeight - measuredHeight - bottomPadding
        val left = startPadding
        val right = screenWidth - endPadding - measuredWidth
        val imageBottom = startY + measuredHeight
        moveToBoundsAnimator = AnimatorSet()
        // Compares against half of right: screenWidth 1080, width 200 and endPadding 0 give right
        // 880, so x 500 goes to 880 and x 400 goes to startPadding.
        val toX = if (startX > right / 2) right.toFloat() else left.toFloat()

        // X is always animated, even when already at its target.
        val animatorX = ValueAnimator.ofFloat(startX, toX.toFloat())
        animatorX.addUpdateListener(updateXListener)
        moveToBoundsAnimator?.playTogether(animatorX)
        if (startY < top) {
            val animatorY = ValueAnimator.ofFloat(startY, top.toFloat())
            animatorY.addUpdateListener(updateYListener)
            moveToBoundsAnimator?.playTogether(animatorY)
        } else if (imageBottom > screenHeight - bottomPadding) {
            val animatorY = ValueAnimator.ofFloat(startY, bottom.toFloat())
            animatorY.addUpdateListener(updateYListener)
            moveToBoundsAnimator?.playTogether(animatorY)
        }
        moveToBoundsAnimator?.duration = 150
        moveToBoundsAnimator?.interpolator = ChatCubicBezierInterpolator.DEFAULT
        moveToBoundsAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // AnimatorSet also calls onAnimationEnd after cancel, so a snap cut short by a new
                // touch still reports a status.
                if(toX == right.toFloat()){
                    animToEndStatus()
                } else {
                    animToStartStatus()
                }
            }
        })
        moveToBoundsAnimator?.start()
    }

    override fun onDown(downX: Float, downY: Float) {
        logD(TAG) { s.d(byteArrayOf(), "") + downX + s.d(byteArrayOf(), "") + downY }
    }

    override fun onDragging(dx: Float, dy: Float) {
        translationX += dx
        translationY += dy
        logD(TAG) { s.d(byteArrayOf(),"") + dx + s.d(byteArrayOf(),"") + dy + s.d(byteArrayOf(),"") + translationX + s.d(byteArrayOf(),"") + translationY}
    }

    override fun onBoundsAnimX(xPosition: Float) {
        // Turns an absolute screen X into translation by subtracting the layout left. This matches
        // only when the parent's origin is at screen x 0.
        translationX = xPosition - left
        logD(TAG) { s.d(byteArrayOf(),"") + xPosition + s.d(byteArrayOf(),"") + left }
    }

    override fun onBoundsAnimY(yPosition: Float) {
        translationY = yPosition - top
        logD(TAG) { s.d(byteArrayOf(),"") + yPosition + s.d(byteArrayOf(),"") + top }
    }

    /**
     * Does nothing by default; subclasses override it to react to taps.
     */
    override fun onClick(event: MotionEvent) {
    }

    /**
     * Forwards each animated absolute X to onBoundsAnimX; the Y listener below does the same for
     * Y.
     */
    private val updateXListener = ValueAnimator.AnimatorUpdateListener { x ->
        onBoundsAnimX(x.animatedValue as Float)
    }

    private val updateYListener = ValueAnimator.AnimatorUpdateListener { x ->
        onBoundsAnimY(x.animatedValue as Float)
    }

}
