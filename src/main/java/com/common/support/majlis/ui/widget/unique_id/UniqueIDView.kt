/*
 * A FrameLayout that shows a numeric ID as a row of per-digit images, framed by background and
 * foreground animations, with a level badge before it and an optional icon after it. init builds
 * the child tree once from the XML attributes. setUniqueId splits the number into decimal digits,
 * sizes every layer from the ID height and fills the row through UniqueIdResUtils. onMeasure and
 * onLayout then place badge, digit container and end icon side by side, mirrored in RTL, and
 * reserve only padding when the level is NONE. setUniqueId reads the ID height at call time, so
 * the height should be set first.
 */
package com.common.support.majlis.ui.widget.unique_id

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.utils.getDP
import com.common.support.utils.widget.isRtl
import kotlin.math.max

/**
 * 用户唯一id view
 *
 */
class UniqueIDView : FrameLayout {

	/**
	 * NONE hides the content; onMeasure and onLayout read this field to pick their path.
	 */
	private var mIdLevel: UniqueIdLevelType = UniqueIdLevelType.NONE
	private var mIdNum: Long = 0
	/**
	 * Pixel height of one digit image; 0 means unset, and then applySize is skipped.
	 */
	private var mIdHeight = 0
	private lateinit var mIdBgSvga: MajlisSVGAImageView
	private lateinit var mIdSvga: MajlisSVGAImageView
	private lateinit var mIdFrontSvga: MajlisSVGAImageView
	private lateinit var mIdsContainer: FrameLayout
	private lateinit var mLlImgIds: LinearLayout

	/**
	 * Null when no end icon is set; the end gap is then left out of width and position sums.
	 */
	private var mDrawableEnd: ImageView? = null

	// 背景/前景层相对 idHeight 的高度倍率
	private val contentBgHFactor = 2.0f   // bg 高 = idHeight * 2.0

	private val contentFrontHFactor = 2.4f   // front 高 = idHeight * 2.4

	// UniqueID badgeView 宽高为 idHeight 的 1.6 倍
	private val badgeSizeFactor = 1.6f   // badge 宽=高 = idHeight * 1.6

	// badge 与数字容器之间的水平间距（负值为重叠）
	private val badgeGapPx: Int
		get() = -getDP(6)

	// 数字区域左右两侧 padding（防左右 badge 遮挡）
	private val numberHPaddingPx: Int
		get() = getDP(8)

	// DrawableEnd 与主 idsView 之间的间距
	private var mDrawableEndGapPx: Int = getDP(2)

	constructor(context: Context) : super(context) {
		init(context, null)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(context, attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
		context, attrs, defStyle
	) {
		init(context, attrs)
	}

	/**
	 * Reads attributes first so mIdHeight and the end icon are known before children are built;
	 * children are then added in drawing order.
	 */
	private fun init(context: Context, attrs: AttributeSet?) {
		var drawableEndRes = 0
		attrs?.let {
			val ta = context.obtainStyledAttributes(
				it, R.styleable.UniqueIdView
			)
			try {
				if (ta.hasValue(R.styleable.UniqueIdView_uiv_idHeight)) {
					mIdHeight = ta.getDimensionPixelSize(
						R.styleable.UniqueIdView_uiv_idHeight, 0
					)
				}
				drawableEndRes = ta.getResourceId(R.styleable.UniqueIdView_uiv_drawableEnd, 0)
				// Falls back to 2dp, the same default as the field initializer.
				mDrawableEndGapPx = ta.getDimensionPixelSize(
					R.styleable.UniqueIdView_uiv_drawableEndGap, getDP(2)
				)
			} finally {
				// Recycled in finally so the TypedArray is released even if a read throws.
				ta.recycle()
			}
		}

		// 数字容器（程序化）
		mIdsContainer = FrameLayout(context).apply {
			// Width and height are placeholders; setIdsView overwrites them with the computed
			// sizes.
			layoutParams = MarginLayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
			)
			visibility = VISIBLE
		}
		addView(mIdsContainer)

		mIdBgSvga = MajlisSVGAImageView(context).apply {
			scaleType = ImageView.ScaleType.FIT_XY
			layoutParams = LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
			)
		}
		// Added first, so the background draws beneath the digit row.
		mIdsContainer.addView(mIdBgSvga)

