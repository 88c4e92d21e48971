/*
 * Scrolls the single child of a horizontal scroll view in an endless loop, like a ticker, by
 * animating its translation. In the built-in mode, two ObjectAnimators are built once, on the
 * first posted start. One slides the child out past one edge, the other brings it back in from the
 * opposite edge, and each one's end listener starts the other until interrupt is set. A custom
 * Animator factory replaces that mode entirely. Window attach, detach and visibility changes drive
 * startAnim and stopAnim.
 */
package com.common.support.majlis.uikit

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView

import androidx.annotation.IntDef

import com.common.support.majlis.ui.R

import kotlin.annotation.AnnotationRetention

/**
 * desc：文本跑马灯效果列表
 */
class MarqueeLayout : HorizontalScrollView {

    companion object {
        /**
         * In seconds; it is multiplied by 1000 before use, so the default gives a 3000 ms cycle.
         */
        private const val DURATION_DEFAULT = 3

        const val DIRECTION_LEFT = 0
        const val DIRECTION_TOP = 1
        const val DIRECTION_RIGHT = 2
        const val DIRECTION_BOTTOM = 3
    }

    /**
     * Read from the marquee_enabled attribute; only init consults it, to decide whether to start
     * right after construction.
     */
    private var enabled = true
    private var duration = DURATION_DEFAULT
    @DirectionFlags
    private var direction = DIRECTION_LEFT

    private var interpolator = LinearInterpolator()
    /**
     * Set by stopAnim before cancelling, so the end listeners stop handing over to the other
     * animator; startAnim() clears it again.
     */
    private var interrupt = false

    /**
     * When non-null, every start path uses it instead of the built-in animators, and direction has
     * no effect.
     */
    private var customAnimator: ((View) -> Animator)? = null
    private var customAnimation: Animator? = null
    /**
     * Built lazily by the first startAnim(view) and then reused, so duration or direction changes
     * made afterwards never rebuild them.
     */
    private var builtInAnimators: List<Animator>? = null

    /**
     * @property DIRECTION_LEFT
     * @property DIRECTION_TOP
     * @property DIRECTION_RIGHT
     * @property DIRECTION_BOTTOM
     * */
    @IntDef(
        DIRECTION_LEFT,
        DIRECTION_TOP,
        DIRECTION_RIGHT,
        DIRECTION_BOTTOM
    )
    /**
     * Source retention makes the IntDef only a lint check, so out-of-range ints still compile.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DirectionFlags

    /**
     *
     * @param duration Int 动画时长标志位
     * @param direction @DirectionFlags Int 方向标志位
     * @param customAnimator ((View) -> Animator)? 给予一个自定义的动画，接受view参数，返回一个Animator。--如果不为null则方向失效。
     *
     */
    fun initParams(
        duration: Int = this.duration,
        @DirectionFlags direction: Int = this.direction,
        customAnimator: ((View) -> Animator)? = null
    ) {
        // A duration of zero or less, or a direction outside 0..3, is ignored and the previous
        // value kept; customAnimator is always overwritten, so leaving it out clears an earlier
        // one.
        if (duration > 0) {
            this.duration = duration
        }
        if (direction in DIRECTION_LEFT..DIRECTION_BOTTOM) {
            this.direction = direction
        }
        this.customAnimator = customAnimator
    }

    fun startAnimation() {
        // Posted so the child is laid out first, since createBuiltInAnimator needs its real width
        // and height.
        post {
            val view = getAnimView()
            startAnim(view)
        }
    }

    fun stopAnimation() {
        stopAnim()
        // Cancelling leaves the child wherever it stopped, so a ViewPropertyAnimator glides it
        // back to zero offset.
        getAnimView().animate()
            .translationX(0f)
            .translationY(0f)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        val tA =
            context.obtainStyledAttributes(attrs, R.styleable.MarqueeLayout)
        this.enabled =
            tA.getBoolean(
                R.styleable.MarqueeLayout_marquee_enabled,
                true
            )
        this.duration =
            tA.getInteger(
                R.styleable.MarqueeLayout_marquee_duration,
                DURATION_DEFAULT
            )
        // Attribute values are stored without range checks; any direction outside 0..3 falls into
        // the left branch of createBuiltInAnimator.
        this.direction =
            tA.getInteger(
                R.styleable.MarqueeLayout_marquee_direction,
                DIRECTION_LEFT
            )
        tA.recycle()

        init()
    }

