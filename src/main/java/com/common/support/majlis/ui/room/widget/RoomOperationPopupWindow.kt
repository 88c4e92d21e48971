/*
 * Shows a popup of room operations as text rows, each built from a RoomOperationBean and anchored
 * below a view with an arrow pointing at that view's center. Each show call rebuilds the rows via
 * initView and measures the content to get its width. It then drops the window centered under the
 * anchor and shifts the arrow when the screen edge has pushed the window sideways. Tapping a row
 * runs its listener and then dismisses the popup.
 */
package com.common.support.majlis.ui.room.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisPopupRoomOperationBinding
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.setPaddingStart

/**
 * 房间操作弹窗
 */
open class RoomOperationPopupWindow(
    private val context: Context, private val operations: List<RoomOperationBean>
) : BasePopupWindow(context) {

    private val binding = MajlisPopupRoomOperationBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
    }

    /**
     * Open so subclasses can change how rows are built; clearing first keeps repeated show calls
     * from stacking duplicate rows.
     */
    open fun initView(context: Context, binding: MajlisPopupRoomOperationBinding) {
        binding.llContent.removeAllViews()
        operations.forEach { bean ->
            val operationView = createOperationView(context, bean)
            binding.llContent.addView(operationView)
            operationView.unifiedClick {
                bean.clickListener.invoke()
                dismiss()
            }
        }
    }

    private fun createOperationView(context: Context, data: RoomOperationBean): View {
        return EffectTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getDP(50)).apply {
                marginStart = getDP(20)
                marginEnd = getDP(20)
            }
            // A resId of 0 means no icon, so the text is centered; otherwise the icon sits at the
            // start and the text follows it.
            if (data.resId != 0) {
                setDrawableStartWithSize(data.resId, getDP(23))
                compoundDrawablePadding = getDP(8)
                setPaddingStart(getDP(10))
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                gravity = Gravity.CENTER
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, data.textSize)
            setTextColor(color(R.color.majlis_FFFFFFFF))
            text = data.content
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    fun show(anchor: View) {
        initView(context, binding)
        // Measuring with unspecified specs gives the content's natural width, which is needed
        // before showing so the window can be centered on the anchor.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            ),
        )
        val windowWidth = binding.root.measuredWidth
        val gravity = if (isRtlLayout()) Gravity.END else Gravity.START
        showAsDropDown(
            anchor, anchor.width / 2 - windowWidth / 2, getDP(10), gravity
        )

        // 箭头对准锚点中心，弹窗被屏幕边缘挤压时修正箭头偏移
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val screenWidth = ScreenUtils.screenWidth
        val centerX = location[0] + anchor.width / 2
        // Example: with a 200px wide window the arrow starts at 100 minus half of 16dp. If the
        // anchor center is at x=60, the window would overhang the left edge by 40, so arrowStart
        // drops by 40. If the center is at 1000 on a 1080 screen, the right overhang of 20 adds
        // 20.
        var arrowStart = windowWidth / 2 - getDP(16) / 2
        if (centerX - windowWidth / 2 < 0) {
            arrowStart += (centerX - windowWidth / 2)
        } else if (centerX + windowWidth / 2 - screenWidth > 0) {
            arrowStart += (centerX + windowWidth / 2 - screenWidth)
        }
        binding.ivArrow.apply {
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            if (isRtlLayout()) {
                layoutParams.gravity = Gravity.END
                layoutParams.marginEnd = arrowStart
            } else {
                layoutParams.gravity = Gravity.START
                layoutParams.marginStart = arrowStart
            }
            this.layoutParams = layoutParams
        }
    }
}