		mLlImgIds = LinearLayout(context).apply {
			orientation = LinearLayout.HORIZONTAL
			// Forced to LTR so the digits keep their numeric order in RTL locales; only the
			// decoration layers are mirrored.
			layoutDirection = View.LAYOUT_DIRECTION_LTR
			layoutParams = FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
			)
		}
		mIdsContainer.addView(mLlImgIds)

		mIdFrontSvga = MajlisSVGAImageView(context).apply {
			scaleType = ImageView.ScaleType.FIT_XY
			layoutParams = LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
			)
		}
		// Added last, so the foreground layer draws over the digits.
		mIdsContainer.addView(mIdFrontSvga)

		// 独立 badge IV（程序化）—— 尺寸 = idHeight 的 1.6 倍（见 applySize）
		mIdSvga = MajlisSVGAImageView(context).apply {
			layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
		}
		// Added to the outer frame after the container, so the badge draws on top where the
		// negative gap makes them overlap.
		addView(mIdSvga)

		// 可选 DrawableEnd（最右侧）
		if (drawableEndRes != 0) {
			ensureDrawableEnd(drawableEndRes)
		}

		if (mIdHeight > 0) applySize()
	}

	/**
	 * Creates the ImageView only on first use; later calls only swap its image.
	 */
	private fun ensureDrawableEnd(@androidx.annotation.DrawableRes drawableRes: Int) {
		if (mDrawableEnd == null) {
			mDrawableEnd = ImageView(context).apply {
				scaleType = ImageView.ScaleType.FIT_CENTER
				layoutParams = LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
				)
			}
			addView(mDrawableEnd)
		}
		mDrawableEnd!!.setImageResource(drawableRes)
	}

	/**
	 * 动态设置 / 清除最右侧 DrawableEnd 资源
	 */
	fun setDrawableEnd(@androidx.annotation.DrawableRes resId: Int) {
		// 0 removes the view and clears the reference, so measuring and layout drop both its width
		// and its gap.
		if (resId == 0) {
			mDrawableEnd?.let { removeView(it) }
			mDrawableEnd = null
		} else {
			ensureDrawableEnd(resId)
		}
		requestLayout()
	}

	/**
	 * Only the badge is resized here; the digits and layers keep their old size until setUniqueId
	 * runs with a different id or level. A non-positive value is stored but not applied.
	 */
	fun setIdHeight(idHighPx: Int) {
		mIdHeight = idHighPx
		if (idHighPx > 0) {
			applySize()
		}
	}

	// badge 的像素尺寸 = idHeight * badgeSizeFactor
	private fun applySize() {
		// For idHeight 20 the badge is 32x32; coerceAtLeast(1) keeps it from collapsing to 0.
		val badgeSizePx = (mIdHeight * badgeSizeFactor).toInt().coerceAtLeast(1)
		val lp = mIdSvga.layoutParams as LayoutParams
		lp.width = badgeSizePx
		lp.height = badgeSizePx
		requestLayout()
	}

	fun setUniqueId(id: Long, level: UniqueIdLevelType) {
		// Repeated calls with the same id and level do nothing, so they also do not pick up a
		// changed height.
		if (mIdNum == id && mIdLevel == level) return
		mIdNum = id
		mIdLevel = level

		if (mIdHeight > 0) applySize()

		// 等级为 NONE：隐藏 badge + 数字区
		if (level == UniqueIdLevelType.NONE) {
			// GONE children plus the NONE branch in onMeasure leave the view only its padding.
			mIdSvga.visibility = GONE
			mIdsContainer.visibility = GONE
			requestLayout()
			return
		}

		// 其他等级：显示 badge + 数字区
		mIdSvga.visibility = VISIBLE
		mIdsContainer.visibility = VISIBLE
		UniqueIdResUtils.showIdIconByUniqueIdLevel(mIdSvga, level)

		// 按十进制位从高到低拆分 id
		val idArray = IntArray(id.toString().length)
		// The loop never runs for 0 because rest > 0 fails at once, so the single digit is set
		// here.
		if (id == 0L) {
			idArray[0] = 0
		} else {
			var rest = id
			var index = idArray.size - 1
			while (rest > 0L && index >= 0) {
				idArray[index] = (rest % 10).toInt()
				rest /= 10
				index--
			}
		}
		val idsWidth = getDigitsWidth(mIdHeight, idArray).toInt()
		// Padding is added on both sides, so digits 60px wide at density 2 give a 92px container.
		val bgWidth = idsWidth + numberHPaddingPx * 2
		setIdsView(mIdHeight, idsWidth, bgWidth, idArray, level)
	}

	private fun setIdsView(
		idHeight: Int,
		idsWidth: Int,
		idWidthContainer: Int,
		idArray: IntArray,
		style: UniqueIdLevelType
	) {
		// Clears the digit views from a previous ID before adding new ones.
		mLlImgIds.removeAllViews()

		// 各容器高度基于 idHeight
		// bg   = idHeight * contentBgHFactor
		// main = idHeight
		// front= idHeight * contentFrontHFactor
		val bgH = (idHeight * contentBgHFactor).toInt().coerceAtLeast(idHeight)
		val mainH = idHeight
		val frontH = (idHeight * contentFrontHFactor).toInt().coerceAtLeast(idHeight)

		// 更新容器/bg/front 尺寸
		mIdsContainer.layoutParams.width = idWidthContainer
		mIdsContainer.layoutParams.height = frontH
		mIdBgSvga.layoutParams.width = idWidthContainer
		mIdBgSvga.layoutParams.height = bgH
		mIdFrontSvga.layoutParams.width = idWidthContainer
		mIdFrontSvga.layoutParams.height = frontH
		// Matches the padding added into idWidthContainer, so the digits fill exactly idsWidth
		// between the two paddings.
		mLlImgIds.setPadding(numberHPaddingPx, 0, numberHPaddingPx, 0)

		// 背景光效层：无资源时占位但隐藏
		val bgAnim = UniqueIdResUtils.getBgLightAnimNameByUniqueIdLevel(style)
		if (android.text.TextUtils.isEmpty(bgAnim)) {
			// INVISIBLE rather than GONE keeps the layer's size in place when there is no
			// animation.
			mIdBgSvga.visibility = INVISIBLE
		} else {
			mIdBgSvga.visibility = VISIBLE
			mIdBgSvga.setAnimation(bgAnim)
		}

		// 前景装饰层：无动效资源时占位但隐藏
		val frontAnim = UniqueIdResUtils.getFrontIdNumAnim(style)
		if (android.text.TextUtils.isEmpty(frontAnim)) {
			mIdFrontSvga.visibility = INVISIBLE
		} else {
			mIdFrontSvga.visibility = VISIBLE
			mIdFrontSvga.setAnimation(frontAnim)
		}

		// 数字
		idArray.forEach { value ->
			val width = UniqueIdResUtils.getIdEachWight(mainH, value)
			val imageView = ImageView(context).apply {
				layoutParams = LinearLayout.LayoutParams(width, mainH)
				scaleType = ImageView.ScaleType.FIT_XY
				setImageResource(UniqueIdResUtils.getIdImgRes(value, style))
			}
			mLlImgIds.addView(imageView)
		}

		// RTL: bgSvga 水平翻转
		if (isRtl(this)) {
			mIdBgSvga.scaleX = -1f
		} else {
			mIdBgSvga.scaleX = 1f
		}

		// RTL: frontSvga 也水平翻转
		if (isRtl(this)) {
			mIdFrontSvga.scaleX = -1f
		} else {
			mIdFrontSvga.scaleX = 1f
		}

		requestLayout()
	}

	/**
	 * 数字总宽
	 */
	private fun getDigitsWidth(idHeight: Int, idArray: IntArray): Float {
		// Sums each digit's width for the given height; an empty array gives 0.
		var allWidth = 0f
		idArray.forEach { value ->
			allWidth += UniqueIdResUtils.getIdEachWight(idHeight, value)
		}
		return allWidth
	}

	/**
	 * ⚠️ 有id透传时：整体宽 = padding×2 + [badgeView + gap + (idsContainer + dpGap + drawableEnd)]
	 * ⚠️ 无id透传时：整体宽 = padding×2
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// With no ID the size is just the padding, resolved against the parent's spec.
		val isNoId = mIdLevel == UniqueIdLevelType.NONE
		if (isNoId) {
			// 无id透传：整体宽 = padding×2
			val noIdW = paddingLeft + paddingRight
			val noIdH = paddingTop + paddingBottom
			setMeasuredDimension(
				resolveSize(noIdW, widthMeasureSpec),
				resolveSize(noIdH, heightMeasureSpec),
			)
			return
		}

		// 重新测量各子视图
		measureChildWithMargins(mIdSvga, widthMeasureSpec, 0, heightMeasureSpec, 0)
		measureChildWithMargins(mIdsContainer, widthMeasureSpec, 0, heightMeasureSpec, 0)
		mDrawableEnd?.let { measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0) }

		val badgeW = mIdSvga.measuredWidth
		val badgeH = mIdSvga.measuredHeight
		val containerW = mIdsContainer.measuredWidth
		val containerH = mIdsContainer.measuredHeight
		val drawableEndW = mDrawableEnd?.measuredWidth ?: 0
		val drawableEndH = mDrawableEnd?.measuredHeight ?: 0
		val dpGapW = if (mDrawableEnd != null) mDrawableEndGapPx else 0
		// At density 2: badge 32, gap −12, container 92 and no end icon give a content width of
		// 112.
		val contentTotalW = badgeW + badgeGapPx + containerW + dpGapW + drawableEndW
		// Height is the tallest child; each child is centered vertically within it in onLayout.
		val contentH = max(badgeH, max(containerH, drawableEndH))

		val totalWidth = paddingLeft + contentTotalW + paddingRight
		val totalHeight = paddingTop + contentH + paddingBottom
		setMeasuredDimension(
			resolveSize(totalWidth, widthMeasureSpec),
			resolveSize(totalHeight, heightMeasureSpec),
		)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		val isNoId = mIdLevel == UniqueIdLevelType.NONE
		// With no ID nothing is placed, matching the padding-only size from onMeasure.
		if (isNoId) {
			// 无id：不摆放子视图
			return
		}

		val w = r - l
		val h = b - t

		// 有效区域（剔除 padding）
		val contentW = w - paddingLeft - paddingRight
		val contentH = h - paddingTop - paddingBottom

		val badgeW = mIdSvga.measuredWidth
		val badgeH = mIdSvga.measuredHeight
		val containerW = mIdsContainer.measuredWidth
		val containerH = mIdsContainer.measuredHeight
		val drawableEndW = mDrawableEnd?.measuredWidth ?: 0
		val drawableEndH = mDrawableEnd?.measuredHeight ?: 0
		val dpGapW = if (mDrawableEnd != null) mDrawableEndGapPx else 0
		// Recomputed with the same formula as onMeasure; the two must stay in step or the content
		// will not center.
		val contentTotalW = badgeW + badgeGapPx + containerW + dpGapW + drawableEndW

		// 水平起始：居中于有效区域
		val startX = paddingLeft + ((contentW - contentTotalW) / 2).coerceAtLeast(0)
		// 垂直基线：居中于有效区域
		val badgeTop = paddingTop + ((contentH - badgeH) / 2).coerceAtLeast(0)
		val containerTop = paddingTop + ((contentH - containerH) / 2).coerceAtLeast(0)
		val drawableEndTop = paddingTop + ((contentH - drawableEndH) / 2).coerceAtLeast(0)

		val rtl = isRtl(this)

		if (!rtl) {
			// 顺序：badgeView → [gap] → idsContainer → [dpGap] → drawableEnd
			val badgeLeft = startX
			val badgeRight = badgeLeft + badgeW
			mIdSvga.layout(badgeLeft, badgeTop, badgeRight, badgeTop + badgeH)

			// The negative gap starts the container inside the badge's right edge, making them
			// overlap.
			val containerLeft = badgeRight + badgeGapPx
			val containerRight = containerLeft + containerW
			mIdsContainer.layout(
				containerLeft, containerTop, containerRight, containerTop + containerH
			)

			if (mDrawableEnd != null) {
				val endLeft = containerRight + dpGapW
				val endRight = endLeft + drawableEndW
				mDrawableEnd!!.layout(endLeft, drawableEndTop, endRight, drawableEndTop + drawableEndH)
			}
		} else {
			// RTL 镜像：drawableEnd → [gap] → idsContainer → [gap] → badgeView
			var cursor = startX
			// DrawableEnd 最左
			if (mDrawableEnd != null) {
				val endRight = cursor + drawableEndW
				mDrawableEnd!!.layout(cursor, drawableEndTop, endRight, drawableEndTop + drawableEndH)
				cursor = endRight + dpGapW
			}
			// 中间 idsContainer
			val containerLeft = cursor
			val containerRight = containerLeft + containerW
			mIdsContainer.layout(
				containerLeft, containerTop, containerRight, containerTop + containerH
			)
			// The badge overlaps the container's right edge here, mirroring the LTR overlap.
			cursor = containerRight + badgeGapPx
			// 最右 badgeView
			val badgeLeft = cursor
			val badgeRight = badgeLeft + badgeW
			mIdSvga.layout(badgeLeft, badgeTop, badgeRight, badgeTop + badgeH)
		}
	}
}
