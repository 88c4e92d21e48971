/*
 * Runs a two-step guide dialog over the room. A hollow-out background leaves a cut-out over the
 * first target, with a tip and an arrow placed under it, and the first tap moves the cut-out to
 * the second target. The second tap dismisses the dialog and runs the caller's callback.
 * clickCount ties the tap handler to these steps, and targetView1Index is the target's slot in
 * rows of five, flipped in place for RTL.
 */
package com.common.support.majlis.ui.room.guide

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.base.BaseGuideDialog
import com.common.support.majlis.ui.databinding.MajlisDialogRoomGuideBinding
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.HollowOutView
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP

internal class RoomGuideDialog() : BaseGuideDialog<MajlisDialogRoomGuideBinding>() {

    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }

    /**
     * This counts the taps left: 2 means the first step is showing, 1 the second, and the tap that
     * brings it to 0 closes the dialog.
     */
    private var clickCount = 2
    private lateinit var targetView1: View
    private var targetView1Index = 0
    private lateinit var targetView2: View
    private lateinit var onDismiss: () -> Unit

    /**
     * Only this constructor sets the lateinit fields, so a dialog made with the no-arg constructor
     * reports false from isInitialized.
     */
    constructor(
        targetView1: View, targetView1Index: Int, targetView2: View,
        onDismiss: () -> Unit
    ) : this() {
        this.targetView1 = targetView1
        this.targetView1Index = targetView1Index
        this.targetView2 = targetView2
        this.onDismiss = onDismiss
    }

    override fun isInitialized(): Boolean {
        return this::targetView1.isInitialized
    }

    override fun onShow() {
        super.onShow()
        // Runs showMicGuide 10 ms later through the root view's message queue, not directly inside
        // onShow.
        binding.root.postDelayed({
            showMicGuide()
        }, 10)
    }

    private fun showMicGuide() {
        binding.tvTip1.visibility = View.VISIBLE
        binding.tvTip1Indicator.visibility = View.VISIBLE
        binding.tvTip2.visibility = View.GONE


        val targetView1RectF = getTargetViewRectF(targetView1)
        val dataList = listOf(
            HollowOutView.HollowInfo(
                targetView1RectF,
                30f.getDP()
            )
        )
        binding.viewBg.setDataList(dataList)

        // 阿语环境下, 每行五个位置的列序镜像
        if (isRtlLayout()) {
            // This mirrors the column within its row of five. In the first row 1 becomes 3, and in
            // the second row (5 to 9) 6 becomes 8.
            targetView1Index = when {
                targetView1Index < 5 -> 4 - targetView1Index
                else -> 14 - targetView1Index
            }
        }

        val minSpace = 4.getDP()
        // The tip text may be up to four target widths wide; for a 200 px target, maxWidth is 800
        // px.
        val maxWidth = targetView1RectF.width().times(4)

        // 提示文字的左右边距: 一侧固定, 另一侧为剩余宽度
        val startSpaceInEnglish: Int
        val endSpaceInEnglish: Int
        // The outer columns 0 and 4 keep 10dp on their near screen edge, and columns 1 and 3 keep
        // 20dp. The other side gets what is left: on a 1080 px screen with maxWidth 800 and 10dp
        // equal to 30 px, column 0 gets start 30 and end 250. The middle column gets no side
        // margins.
        when {
            targetView1Index % 5 == 0 -> {
                startSpaceInEnglish = 10.getDP()
                endSpaceInEnglish = ScreenUtils.getScreenWidth() - startSpaceInEnglish - maxWidth.toInt()
            }

            targetView1Index % 5 == 4 -> {
                endSpaceInEnglish = 10.getDP()
                startSpaceInEnglish = ScreenUtils.getScreenWidth() - endSpaceInEnglish - maxWidth.toInt()
            }

            targetView1Index % 5 == 1 -> {
                startSpaceInEnglish = 20.getDP()
                endSpaceInEnglish = ScreenUtils.getScreenWidth() - startSpaceInEnglish - maxWidth.toInt()
            }

            targetView1Index % 5 == 3 -> {
                endSpaceInEnglish = 20.getDP()
                startSpaceInEnglish = ScreenUtils.getScreenWidth() - endSpaceInEnglish - maxWidth.toInt()
            }

            else -> {
                startSpaceInEnglish = 0
                endSpaceInEnglish = 0
            }
        }


        val dvWidth = binding.tvTip1Indicator.drawable.intrinsicWidth
        val dvHeight = binding.tvTip1Indicator.drawable.intrinsicHeight

        val tvTip1IndicatorLayoutParams =
            binding.tvTip1Indicator.layoutParams as ConstraintLayout.LayoutParams


        // The arrow sits 4dp below the bottom of the target's rectangle.
        tvTip1IndicatorLayoutParams.topMargin =
            (targetView1RectF.bottom + minSpace).toInt()

        if (isRtlLayout()) {
            // In RTL the same horizontal offset is applied as an end margin, with the arrow tied
            // to the parent's end instead of its start.
            tvTip1IndicatorLayoutParams.marginEnd =
                (targetView1RectF.left + 0.5 * (targetView1RectF.width() - dvWidth)).toInt()
            tvTip1IndicatorLayoutParams.startToStart = ConstraintSet.UNSET
            tvTip1IndicatorLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        } else {
            // Left edge plus half the leftover width centres the arrow's drawable under the
            // target: for a 200 px target and a 40 px drawable, the margin is left + 80.
            tvTip1IndicatorLayoutParams.marginStart =
                (targetView1RectF.left + 0.5 * (targetView1RectF.width() - dvWidth)).toInt()
            tvTip1IndicatorLayoutParams.startToStart = ConstraintSet.PARENT_ID
            tvTip1IndicatorLayoutParams.endToEnd = ConstraintSet.UNSET
        }

        binding.tvTip1Indicator.layoutParams = tvTip1IndicatorLayoutParams

        binding.tvTip1.maxWidth = maxWidth.toInt()
        val tvTip1LayoutParams = binding.tvTip1.layoutParams as ConstraintLayout.LayoutParams
        // The text starts just below the arrow: target bottom, plus the 4dp gap, plus the
        // drawable's height.
        tvTip1LayoutParams.setMargins(
            startSpaceInEnglish,
            (targetView1RectF.bottom + minSpace + dvHeight).toInt(),
            endSpaceInEnglish,
            0
        )
        binding.tvTip1.layoutParams = tvTip1LayoutParams


    }


    /**
     * The second step hides the first tip and arrow and moves the single cut-out to targetView2,
     * using a 25dp value instead of 30dp.
     */
    private fun showMsgGuide() {
        binding.tvTip1.visibility = View.GONE
        binding.tvTip1Indicator.visibility = View.GONE
        binding.tvTip2.visibility = View.VISIBLE
        binding.tvTip2Indicator.visibility = View.VISIBLE

        val targetView2RectF = getTargetViewRectF(targetView2)
        val dataList = listOf(
            HollowOutView.HollowInfo(
                targetView2RectF,
                25f.getDP()
            )
        )
        binding.viewBg.setDataList(dataList)
    }

    override fun initView() {
    }


    override fun initEvent() {
        binding.root.unifiedClick {
            // The first tap takes the count from 2 to 1, switches to the message step and logs the
            // mic event. The next tap takes it to 0, dismisses the dialog and logs the message
            // event.
            clickCount--
            if (clickCount == 1) {
                showMsgGuide()
                trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_GUIDE_MIC_ON)
            } else {
                dismiss()
                trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_GUIDE_MESSAGE_TEXT)
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogRoomGuideBinding {
        return MajlisDialogRoomGuideBinding.inflate(inflater, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's callback runs after the base dismiss handling.
        onDismiss.invoke()
    }

}
