/*
 * Full-screen dialog that shows a new-user reward. The gold amount and the gift count are drawn
 * digit by digit as images, the gift picture is loaded from its URL, and the gift name is coloured
 * inside a localized sentence. The model travels through the fragment arguments: show packs it,
 * onCreate unpacks it into the field, and onViewCreated builds the views from it, so the model is
 * still there when the fragment is recreated. The confirm button only dismisses the dialog.
 */
package com.common.support.majlis.ui.account

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.notification.NewUserRewardModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogNewUserRewardsGetBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabled
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import ijiami_majlis.s.s.s

/**
 * 新用户奖励领取弹框
 */
internal class NewUserRewardsGetDialog :
    BaseFullScreenDialogFragment<MajlisDialogNewUserRewardsGetBinding>() {

    /**
     * Set in onCreate from the arguments. It stays null if the arguments lack the model, and then
     * initView only enables the button.
     */
    private var data: NewUserRewardModel? = null

    companion object {
        /**
         * The same key must be used by show to write the model and by onCreate to read it back.
         */
        private val KEY_NewUserRewardModel = s.d(byteArrayOf(), "")

        /**
         * The model goes in the arguments rather than a constructor, so the fragment can still be
         * rebuilt with its default constructor.
         */
        fun show(activity: FragmentActivity, data: NewUserRewardModel) {
            NewUserRewardsGetDialog().apply {
                arguments =
                    Bundle().apply { putParcelable(KEY_NewUserRewardModel, data) }
            }.show(activity)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getParcelable(KEY_NewUserRewardModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = with(binding){
        tvGetRewards.setCommonBtnEnabled()
        // With no model the method returns here, before any digits, image, text or click action
        // are set up.
        val data = data ?: return@with
        // Old digit views are cleared first, so a second run does not append a second copy of the
        // number.
        llGoldNumber.removeAllViews()
        // Each decimal character becomes one 17x20 dp image; for example, an amount of 250 gives
        // '2', '5' and '0', so three images appear in that order.
        data.goldAmount.toString().toCharArray().forEach {
            val view = ImageView(context)
            view.setImageResource(ImageUtil.getGiftQuantityRes(it))
            llGoldNumber.addView(view, getDP(17), getDP(20))
        }

        ImageUtil.setImage(ivGift, data.giftUrl, R.drawable.majlis_ic_gift_placeholder)

        tvGiftName.apply {
            val giftName = data.giftName
            //高亮显示礼物名称
            val message = getString(R.string.majlis_rewards_get_gift, giftName)
            // lastIndexOf finds the name where the template placed it. With name "Rose" and the
            // sentence "You got Rose", index 8 colours characters 8 to 11.
            val index = message.lastIndexOf(giftName)
            // If the name is not found in the sentence, the text is shown plainly without a colour
            // span.
            if (index == -1) {
                text = message
            } else {
                setText(SpannableString(message).apply {
                    setSpan(
                        ForegroundColorSpan(color(R.color.majlis_FC164)),
                        index,
                        index + giftName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }, TextView.BufferType.SPANNABLE)
            }
        }

        //礼物数量
        llGiftNumber.removeAllViews()
        data.giftNum.toString().toCharArray().forEach {
            val view = ImageView(context)
            view.setImageResource(ImageUtil.getGiftQuantityRes(it))
            llGiftNumber.addView(view, getDP(17), getDP(20))
        }

        // The click only dismisses the dialog; it sends no result back to the caller.
        tvGetRewards.unifiedClick {
            dismissAllowingStateLossSafely()
        }

    }


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogNewUserRewardsGetBinding {
        return MajlisDialogNewUserRewardsGetBinding.inflate(inflater, container, false)
    }


}
