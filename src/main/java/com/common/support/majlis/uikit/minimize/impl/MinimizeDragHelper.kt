/*
 * Turns raw touch events on a BaseMinimizeView into drag deltas, taps and an edge-snap animation.
 * The helper installs itself as the view's touch listener when it is constructed. Once movement
 * passes the touch slop, the view switches to its moving status and each move reports the delta
 * since the previous event through MinimizeDragListener, which owns the real position. On release
 * the helper reads the position back from MinimizePositionProvider and animates X to the nearer
 * padded side. It also animates Y when the view is above or below its bounds, and feeds the values
 * back through the listener.
 */
package com.common.support.majlis.uikit.minimize.impl

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.common.support.utils.ScreenUtils

class MinimizeDragHelper(
    private val view: BaseMinimizeView,
    private val listener: MinimizeDragListener,
    private val positionProvider: MinimizePositionProvider
) {

    private val context: Context = view.context
    /**
     * System touch slop in pixels; a drag starts only when the squared travel exceeds its square,
     * so no square root is needed.
     */
    private val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    /**
     * Read once at construction; every later right-edge target uses this width.
     */
    private val screenWidth: Int = ScreenUtils.getScreenWidth()

    private var leftPadding = 0f

    private var topPadding = 0f

    private var rightPadding = 0f

    private var bottomPadding = 0f

    /**
     * Becomes true once the slop is crossed in the current gesture and is reset after every up or
     * cancel.
     */
    private var moving = false

    /**
     * Time of ACTION_DOWN, used to tell a quick tap from a slow release that still snaps.
     */
    private var startTime: Long = 0

    /**
     * Last raw point used for deltas; it advances after each reported move, so deltas are
     * incremental rather than totals from the down point.
     */
    private var startX: Float = 0.toFloat()

    private var startY: Float = 0.toFloat()

    /**
     * The current snap animation; a new touch cancels it so it does not fight the finger.
     */
    private var moveToBoundsAnimator: AnimatorSet? = null

    private var duration = 150L
    private var interpolator: TimeInterpolator = CubicBezierInterpolator.DEFAULT

    /**
     * Animated values are absolute positions, not deltas.
     */
    private val updateXListener = ValueAnimator.AnimatorUpdateListener { animation ->
        listener.onBoundsAnimX(animation.animatedValue as Float)
    }

    private val updateYListener = ValueAnimator.AnimatorUpdateListener { animation ->
        listener.onBoundsAnimY(animation.animatedValue as Float)
    }

    init {
        view.setOnTouchListener { _, event -> onTouchEvent(event) }
    }

    /**
     * These insets only shape the snap targets in doBoundsAnimator; dragging itself is not limited
     * by them.
     */
    fun setPadding(
        leftPadding: Float,
        topPadding: Float,
        rightPadding: Float,
        bottomPadding: Float
    ) {
        this.leftPadding = leftPadding
        this.topPadding = topPadding
        this.rightPadding = rightPadding
        this.bottomPadding = bottomPadding
    }

    fun setMoveToBoundsAnimator(
        duration: Long,
        interpolator: TimeInterpolator
    ) {
        this.duration = duration
        this.interpolator = interpolator
    }


    private fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw screen coordinates are used because the view itself moves during the drag, so
        // view-local coordinates would shift under the finger.
        val mx = event.rawX
        val my = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = mx
                startY = my
                startTime = System.currentTimeMillis()
                if (moveToBoundsAnimator != null) {
                    moveToBoundsAnimator!!.cancel()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                var offsetX = mx - startX
                var offsetY = my - startY
                if (!moving) {
                    // Example with a slop of 8: a travel of (5,5) gives 50, which is under 64, so
                    // nothing happens; a travel of (6,6) gives 72, which is over 64, so the drag
                    // starts.
                    val distance = offsetX * offsetX + offsetY * offsetY
                    if (distance > touchSlop * touchSlop) {
                        (view as BaseMinimizeView).setMovingStatus()
                        if (view.getParent() != null) {
                            // Stops the parent from stealing the rest of the gesture.
                            view.getParent().requestDisallowInterceptTouchEvent(true)
                        }
                        moving = true
                        // Re-anchors at the crossing point and zeroes both offsets, so the view
                        // does not jump by the slop distance.
                        startX = mx
                        startY = my
                        offsetX = 0f
                        offsetY = offsetX
                    }
                }

                if (moving) {
                    listener.onDragging(offsetX, offsetY)
                    startX = mx
                    startY = my
                }

            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (moveToBoundsAnimator != null) {
                    moveToBoundsAnimator!!.cancel()
                }
                // An up event with no drag in under 150 ms counts as a click and returns false; a
                // slower release without a drag falls through and still snaps.
                if (event.action == MotionEvent.ACTION_UP && !moving) {
                    val time = System.currentTimeMillis() - startTime
                    if (time < 150) {
                        listener.onClick(event)
                        moving = false
                        return false
                    }
                }

                doBoundsAnimator()
                moving = false
            }
            else -> {
            }
        }
        return true
    }

    /**
     * Does nothing while the view has no parent.
     */
    private fun doBoundsAnimator() {
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(false)

            val topBound = topPadding
            var statusBarHeight = 0
            if (context is Activity) {
                // This holds the navigation bar height, and only for an Activity context;
                // otherwise it stays 0.
                statusBarHeight = ScreenUtils.getNavigationBarHeight(context)
            }
            // For a 2000 px screen, a 100 px view, 20 px padding and a 60 px status bar: with no
            // navigation bar the result is 2000-100-20+60-60=1880, and with one it is 1940.
            val bottomBound =
                ScreenUtils.getAppScreenHeight() - view.getMeasuredHeight() - bottomPadding + ScreenUtils.getStatusBarHeight() - if (statusBarHeight == 0) ScreenUtils.getStatusBarHeight() else 0

            // 不允许移动到屏幕外
            val x = positionProvider.getX()
            val y = positionProvider.getY()
            // Holds the view's bottom edge, y plus its height.
            val right = view.getMeasuredHeight() + y

            var boundRight = screenWidth.toFloat() - rightPadding - view.getMeasuredWidth()

            moveToBoundsAnimator = AnimatorSet()
            // Snap to the nearer horizontal edge
            val toRight = x > boundRight / 2
            if (!toRight) {
                boundRight = leftPadding
            }
            val animatorX = ValueAnimator.ofFloat(
                positionProvider.getX(),
                boundRight
            )
            animatorX.addUpdateListener(updateXListener)
            moveToBoundsAnimator!!.playTogether(animatorX)

            // Y is animated only when it lies outside [topBound, bottomBound]; otherwise it keeps
            // its place.
            if (y < topBound) {
                val animatorY = ValueAnimator.ofFloat(positionProvider.getY(), topBound)
                animatorY.addUpdateListener(updateYListener)
                moveToBoundsAnimator!!.playTogether(animatorY)
            } else if (right > bottomBound + view.getMeasuredHeight()) {
                val animatorY = ValueAnimator.ofFloat(positionProvider.getY(), bottomBound)
                animatorY.addUpdateListener(updateYListener)
                moveToBoundsAnimator!!.playTogether(animatorY)
            }

            moveToBoundsAnimator!!.setDuration(duration)
                .setInterpolator(interpolator)
            moveToBoundsAnimator!!.start()
            // On Android, onAnimationEnd also runs after cancel, so a snap cut short by a new
            // touch still applies the side status chosen here.
            moveToBoundsAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    if (toRight) {
                        (view as BaseMinimizeView).setOnRightStatus()
                    } else {
                        (view as BaseMinimizeView).setOnLeftStatus()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

        }
    }

    /**
     * Read at release time; its values must share the coordinate space of the snap targets.
     */
    interface MinimizePositionProvider {
        fun getX(): Float
        fun getY(): Float
    }

    /**
     * onDragging gets incremental deltas, and onBoundsAnimX and onBoundsAnimY get absolute
     * positions.
     */
    interface MinimizeDragListener {
        fun onBoundsAnimX(x: Float)
        fun onBoundsAnimY(y: Float)
        fun onDragging(offsetX: Float, offsetY: Float)
        fun onClick(event: MotionEvent)
    }

}