    //=============覆写父类方法=================
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The view never intercepts or consumes touches, so the user cannot drag-scroll it; events
        // go to the child or back up to the parent.
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In built-in mode this does nothing until the first posted startAnim(view) has built the
        // animators.
        startAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            startAnim()
        } else {
            stopAnim()
        }
    }

    //=============private 方法===============
    private fun init() {
        // 不允许回弹效果
        overScrollMode = OVER_SCROLL_NEVER
        // 不显示滚动条
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false

        if (enabled.not()) {
            return
        }

        // Autostart happens only when marquee_enabled is true; otherwise the caller must invoke
        // startAnimation.
        startAnimation()
    }

    /**
     * 启动动画：有自定义动画时使用自定义动画，否则首次构建并启动内置动画队列，已停止的队列则重新启动
     * @param view View 执行动画的子View
     */
    private fun startAnim(view: View) {
        // Converted to Long before multiplying, so large second counts don't overflow Int.
        val duration = this.duration.toLong() * 1000
        customAnimator?.let {
            // Any earlier custom animation is cancelled first, so two never drive the same view.
            customAnimation?.cancel()
            customAnimation = it.invoke(view).apply {
                this.duration = duration
                start()
            }
            return@startAnim
        }

        if (builtInAnimators == null) {
            builtInAnimators = createBuiltInAnimator(
                view,
                duration,
                view.width.toFloat(),
                view.height.toFloat(),
                this@MarqueeLayout.width.toFloat(),
                this@MarqueeLayout.height.toFloat()
            )
            builtInAnimators?.let {
                addAnimatorParams(it)
                addAnimatorListener(it)
                // Only the first animator is started here; from then on, the listeners pass
                // control back and forth.
                it[0].start()
            }
            return
        }
        // The animators already exist, so the loop is restarted only if stopAnim interrupted it;
        // repeated calls leave a running loop alone.
        if (interrupt) startAnim()
    }

    /**
     * 构建动画队列
     * @param view View
     * @param duration Long 总动画时长
     * @param childWidth Float
     * @param childHeight Float
     * @param parentWidth Float
     * @param parentHeight Float
     */
    private fun createBuiltInAnimator(
        view: View,
        duration: Long,
        childWidth: Float,
        childHeight: Float,
        parentWidth: Float,
        parentHeight: Float
    ): List<ObjectAnimator> {
        val result = when (direction) {
            DIRECTION_RIGHT -> {
                // Each half gets time in proportion to the distance it covers, which keeps the
                // speed constant. With parentWidth 300, childWidth 200 and 3000 ms, 300/500·3000
                // gives 1800 ms for 0→300 and 1200 ms for −200→0.
                val first = parentWidth / (childWidth + parentWidth) * duration
                val one = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, parentWidth)
                    .also { it.duration = first.toLong() }

                val two =
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -childWidth, 0f)
                        .also { it.duration = (duration - first).toLong() }
                listOf(one, two)
            }
            DIRECTION_TOP -> {
                // Moves up and out by childHeight, then back in from the parent's bottom edge.
                val first = childHeight / (childHeight + parentHeight) * duration
                val one = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -childHeight)
                    .also { it.duration = first.toLong() }

                val two =
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, parentHeight, 0f)
                        .also { it.duration = (duration - first).toLong() }
                listOf(one, two)
            }
            DIRECTION_BOTTOM -> {
                // Moves down past the parent's height, then back in from above by childHeight.
                val first = parentHeight / (childHeight + parentHeight) * duration
                val one = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, parentHeight)
                    .also { it.duration = first.toLong() }

                val two =
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -childHeight, 0f)
                        .also { it.duration = (duration - first).toLong() }
                listOf(one, two)
            }
            else -> {
                // DIRECTION_LEFT
                val first = childWidth / (childWidth + parentWidth) * duration
                // With childWidth 200, parentWidth 300 and 3000 ms, the child takes 1200 ms to
                // slide left out of view and 1800 ms to return from the right edge.
                val one = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -childWidth)
                    .also { it.duration = first.toLong() }
                val two =
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, parentWidth, 0f)
                        .also { it.duration = (duration - first).toLong() }
                listOf(one, two)
            }
        }
        return result
    }

    private fun addAnimatorParams(builtInAnimators: List<Animator>) {
        // A linear interpolator keeps both proportional halves at the same speed; the two
        // animators share one instance.
        builtInAnimators[0].interpolator = interpolator
        builtInAnimators[1].interpolator = interpolator
    }

    private fun addAnimatorListener(builtInAnimators: List<Animator>) {
        val oneAnimator = builtInAnimators[0]
        val twoAnimator = builtInAnimators[1]
        oneAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // When this animator ends without interrupt, it hands over to the other one,
                // resuming it if it is still marked started and otherwise starting it from its
                // first value.
                if (!interrupt) {
                    oneAnimator.pause()
                    if (twoAnimator.isStarted) {
                        twoAnimator.resume()
                    } else {
                        twoAnimator.start()
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        twoAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Mirror of the first listener, closing the loop back to animator one.
                if (!interrupt) {
                    twoAnimator.pause()
                    if (oneAnimator.isStarted) {
                        oneAnimator.resume()
                    } else {
                        oneAnimator.start()
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
    }

    private fun startAnim() {
        // When a custom animator is set, it is restarted on the current child and the built-in
        // path is skipped.
        if (customAnimator?.let {
                val view = getAnimView()
                customAnimation?.cancel()
                customAnimation = it.invoke(view)?.apply {
                    this.duration = this@MarqueeLayout.duration.toLong() * 1000
                    this.start()
                }
                customAnimation
            } != null) {
            return
        }

        builtInAnimators?.let {
            // Restarts animator one from offset 0, wherever the cancel left the child; the index
            // check means animator two is never started here.
            interrupt = false
            it.forEachIndexed { index, animator ->
                if (index == 0) {
                    if (animator.isStarted || animator.isRunning) return
                    animator.start()
                } else {
                    return
                }
            }
        }
    }

    private fun stopAnim() {
        if (customAnimator != null) {
            customAnimation?.cancel()
            return
        }

        builtInAnimators?.let {
            // This must come before cancel, because cancel fires onAnimationEnd and the listener
            // would otherwise start the other animator.
            interrupt = true
            it.forEach { animator ->
                if (animator.isRunning) {
                    animator.cancel()
                } else {
                    // return@forEach only skips to the next animator; it does not end the loop.
                    return@forEach
                }
            }
        }
    }

    /**
     * Only the first child animates, since HorizontalScrollView takes a single direct child.
     */
    private fun getAnimView() = getChildAt(0)
}
