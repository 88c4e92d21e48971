/*
 * Shows a minimized content view in its own window, added through a WindowManager and anchored to
 * the bottom-right corner, and lets the user drag it around. setConfig must run before show,
 * because show reads contentView with !!. show builds the layout params, adds the content,
 * attaches this layout as a window, restores the position saved in MinimizeWindowObject and wires
 * a MinimizeDragHelper, whose listener moves the window and whose provider reports its position.
 * Every move is written back to MinimizeWindowObject, and destroy detaches everything and keeps
 * the final offsets for the next createWindowLayoutParams; exceptions in both are logged, not
 * thrown.
 */
package com.common.support.majlis.uikit.minimize.impl

import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.common.support.majlis.uikit.minimize.impl.MinimizeDragHelper.MinimizeDragListener
import com.common.support.majlis.uikit.minimize.impl.MinimizeDragHelper.MinimizePositionProvider
import com.common.support.majlis.uikit.utils.logEForUiKit
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP

/**
 * context is kept as a property so show can check for a finishing or destroyed Activity and get
 * the window manager from YLMinimizeControl.
 */
class MinimizeWindow @JvmOverloads constructor(private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val logTag = ""
    private var wm: WindowManager? = null
    private var windowLayoutParams: WindowManager.LayoutParams? = null
    private var contentView: BaseMinimizeView? = null
    /**
     * Offsets from the right and bottom edges, saved by destroy; they seed the next
     * createWindowLayoutParams, and a zero right offset selects the right-side status.
     */
    private var smallPipRightPadding = 0
    private var smallPipBottomPadding = 0
    private var leftPadding = 0f
    private var topPadding = 0f
    private var rightPadding = 0f
    private var bottomPadding = 0f
    private var moveToBoundAnimDuration = 150L
    private var moveToBoundAnimInterpolator: TimeInterpolator = CubicBezierInterpolator.DEFAULT
    /**
     * Set only when show completes without an exception; cleared by destroy.
     */
    private var isShowing = false
    fun isShowing(): Boolean {
        return isShowing
    }

    private var mOnClickListener: OnClickListener? = null
    /**
     * Only stores the values, so calls made after show apply from the next show on.
     */
    fun setConfig(contentView: BaseMinimizeView, leftPadding: Float, topPadding: Float, rightPadding: Float, bottomPadding: Float, moveToBoundAnimDuration: Long, moveToBoundAnimInterpolator: TimeInterpolator) {
        this.contentView = contentView
        this.leftPadding = leftPadding
        this.topPadding = topPadding
        this.rightPadding = rightPadding
        this.bottomPadding = bottomPadding
        this.moveToBoundAnimDuration = moveToBoundAnimDuration
        this.moveToBoundAnimInterpolator = moveToBoundAnimInterpolator
    }

    @SuppressLint("ClickableViewAccessibility", "ViewConstructor")
    fun show() {
        try {
            // show skips Activities that are finishing or destroyed and leaves isShowing false.
            if (context is Activity) {
                if (context.isFinishing) {
                    return
                }
                if (context.isDestroyed) {
                    return
                }
            }
            windowLayoutParams = createWindowLayoutParams()
            // A zero right offset means the window last sat against the right edge or was never
            // moved, so the content uses its right-side status; any other saved offset uses the
            // left-side status.
            if (smallPipRightPadding == 0) {
                contentView!!.setOnRightStatus()
            } else {
                contentView!!.setOnLeftStatus()
            }
            contentView!!.startAnimation()
            addView(
                contentView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            wm = YLMinimizeControl.getContextWindowManager(context)
            // The window is attached first with the offsets from createWindowLayoutParams, then
            // moved to the stored position below.
            wm!!.addView(this, windowLayoutParams)
            val lastIsLandscape = ScreenUtils.getScreenWidth() > ScreenUtils.getScreenHeight()
            // A saved position is kept only when it is nonzero and the orientation is unchanged;
            // otherwise x resets to 0 (right edge) and y to topPadding. Example: lastX 40 saved in
            // portrait, shown now in landscape, gives x 0.
            MinimizeWindowObject.lastX = if (MinimizeWindowObject.lastX == 0f || lastIsLandscape != MinimizeWindowObject.lastIsLandscape) 0f else MinimizeWindowObject.lastX
            MinimizeWindowObject.lastY = if (MinimizeWindowObject.lastY == 0f || lastIsLandscape != MinimizeWindowObject.lastIsLandscape) topPadding else MinimizeWindowObject.lastY
            MinimizeWindowObject.lastIsLandscape = lastIsLandscape
            windowLayoutParams!!.x = MinimizeWindowObject.lastX.toInt()
            windowLayoutParams!!.y = MinimizeWindowObject.lastY.toInt()
            wm!!.updateViewLayout(this, windowLayoutParams)
            val pipDragHelper = MinimizeDragHelper(contentView!!, pipDragListener, pipPositionProvider)
            // Horizontal bounds come from setConfig, but the vertical bounds given to the drag
            // helper are a fixed 100dp each, not topPadding and bottomPadding.
            pipDragHelper.setPadding(leftPadding, getDP(100f).toFloat(), rightPadding, getDP(100f).toFloat())
            pipDragHelper.setMoveToBoundsAnimator(moveToBoundAnimDuration, moveToBoundAnimInterpolator)
            isShowing = true
        } catch (e: Exception) {
            logEForUiKit(logTag, e)
        }
    }

    fun destroy() {
        try {
            contentView?.apply {
                stopAnimation()
                val parent = this.parent as ViewGroup?
                parent?.removeView(this)
            }
            windowLayoutParams?.apply {
                // Because x and y count inward from the right and bottom edges, these fields
                // record where the window ended.
                smallPipRightPadding = x
                smallPipBottomPadding = y
            }
            // The window is removed only while attached, so calling destroy before show or twice
            // makes no window manager call.
            if (this.parent != null) {
                wm?.removeView(this)
            }
            isShowing = false
        } catch (e: Exception) {
            logEForUiKit(logTag, e)
        }
    }

    private fun createWindowLayoutParams(): WindowManager.LayoutParams {
        val windowLayoutParams = WindowManager.LayoutParams()
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        // With END and BOTTOM gravity, x and y are measured inward from the right and bottom
        // edges, which is why onDragging subtracts the drag deltas.
        windowLayoutParams.gravity = Gravity.END or Gravity.BOTTOM
        windowLayoutParams.format = PixelFormat.TRANSLUCENT
        windowLayoutParams.x = smallPipRightPadding
        windowLayoutParams.y = smallPipBottomPadding
        windowLayoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW
        // The window never takes focus, keeps the screen on and may extend past the screen bounds.
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        return windowLayoutParams
    }

    private val pipDragListener: MinimizeDragListener = object : MinimizeDragListener {
        override fun onDragging(dx: Float, dy: Float) {
            windowLayoutParams?.apply {
                // Offsets count from the bottom-right, so a finger move of dx 10 to the right
                // turns x 30 into 20 and moves the window right.
                x -= dx.toInt()
                y -= dy.toInt()
                MinimizeWindowObject.lastX = x.toFloat()
                MinimizeWindowObject.lastY = y.toFloat()
                // The stored position is updated even when the window is detached; only the window
                // manager update is skipped.
                if (this@MinimizeWindow.parent == null || wm == null) return
                wm?.updateViewLayout(this@MinimizeWindow, this)
            }
        }

        override fun onBoundsAnimX(xPosition: Float) {
            windowLayoutParams?.apply {
                // Unlike onDragging, this sets an absolute x offset from the drag helper's
                // snap-to-edge animation instead of adding a delta.
                x = xPosition.toInt()
                MinimizeWindowObject.lastX = x.toFloat()
                if (this@MinimizeWindow.parent == null || wm == null) return
                wm?.updateViewLayout(this@MinimizeWindow, this)
            }
        }

        override fun onBoundsAnimY(yPosition: Float) {
            windowLayoutParams?.apply {
                y = yPosition.toInt()
                MinimizeWindowObject.lastY = y.toFloat()
                if (this@MinimizeWindow.parent == null || wm == null) return
                wm?.updateViewLayout(this@MinimizeWindow, this)
            }
        }

        // The external listener runs before YLMinimizeControl.destroy() is called.
        override fun onClick(event: MotionEvent) {
            mOnClickListener?.onClick(this@MinimizeWindow)
            YLMinimizeControl.destroy()
        }
    }
    private val pipPositionProvider = object : MinimizePositionProvider {
        override fun getX(): Float {
            // Sum of the window offset and this view's left inside its window; 0 when no layout
            // params exist yet.
            return (windowLayoutParams?.x?.plus(this@MinimizeWindow.left) ?: 0).toFloat()
        }

        override fun getY(): Float {
            return (windowLayoutParams?.y?.plus(this@MinimizeWindow.top) ?: 0).toFloat()
        }
    }

    /**
     * The listener is stored and fired from the drag helper's click callback instead of being
     * passed to the view's own click handling.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mOnClickListener = l
    }
}
