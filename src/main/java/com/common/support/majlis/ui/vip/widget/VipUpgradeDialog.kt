/*
 * Full-screen dialog fragment shown for a VIP level upgrade. It sizes its artwork from the screen
 * width, fills the level icon, upgrade and effective-time text from VipMainViewModel, and wires
 * the close and view-benefits clicks. onViewCreated runs sizing, then text, then clicks, after the
 * base class has created the binding. A light animation started on the background is cleared again
 * in onDismiss.
 */
package com.common.support.majlis.ui.vip.widget

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.content.DialogInterface

import androidx.fragment.app.viewModels

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogVipUpgradeBinding
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.vip.viewmodel.VipMainViewModel
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.bottomMargin
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.setHeight
import com.common.support.utils.widget.setViewWidth
import com.common.support.utils.widget.topMargin

class VipUpgradeDialog : BaseFullScreenDialogFragment<MajlisDialogVipUpgradeBinding>() {

    /**
     * viewModels() scopes this instance to the dialog fragment, not to the hosting activity.
     */
    private val viewModel: VipMainViewModel by viewModels()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): MajlisDialogVipUpgradeBinding {
        return MajlisDialogVipUpgradeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        val binding = this.binding
        val lightAnim =
            AnimationUtils.loadAnimation(context, R.anim.majlis_anim_vip_upgrade_light).apply {
                // Keeps the view at the animation's final transform after it ends instead of
                // snapping back.
                fillAfter = true
            }
        binding.ivBgLight.startAnimation(lightAnim)
        binding.ivBgLight.setHeight(((ScreenUtils.screenWidth - getDP(85f)) / 1f).toInt())
        // Sizes and margins below scale with the main background's height
        val mainWidth = ScreenUtils.screenWidth - getDP(32f)
        // The background keeps a width-to-height ratio of 1.071875, so a 1029px wide background is
        // 960px tall; the ratios below assume that 960px.
        val mainHeight = mainWidth / 1.071875f
        binding.ivBgMain.setHeight((mainHeight).toInt())
        // 960 / 2.56 gives a 375px level icon width.
        binding.ivLevel.setViewWidth((mainHeight / 2.56f).toInt())
        // 960 / 2.077922 gives about 462px.
        binding.tvCongratulations.topMargin((mainHeight / 2.077922f).toInt())
        binding.tvUpgrade.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            (mainHeight / 17.777779f)
        )
        binding.tvUpgrade.bottomMargin((mainHeight / 35.555557f).toInt())
        // The max width follows the full screen width rather than mainHeight.
        binding.tvUpgrade.setMaxWidth((ScreenUtils.screenWidth / 1.7045455f).toInt())
        // This call replaces the text size set above, so tvUpgrade ends at 960 / 14.545455, about
        // 66px.
        binding.tvUpgrade.setTextSize(TypedValue.COMPLEX_UNIT_PX, (mainHeight / 14.545455f))
        binding.tvEffective.bottomMargin((mainHeight / 9.142858f).toInt())
        // For a 960px background this gives a bottom margin of about 105px and a text size of
        // about 39px.
        binding.tvEffective.setTextSize(TypedValue.COMPLEX_UNIT_PX, (mainHeight / 24.615385f))
    }

    private fun initData() {
        val binding = this.binding
        VipUtils.showVipIcon(binding.ivLevel, viewModel.myVipLevel)
        binding.tvUpgrade.text =
            getString(R.string.majlis_vip_upgrade_upgrade_tip, viewModel.myVipLevel.toString())
        binding.tvEffective.text =
            getString(R.string.majlis_vip_upgrade_effective, viewModel.myEffectiveTime)
    }

    private fun initEvent() {
        val binding = this.binding
        binding.ivClose.unifiedClick {
            dismissSafely()
        }
        binding.tvViewBenefits.unifiedClick {
            dismissSafely()
            // Launches VipMainActivity only from other hosts, so that screen is not opened on top
            // of itself.
            if (activity !is VipMainActivity) {
                startActivity(Intent(activity, VipMainActivity::class.java))
            }
        }
    }

    /**
     * Clears the light animation so it stops once the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.ivBgLight.clearAnimation()
    }
}
