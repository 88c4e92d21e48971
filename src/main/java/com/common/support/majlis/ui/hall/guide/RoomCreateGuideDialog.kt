/*
 * Guide dialog that draws a hollow-out background with a rounded cutout over one target view and
 * places a tip just below it. The secondary constructor stores the target and a dismiss callback.
 * onShow defers the layout step by 10 ms on the root's queue. Any tap on the root dismisses the
 * dialog, which then fires the callback.
 */
package com.common.support.majlis.ui.hall.guide

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.common.support.majlis.ui.base.BaseGuideDialog
import com.common.support.majlis.ui.databinding.MajlisDialogRoomCreateGuideBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.HollowOutView
import com.common.support.utils.getDP

/**
 * 创建房间的提示
 */
class RoomCreateGuideDialog() :
    BaseGuideDialog<MajlisDialogRoomCreateGuideBinding>() {

    private var clickCount = 1
    private lateinit var targetView1: View//引导目标
    private lateinit var onDismiss: () -> Unit

    /**
     * Reports whether a target was supplied; a dialog built with the no-arg constructor has none.
     */
    override fun isInitialized(): Boolean {
        return ::targetView1.isInitialized
    }

    override fun onShow() {
        super.onShow()

        binding.root.postDelayed({
            showGuide()
        }, 10)

    }

    private fun showGuide() {
        binding.apply {
            tvTip1.isVisible = true
            tvTip1Indicator.isVisible = true

            val rectF = getTargetViewRectF(targetView1)
            viewBg.setDataList(listOf(HollowOutView.HollowInfo(rectF, getDP(4f))))
            // Tip top margin is the cutout's bottom plus getDP(12); e.g. bottom 300 with getDP(12)
            // of 36 gives 336.
            val topMargin = rectF.bottom + getDP(12)
            (tvTip1.layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin = topMargin.toInt()
                tvTip1.layoutParams = it
            }
        }
    }

    override fun initView() {
    }

    override fun initEvent() {
        binding.root.unifiedClick {
            clickCount--
            dismiss()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogRoomCreateGuideBinding {
        return MajlisDialogRoomCreateGuideBinding.inflate(inflater, container, false)
    }

    constructor(targetView1: View, onDismiss: () -> Unit) : this() {
        this.targetView1 = targetView1
        this.onDismiss = onDismiss
    }

    /**
     * Runs the stored callback after base handling; it throws if the secondary constructor never
     * set it, since it is lateinit.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

}
