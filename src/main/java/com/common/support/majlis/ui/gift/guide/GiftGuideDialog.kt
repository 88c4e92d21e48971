/*
 * Runs a three-step guide that highlights one target view at a time by passing its rectangle as a
 * hollow-out area to the background view, with a matching tip text and indicator for each step.
 * Step 1 is drawn just after the dialog shows. Each tap on the root lowers a counter, logs a click
 * event and moves to the next step; the third tap dismisses the dialog.
 */
package com.common.support.majlis.ui.gift.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.base.BaseGuideDialog
import com.common.support.majlis.ui.databinding.MajlisDialogRoomGuideGiftBinding
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.HollowOutView
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.visible

/**
 * 礼物操作引导
 */
class GiftGuideDialog() :
    BaseGuideDialog<MajlisDialogRoomGuideGiftBinding>() {
    /**
     * The target views can only be set here; with the no-argument constructor they stay
     * uninitialized.
     */
    constructor (targetView1: View, targetView2: View, targetView3: View) : this() {
        this.targetView1 = targetView1
        this.targetView2 = targetView2
        this.targetView3 = targetView3
    }

    private val trackEventEngine: TrackEventEngine by lazy {
        MajlisCoreEngine.trackEventEngine
    }
    private lateinit var targetView1: View
    private lateinit var targetView2: View
    private lateinit var targetView3: View

    /**
     * Checking only targetView1 is enough because the secondary constructor assigns all three
     * together.
     */
    override fun isInitialized(): Boolean = this::targetView1.isInitialized

    override fun initView() {

    }

    override fun onShow() {
        super.onShow()
        // Step 1 is posted to the root view and runs 10 ms later, not inside onShow itself.
        binding.root.postDelayed({ showStep1() }, 10L)
    }

    private fun showStep1() {
        // The indicator points the other way in right-to-left layouts: 90 degrees there, 270
        // otherwise.
        binding.ivTip1Indicator.rotation = if (isRtlLayout) 90f else 270f
        binding.tvTip1.visible()
        binding.ivTip1Indicator.visible()
        binding.tvTip2.gone()
        binding.ivTip2Indicator.gone()
        binding.tvTip3.gone()
        binding.ivTip3Indicator.gone()
        val targetViewRectF = getTargetViewRectF(targetView1)
        // Step 1 uses a 4 dp corner radius for the hole; steps 2 and 3 use 30 dp.
        binding.viewBg.setDataList(
            listOf(
                HollowOutView.HollowInfo(
                    targetViewRectF,
                    getDP(4f)
                )
            )
        )
        // The start margin puts the tip 15 dp past the target's far edge. In right-to-left layouts
        // the start edge is the right side of the screen, so the margin is screen width minus the
        // target's left. For example, with a 1080 px screen, a left of 900 and 15 dp at 45 px, the
        // margin is 45 + 180 = 225.
        val targetViewMarginStart = if (isRtlLayout) {
            getDP(15) + ScreenUtils.getAppScreenWidth() - targetViewRectF.left
        } else {
            getDP(15) + targetViewRectF.right
        }.toInt()

        binding.tvTip1.startMargin(targetViewMarginStart)
    }

    private fun showStep2() {
        binding.tvTip1.gone()
        binding.ivTip1Indicator.gone()
        binding.tvTip2.visible()
        binding.ivTip2Indicator.visible()
        binding.tvTip3.gone()
        binding.ivTip3Indicator.gone()
        val targetViewRectF = getTargetViewRectF(targetView2)
        binding.viewBg.setDataList(
            listOf(
                HollowOutView.HollowInfo(
                    targetViewRectF,
                    getDP(30f)
                )
            )
        )
    }

    private fun showStep3() {
        binding.tvTip1.gone()
        binding.ivTip1Indicator.gone()
        binding.tvTip2.gone()
        binding.ivTip2Indicator.gone()
        binding.tvTip3.visible()
        binding.ivTip3Indicator.visible()
        val targetViewRectF = getTargetViewRectF(targetView3)
        binding.viewBg.setDataList(
            listOf(
                HollowOutView.HollowInfo(
                    targetViewRectF,
                    getDP(30f)
                )
            )
        )
    }

    /**
     * The counter starts at 3 and is decremented before it is compared. The first tap gives 2
     * (step 2), the second gives 1 (step 3), and the third gives 0, which falls to else and
     * dismisses.
     */
    private var clickCount = 3
    override fun initEvent() {
        binding.root.unifiedClick {
            when (--clickCount) {
                2 -> {
                    trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_GUIDE_SEND_GIFT)
                    showStep2()
                }

                1 -> {
                    trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_GUIDE_RECEIVE_GIFT)
                    showStep3()
                }

                else -> {
                    trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_GUIDE_SEND_GIFT_BUTTON)
                    dismiss()
                }
            }
        }
    }

    /**
     * The binding is inflated without attaching it to the container.
     */
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): MajlisDialogRoomGuideGiftBinding =
        MajlisDialogRoomGuideGiftBinding.inflate(inflater, container, false)

}
