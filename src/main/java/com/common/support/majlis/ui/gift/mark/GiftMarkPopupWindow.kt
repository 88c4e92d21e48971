/*
 * Shows a small colored label bubble with an arrow above an anchor view, tinted by the gift's mark
 * type. The init block picks a color resource from the model's flags, paints the text background
 * with it, measures the content and caps the popup width at half the screen width. show() then
 * places the popup above the anchor and keeps it on screen. It moves the arrow under the anchor's
 * center and pins the text to one edge when the anchor sits near a screen edge, swapping
 * constraints in right-to-left layouts. The matched color also gates show(): with no matched flag
 * the popup never appears.
 */
package com.common.support.majlis.ui.gift.mark

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisPopupSendGiftMarkBinding
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.endMargin
import com.common.support.utils.widget.startMargin

import ijiami_majlis.s.s.s

class GiftMarkPopupWindow(
    private val context: Context,
    private val model: GiftModel,
    private val content: String,
) : BasePopupWindow(context) {

    private val binding = MajlisPopupSendGiftMarkBinding.inflate(LayoutInflater.from(context))

    /**
     * Color resource for the gift's mark type; ID_NULL means no flag matched.
     */
    private var curColor: Int = Resources.ID_NULL

    override fun getRootView(): ConstraintLayout {
        return binding.root
    }

    init {
        contentView = binding.root
        // The bubble itself takes no touch events.
        isTouchable = false
        isOutsideTouchable = true

        // The first true flag wins, so a gift that is both an activity and a week-star gift gets
        // the activity color.
        curColor = when {
            model.isActivity -> R.color.majlis_FF3CA7EA
            model.isWeekStar -> R.color.majlis_FF4DC385
            model.isCustomized -> R.color.majlis_FF785DF7
            model.isMusic -> R.color.majlis_FFCE58E5
            model.isGlobal -> R.color.majlis_FFF1A32D
            model.isLuckGift -> R.color.majlis_FC170
            else -> Resources.ID_NULL
        }

        binding.ivArrow.setImageResource(curColor)

        binding.tvContent.apply {
            text = content
            background = GradientDrawable().apply {
                // Rounded 4dp corners, converted to pixels.
                cornerRadius = getDP(4).toFloat()
                // A gift without any mark has no color resource to resolve
                if (curColor != Resources.ID_NULL) {
                    setColor(ContextCompat.getColor(context, curColor))
                }
                shape = GradientDrawable.RECTANGLE
            }
        }.text = content

        // Measuring up front fills measuredWidth and measuredHeight, so the width below and the y
        // offset in show() can use them before the popup is attached.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val maxW = ScreenUtils.getAppScreenWidth() / 2
        // The width is capped at half the screen, so the clamp range in show() is never empty.
        width = contentView.measuredWidth.coerceAtMost(maxW)
    }

    fun show(anchor: View?) {
        // Gifts with no mark type get no bubble.
        if (curColor == Resources.ID_NULL) {
            return
        }

        if (anchor == null) {
            return
        }

        val anchorLoc = IntArray(2)
        // Window coordinates, which match the frame showAtLocation uses with NO_GRAVITY.
        anchor.getLocationInWindow(anchorLoc)
        val anchorX = anchorLoc[0]

        val screenW = ScreenUtils.getAppScreenWidth()

        val horizontalMargin = getDP(12)

        val arrowCenterX = anchorX + anchor.measuredWidth / 2
        // Centers the popup on the anchor and clamps it into [0, screenW - width]. Example: anchor
        // at 100 with width 40 gives center 120; with popup width 300, 120 - 150 = -30 is clamped
        // to 0.
        val x = (arrowCenterX - width / 2).coerceIn(0, screenW - width)
        // Popup sits directly above the anchor
        val y = anchorLoc[1] - contentView.measuredHeight

        // Distance from the popup's left edge to the arrow, less half of the 12dp margin.
        // Continuing the example, if 12dp is 36px: 120 - 18 - 0 = 102.
        val arrowOffset = arrowCenterX - (horizontalMargin / 2) - x

        if (isRtlLayout) {
            (binding.ivArrow.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.startToStart = ConstraintLayout.LayoutParams.UNSET
                this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            binding.ivArrow.endMargin(arrowOffset)
        } else {
            binding.ivArrow.startMargin(arrowOffset)
        }

        // The anchor lies within half a popup width of the left edge, so the text is pinned to the
        // left side (start in LTR, end in RTL) rather than centered.
        if (anchorX < width / 2) {
            (binding.tvContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (isRtlLayout) {
                    this.startToStart = ConstraintLayout.LayoutParams.UNSET
                    this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    this.endToEnd = ConstraintLayout.LayoutParams.UNSET
                }
            }
        }

        // The mirror case for the right edge: the text is pinned to the right side.
        if (anchorX > screenW - width / 2) {
            (binding.tvContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (isRtlLayout) {
                    this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    this.endToEnd = ConstraintLayout.LayoutParams.UNSET
                } else {
                    this.startToStart = ConstraintLayout.LayoutParams.UNSET
                    this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
        }

        // Debug log of the computed x, y and arrow offset.
        logD(logTag) {
            s.d(byteArrayOf(), "") + x +
                s.d(byteArrayOf(), "") + y +
                s.d(byteArrayOf(), "") + arrowOffset
        }

        // Zero selects no window animation, so the bubble appears at once.
        animationStyle = 0

        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

}
