/*
 * Full-screen dialog that announces a user level upgrade and its reward. show stores the model in
 * the fragment arguments, onCreate reads it back, and onViewCreated fills in the title with the
 * level, the reward name and the reward visual. The visual's width depends on the reward type, and
 * it uses the animation link when one is present, otherwise the static image URL. The button only
 * dismisses the dialog.
 */
package com.common.support.majlis.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.notification.UserLevelUpgradeModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogUserLevelUpgradeBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabled
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.safeToString
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.setViewWidth
import ijiami_majlis.s.s.s

internal class UserLevelUpgradeDialog : BaseFullScreenDialogFragment<MajlisDialogUserLevelUpgradeBinding>() {

    /**
     * Null until onCreate reads it from the arguments; initView does nothing while it is null.
     */
    private var data
            :UserLevelUpgradeModel?=null

    companion object {
        /**
         * Both show and onCreate must use this key, or the model is lost.
         */
        private val KEY_USER_LEVEL_UPGRADE_MODEL = s.d(byteArrayOf(), "")

        fun show(activity: FragmentActivity, data: UserLevelUpgradeModel) {
            UserLevelUpgradeDialog().apply {
                arguments = Bundle().apply { putParcelable(KEY_USER_LEVEL_UPGRADE_MODEL, data) }
            }.show(activity)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is to a nullable type, so missing arguments give null rather than an exception.
        data=arguments?.getParcelable(KEY_USER_LEVEL_UPGRADE_MODEL) as UserLevelUpgradeModel?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView()=with(binding){
        // If the model is missing, the method returns before the button, text or visual are set
        // up.
        var data=this@UserLevelUpgradeDialog.data?:return@with
        binding.tvGetRewards.setCommonBtnEnabled()
        binding.tvGetRewards.unifiedClick { dismissAllowingStateLossSafely() }


        // 设置标题
        binding.tvTitle.text = getString(R.string.majlis_level_upgrade_dialog_hint, data.levelId.safeToString())

        // 设置礼物名称
        binding.tvGiftName.text = data.rewardName

        // 根据礼物类型调整礼物view的宽度
        when (data.rewardType.safeToString()) {
            // The width follows the reward type's string form. A type that matches none of the
            // cases leaves the width from the layout.
            s.d(byteArrayOf(), "") -> binding.svgaGift.setViewWidth(getDP(80))
            s.d(byteArrayOf(), "") -> binding.svgaGift.setViewWidth(getDP(120))
            s.d(byteArrayOf(), "") -> binding.svgaGift.setViewWidth(getDP(80))
            s.d(byteArrayOf(), "") -> binding.svgaGift.setViewWidth(getDP(120))
        }


        // 加载礼物
        if (!data.rewardGif.isNullOrEmpty()) {
            binding.svgaGift.clear()
            binding.svgaGift.setAnimation(data.rewardGif)  // 使用礼物gif链接
        } else {
            binding.svgaGift.clear()
            ImageUtil.setImage(
                binding.svgaGift,
                data.rewardUrl
            )  // 使用礼物gif为空时使用礼物链接
        }

    }

    /**
     * The layout is inflated with attachToRoot false, so the base class decides where the view is
     * attached.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogUserLevelUpgradeBinding {
        return MajlisDialogUserLevelUpgradeBinding.inflate(inflater, container, false)
    }

}
