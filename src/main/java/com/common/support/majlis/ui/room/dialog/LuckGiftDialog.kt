/*
 * Shows a full-screen popup for a lucky-gift win, built from a LuckGiftPopupModel carried in the
 * fragment arguments. show packs the model into a Bundle, onCreate reads it back into data, and
 * onViewCreated calls initView to fill in the multiplier tip, the gift image, and the gift count
 * and win amount drawn digit by digit as images. The confirm button always dismisses the dialog,
 * and a tap on the root view does so only when data is present.
 */
package com.common.support.majlis.ui.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.notification.LuckGiftPopupModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogLuckGiftBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabled
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.buildSpannableTextWithColor
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.clickWithTrigger
import com.common.support.utils.widget.dismissAllowingStateLossSafely

import ijiami_majlis.s.s.s

class LuckGiftDialog : BaseFullScreenDialogFragment<MajlisDialogLuckGiftBinding>() {

    companion object {
        /**
         * Bundle key shared by show, which writes the model, and onCreate, which reads it.
         */
        private val KeyLuckGiftModel = s.d(byteArrayOf(), "")

        fun show(activity: FragmentActivity, data: LuckGiftPopupModel) {
            LuckGiftDialog().also {
                it.arguments = Bundle().apply {
                    putParcelable(KeyLuckGiftModel, data)
                }
            }.show(activity)
        }
    }

    var data: LuckGiftPopupModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this@LuckGiftDialog.arguments
        // Stays null when arguments are missing, which makes initView skip all content.
        data = arguments?.getParcelable(KeyLuckGiftModel)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogLuckGiftBinding {
        return MajlisDialogLuckGiftBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = binding.run {
        tvConfirm.setCommonBtnEnabled()
        tvConfirm.unifiedClick {
            dismissAllowingStateLossSafely()
        }
        data?.let {
            tvTip.text = context?.buildSpannableTextWithColor(
                R.string.majlis_12500012,
                R.color.majlis_FC170,
                it.magnification.toString()
            )
            tvTip1.text = string(R.string.majlis_12500013)
            // Cleared first so that running initView again does not append a second set of digits.
            llGiftNumber.removeAllViews()
            // Each decimal digit becomes one image, getDP(13) wide and getDP(15) tall; a count of
            // 25 adds the image for '2' and then the one for '5'.
            it.giftCount.toString().toCharArray().forEach { number ->
                llGiftNumber.addView(
                    ImageView(context).apply {
                        setImageResource(ImageUtil.getGiftQuantityRes(number))
                    }, getDP(13), getDP(15)
                )
            }
            ImageUtil.setImage(ivGift, it.giftUrl)
            llDiamondNumber.removeAllViews()
            it.winAmount.toString().toCharArray().forEach { number ->
                llDiamondNumber.addView(
                    ImageView(context).apply {
                        setImageResource(ImageUtil.getGiftQuantityRes(number))
                    }, getDP(13), getDP(15)
                )
            }
        } ?: return
        root.clickWithTrigger {
            dismissAllowingStateLossSafely()
        }
    }
}
