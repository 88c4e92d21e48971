/*
 * Keeps a text view's compound drawables at a configured size and, when centring is on, shifts
 * their bounds so they sit beside the text rather than at the view edges. The constructor reads
 * the size and centre attributes, then rescales whatever drawables the host already has. Setters
 * size the drawables, hand them to the host and set flag again. drawDrawable, which needs a
 * measured host, computes offsets from the text and drawable sizes, writes them into the bounds
 * and clears flag. The per-side size and padding fields are shared scratch state between these
 * steps.
 */
package com.common.support.effect.feature

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.Gravity

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView

import com.common.support.effect.utils.logDForEffect
import com.common.support.majlis.ui.R

import ijiami_majlis.s.s.s

/**
 * host is the view whose compound drawables are read and replaced; typedArray is read only in
 * init, using EffectTextView styleable indices.
 */
internal class EffectDrawableImpl(
    private val host: AppCompatTextView,
    typedArray: TypedArray
) : EffectDrawable {

    companion object {
        private val logTag = EffectDrawable::class.java.simpleName
    }

    /**
     * 是否开启Drawable居中
     */
    private var enabled = false

    /**
     * 标记当前是否需要重新计算drawable的位置
     */
    private var flag = false

    /**
     * Configured default size in pixels; 0 in either means no fixed size, and then
     * dealWithScaleDrawable and calcScaleDrawableBounds do nothing.
     */
    private var drawableWidth = 0
    private var drawableHeight = 0

    /**
     * Per-side sizes used as bounds; an absent side is zeroed by getDrawableWidth, and a zero
     * entry is later refilled from intrinsic size.
     */
    private var drawableLeftWidth = 0
    private var drawableTopWidth = 0
    private var drawableRightWidth = 0
    private var drawableBottomWidth = 0

    private var drawableLeftHeight = 0
    private var drawableTopHeight = 0
    private var drawableRightHeight = 0
    private var drawableBottomHeight = 0

    /**
     * Gap per side, recomputed by getDrawablePadding before each centring pass.
     */
    private var drawableLeftPadding = 0
    private var drawableTopPadding = 0
    private var drawableRightPadding = 0
    private var drawableBottomPadding = 0

    /**
     * Sizes must be stored before dealWithScaleDrawable reads them; getDimension gives pixels, and
     * toInt truncates them, so 20.7 becomes 20.
     */
    init {
        val isDrawableCenter =
            typedArray.getBoolean(R.styleable.EffectTextView_effect_drawable_center, false)
        drawableWidth =
            typedArray.getDimension(R.styleable.EffectTextView_effect_drawable_width, 0f).toInt()
        drawableHeight =
            typedArray.getDimension(R.styleable.EffectTextView_effect_drawable_height, 0f).toInt()
        initDrawableSize(drawableWidth, drawableHeight)
        setDrawableCenterEnabled(isDrawableCenter)
        dealWithScaleDrawable()
    }

    /**
     * Setting flag together with enabled makes the next drawDrawable recompute when centring is
     * turned on.
     */
    override fun setDrawableCenterEnabled(enabled: Boolean) {
        this.enabled = enabled
        this.flag = enabled
        notifyChanged()
    }

    /**
     * Each id is resolved by getDrawable, where a failed lookup yields null and leaves that side
     * empty; then the Drawable overload runs with the same size.
     */
    override fun setDrawable(
        drawableLeft: Int,
        drawableTop: Int,
        drawableRight: Int,
        drawableBottom: Int,
        width: Float,
        height: Float
    ) {
        val drawables = arrayOf(drawableLeft, drawableTop, drawableRight, drawableBottom)
            .mapTo(mutableListOf()) {
                getDrawable(it)
            }
        setDrawable(
            drawables[0],
            drawables[1],
            drawables[2],
            drawables[3],
            width,
            height
        )
    }

    /**
     * All four sides are replaced, so a null argument clears that side; flag is set again only
     * when centring is on.
     */
    override fun setDrawable(
        drawableLeft: Drawable?,
        drawableTop: Drawable?,
        drawableRight: Drawable?,
        drawableBottom: Drawable?,
        width: Float,
        height: Float
    ) {
        flag = enabled
        host.setCompoundDrawables(
            getDrawableWithSize(drawableLeft, width, height),
            getDrawableWithSize(drawableTop, width, height),
            getDrawableWithSize(drawableRight, width, height),
            getDrawableWithSize(drawableBottom, width, height)
        )
    }

    override fun setDrawableRelative(
        drawableStart: Int,
        drawableTop: Int,
        drawableEnd: Int,
        drawableBottom: Int,
        width: Float,
        height: Float
    ) {
        val drawables = arrayOf(drawableStart, drawableTop, drawableEnd, drawableBottom)
            .mapTo(mutableListOf()) {
                getDrawable(it)
            }
        setDrawableRelative(
            drawables[0],
            drawables[1],
            drawables[2],
            drawables[3],
            width,
            height
        )
    }

    /**
     * Relative counterpart: the host places start and end according to its layout direction.
     */
    override fun setDrawableRelative(
        drawableStart: Drawable?,
        drawableTop: Drawable?,
        drawableEnd: Drawable?,
        drawableBottom: Drawable?,
        width: Float,
        height: Float
    ) {
        flag = enabled
        host.setCompoundDrawablesRelative(
            getDrawableWithSize(drawableStart, width, height),
            getDrawableWithSize(drawableTop, width, height),
            getDrawableWithSize(drawableEnd, width, height),
            getDrawableWithSize(drawableBottom, width, height)
        )
    }

    /**
     * Non-positive sizes are ignored. Otherwise the default and per-side sizes are replaced, the
     * current drawables are rescaled at once, and layout is requested if centring is on.
     */
    override fun setDrawableSize(width: Float, height: Float) {
        if (width <= 0f || height <= 0f) {
            return
        }
        initDrawableSize(width.toInt(), height.toInt())
        flag = enabled
        dealWithScaleDrawable()
        notifyChanged()
    }

    /**
     * canvas is not read; the effect comes only from changing drawable bounds, which the host uses
     * when it draws them.
     */
    fun drawDrawable(canvas: Canvas) {
        if (!flag || !drawableCenterEnabled()) {
            return
        }
        val drawables = host.compoundDrawables
        val leftDrawable = drawables[0]//left
        val topDrawable = drawables[1]//top
        val rightDrawable = drawables[2]//right
        val bottomDrawable = drawables[3]//bottom

        //1.如果四个Drawable都为null，直接return
        if (leftDrawable == null && topDrawable == null && rightDrawable == null && bottomDrawable == null) {
            return
        }
        //2.计算文字内容的宽高以及四个Drawable宽高
        if (!calcCenterDrawableBounds(
                leftDrawable,
                topDrawable,
                rightDrawable,
                bottomDrawable
            )
        ) {
            // Failure, for example an unmeasured host, keeps flag set so a later draw tries again.
            return
        }
        // Cleared before re-setting the drawables so that the redraw this triggers does not
        // compute the offsets again.
        flag = false
        host.setCompoundDrawables(
            leftDrawable,
            topDrawable,
            rightDrawable,
            bottomDrawable
        )
    }

    fun drawableCenterEnabled() = enabled


    /**
     * Rescales the drawables the host already holds to the configured size.
     */
    private fun dealWithScaleDrawable() {
        if (drawableWidth == 0 || drawableHeight == 0) {
            return
        }
        val drawables = host.compoundDrawables
        var leftDrawable = drawables[0]//left
        var topDrawable = drawables[1]//top
        var rightDrawable = drawables[2]//right
        var bottomDrawable = drawables[3]//bottom
        //1.如果四个Drawable都为null，直接return
        var isLtrDirection = false
        // isLtrDirection is true when any absolute side is set; otherwise the relative set is
        // read. The matching setter writes the drawables back, so start/end placement is kept.
        if (leftDrawable != null || topDrawable != null || rightDrawable != null || bottomDrawable != null) {
            isLtrDirection = true
        } else {
            val drawablesRelative = host.compoundDrawablesRelative
            leftDrawable = drawablesRelative[0]//start
            topDrawable = drawablesRelative[1]//top
            rightDrawable = drawablesRelative[2]//end
            bottomDrawable = drawablesRelative[3]//bottom
        }
        if (leftDrawable == null && topDrawable == null && rightDrawable == null && bottomDrawable == null) {
            return
        }
        if (!calcScaleDrawableBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)) {
            return
        }
        if (isLtrDirection) {
            host.setCompoundDrawables(
                leftDrawable,
                topDrawable,
                rightDrawable,
                bottomDrawable
            )
        } else {
            host.setCompoundDrawablesRelative(
                leftDrawable,
                topDrawable,
                rightDrawable,
                bottomDrawable
            )
        }
    }


    /**
     * Bounds start at 0,0, which also removes any earlier centring offset. A side whose cached
     * size was zeroed falls back to its intrinsic size.
     */
    private fun calcScaleDrawableBounds(
        leftDrawable: Drawable?,
        topDrawable: Drawable?,
        rightDrawable: Drawable?,
        bottomDrawable: Drawable?
    ): Boolean {
        if (drawableWidth == 0 || drawableHeight == 0) {
            return false
        }
        getDrawableWidth(leftDrawable, topDrawable, rightDrawable, bottomDrawable)

        leftDrawable?.setBounds(0, 0, drawableLeftWidth, drawableLeftHeight)
        topDrawable?.setBounds(0, 0, drawableTopWidth, drawableTopHeight)
        rightDrawable?.setBounds(0, 0, drawableRightWidth, drawableRightHeight)
        bottomDrawable?.setBounds(0, 0, drawableBottomWidth, drawableBottomHeight)
        return true
    }


    /**
     * Returns false when centring is not allowed or the host has no size yet. Otherwise it
     * computes both offsets and writes them into the bounds.
     */
    private fun calcCenterDrawableBounds(
        leftDrawable: Drawable?,
        topDrawable: Drawable?,
        rightDrawable: Drawable?,
        bottomDrawable: Drawable?
    ): Boolean {
        if (!canDrawableCenter(
                leftDrawable,
                topDrawable,
                rightDrawable,
                bottomDrawable
            )
        ) {
            return false
        }

        if (host.width == 0 || host.height == 0) {
            return false
        }
        //1.计算文字的宽高
        val textWidth = host.paint.measureText(host.text.toString()).toInt()
        val fontMetricsInt = host.paint.fontMetricsInt
        val textHeight = fontMetricsInt.bottom - fontMetricsInt.top
        //2.获取drawable具体的width和height
        getDrawableWidth(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
        //3.获取drawableCompoundPadding的值。
        getDrawablePadding(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
        //4.计算文字和Drawable的位移
        val translationX =
            (host.width
                    - drawableLeftWidth
                    - drawableLeftPadding
                    - drawableRightWidth
                    - drawableRightPadding
                    - host.paddingStart
                    - host.paddingEnd
                    - textWidth) / 2

        val translationY =
            (host.height
                    - drawableTopHeight
                    - drawableTopPadding
                    - drawableBottomHeight
                    - drawableBottomPadding
                    - host.paddingTop
                    - host.paddingBottom
                    - textHeight) / 2
        logDForEffect(logTag) {
            s.d(byteArrayOf(), "") + translationX + s.d(byteArrayOf(), "") + translationY
        }
        //5.设置drawable绘制区域
        setDrawableCenterBounds(
            translationX,
            translationY,
            leftDrawable,
            topDrawable,
            rightDrawable,
            bottomDrawable
        )
        return true
    }


    /**
     * With gravity on both axes, centring is always allowed. With only vertical gravity it needs a
     * top or bottom drawable; otherwise it needs horizontal gravity and a left or right drawable.
     * Gravity.isHorizontal and isVertical only test that some gravity is set on that axis, not
     * that it is centre.
     */
    private fun canDrawableCenter(
        leftDrawable: Drawable?,
        topDrawable: Drawable?,
        rightDrawable: Drawable?,
        bottomDrawable: Drawable?
    ): Boolean {
        if (!drawableCenterEnabled()) {
            return false
        }
        val gravity = host.gravity
        val horizontal = Gravity.isHorizontal(gravity)
        val vertical = Gravity.isVertical(gravity)
        if (vertical && horizontal) {
            return true
        }

        return if (vertical) {
            topDrawable != null || bottomDrawable != null
        } else {
            //有能力可以进行横向居中
            horizontal && (leftDrawable != null || rightDrawable != null)
        }
    }


    /**
     * An empty side adds no gap to the offset sums.
     */
    private fun getDrawablePadding(
        leftDrawable: Drawable?,
        topDrawable: Drawable?,
        rightDrawable: Drawable?,
        bottomDrawable: Drawable?
    ) {
        val compoundDrawablePadding = host.compoundDrawablePadding
        drawableLeftPadding = if (leftDrawable == null) 0 else compoundDrawablePadding
        drawableTopPadding = if (topDrawable == null) 0 else compoundDrawablePadding
        drawableRightPadding = if (rightDrawable == null) 0 else compoundDrawablePadding
        drawableBottomPadding = if (bottomDrawable == null) 0 else compoundDrawablePadding
    }

    /**
     * Sets both width and height per side. An absent side becomes 0 by 0. A present side takes its
     * intrinsic value only where the cached one is 0, so a cached left width of 32 is kept even
     * for a 48-wide drawable.
     */
    private fun getDrawableWidth(
        leftDrawable: Drawable?,
        topDrawable: Drawable?,
        rightDrawable: Drawable?,
        bottomDrawable: Drawable?
    ) {
        if (leftDrawable != null) {
            if (drawableLeftWidth == 0) {
                drawableLeftWidth = leftDrawable.intrinsicWidth
            }
            if (drawableLeftHeight == 0) {
                drawableLeftHeight = leftDrawable.intrinsicHeight
            }
        } else {
            drawableLeftWidth = 0
            drawableLeftHeight = 0
        }

        if (topDrawable != null) {
            if (drawableTopWidth == 0) {
                drawableTopWidth = topDrawable.intrinsicWidth
            }
            if (drawableTopHeight == 0) {
                drawableTopHeight = topDrawable.intrinsicHeight
            }
        } else {
            drawableTopWidth = 0
            drawableTopHeight = 0
        }

        if (rightDrawable != null) {
            if (drawableRightWidth == 0) {
                drawableRightWidth = rightDrawable.intrinsicWidth
            }
            if (drawableRightHeight == 0) {
                drawableRightHeight = rightDrawable.intrinsicHeight
            }
        } else {
            drawableRightWidth = 0
            drawableRightHeight = 0
        }

        if (bottomDrawable != null) {
            if (drawableBottomWidth == 0) {
                drawableBottomWidth = bottomDrawable.intrinsicWidth
            }
            if (drawableBottomHeight == 0) {
                drawableBottomHeight = bottomDrawable.intrinsicHeight
            }
        } else {
            drawableBottomWidth = 0
            drawableBottomHeight = 0
        }
    }

    /**
     * Moves each drawable toward the text: left by +translationX, right by -translationX, top by
     * +translationY, bottom by -translationY. With offset 66, a 40-wide left drawable spans
     * 66..106 instead of 0..40.
     */
    private fun setDrawableCenterBounds(
        translationX: Int,
        translationY: Int,
        leftDrawable: Drawable?,
        topDrawable: Drawable?,
        rightDrawable: Drawable?,
        bottomDrawable: Drawable?
    ) {
        leftDrawable?.setBounds(
            translationX,
            0,
            drawableLeftWidth + translationX,
            drawableLeftHeight
        )
        topDrawable?.setBounds(
            0,
            translationY,
            drawableTopWidth,
            drawableTopHeight + translationY
        )
        rightDrawable?.setBounds(
            -translationX,
            0,
            -translationX + drawableRightWidth,
            drawableRightHeight
        )
        bottomDrawable?.setBounds(
            0,
            -translationY,
            drawableBottomWidth,
            (-translationY) + drawableBottomHeight
        )
    }

    /**
     * Writes one size into the default and into all eight per-side fields, dropping sizes cached
     * by getDrawableWidth.
     */
    private fun initDrawableSize(width: Int, height: Int) {
        drawableWidth = width
        drawableHeight = height

        drawableLeftWidth = width
        drawableRightWidth = width
        drawableTopWidth = width
        drawableBottomWidth = width

        drawableLeftHeight = height
        drawableRightHeight = height
        drawableTopHeight = height
        drawableBottomHeight = height
    }

    /**
     * Any exception during lookup, such as an unknown id, becomes null, so callers treat that side
     * as empty.
     */
    private fun getDrawable(@DrawableRes drawableId: Int): Drawable? {
        return try {
            AppCompatResources.getDrawable(host.context, drawableId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores the requested size in the per-side fields, falling back to the default when a value
     * is 0 or less, then restores the default fields. The bounds instead fall back to intrinsic
     * size. With default 48, width 24 gives 24-wide bounds and per-side width 24, while width 0
     * gives intrinsic bounds and per-side width 48.
     */
    private fun getDrawableWithSize(
        drawable: Drawable?,
        width: Float,
        height: Float
    ): Drawable? {
        val defaultWidth = drawableWidth
        val defaultHeight = drawableHeight
        initDrawableSize(if (width <= 0f) defaultWidth else width.toInt(), if (height <= 0f) defaultHeight else height.toInt())
        drawableWidth = defaultWidth
        drawableHeight = defaultHeight
        // The per-side fields above are updated even when the drawable is null.
        if (drawable == null) {
            return null
        }
        drawable.setBounds(
            0,
            0,
            if (width <= 0f) drawable.intrinsicWidth else width.toInt(),
            if (height <= 0f) drawable.intrinsicHeight else height.toInt()
        )
        return drawable
    }

    /**
     * Posting runs requestLayout later on the host's queue instead of inside the current call, for
     * example from the constructor.
     */
    private fun notifyChanged() {
        if (!drawableCenterEnabled()) {
            return
        }
        host.post {
            host.requestLayout()
        }
    }
}
