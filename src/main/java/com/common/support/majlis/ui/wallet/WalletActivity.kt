/*
 * Shows the user's diamond and gold balances on a two-page pager with matching tabs, along with a
 * VIP badge, a refund-frozen tip and a banner. onCreateSafely sets the content view, then runs
 * initObserve, initView, initEvent and initData in that order. The content view must come first
 * because the observers write into binding views. Balance, frozen-status and VIP flows from the
 * wallet and VIP engines push values into the header. Tab clicks and page swipes both lead to the
 * select helpers that restyle the tabs.
 */
package com.common.support.majlis.ui.wallet

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.skin.isGreenSkin
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityWalletBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.wallet.fragment.WalletDiamondFragment
import com.common.support.majlis.ui.wallet.fragment.WalletGoldFragment
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.color
import com.common.support.utils.drawable
import com.common.support.utils.getDP
import com.common.support.utils.safeToString
import com.common.support.utils.string
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

class WalletActivity : BaseActivity() {
    companion object {
        @JvmField
        val VALUE_INDEX = s.d(byteArrayOf(), "")

        /**
         * Pager positions: diamond first, gold second; the page-change callback treats any
         * position other than this one as gold.
         */
        const val TYPE_INDEX_DIAMOND = 0
        const val TYPE_INDEX_GOLD = 1
    }

    /**
     * Built once in initView; the pager's page factories dereference these, so they must be
     * assigned before bindAdapter.
     */
    private var walletDiamondFragment: WalletDiamondFragment? = null
    private var walletGoldFragment: WalletGoldFragment? = null

    /**
     * Backgrounds for the selected diamond (start) and gold (end) tab, auto-mirrored only under
     * the green skin.
     */
    private var tabStartDrawable: Drawable? = null
    private var tabEndDrawable: Drawable? = null

    /**
     * Set back to true whenever the activity started through payLauncher returns, whatever its
     * result code.
     */
    internal var rechargeEnabled = true

    private val binding by ViewBindingLazy(MajlisActivityWalletBinding::class, this)
    /**
     * Resolved on first use, which is initObserve during onCreateSafely.
     */
    private val userEngine by lazy {
        MajlisCoreEngine.userEngine
    }

    private val walletEngine by lazy {
        userEngine.getChildWalletEngine()
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    private val payLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), activityResultRegistry) {
            rechargeEnabled = true
        }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        initObserve()
        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        with(userEngine){
            // Shows the tip from the cached profile straight away; a null profile passes null to
            // showRefundFrozenTip.
            showRefundFrozenTip(myBasicInfo?.getFrozenBalanceStatus())
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is fetched again each time the activity returns to the foreground, not only
        // at creation.
        requestBanner()
    }

    private fun initObserve() {
        MajlisCore.processHistoryPurchases(s.d(byteArrayOf(),""))
        // Balances are refreshed at start, and the flows observed below deliver the new values to
        // the text views.
        walletEngine.updateAllBalance()
        // The exchange-ratio request runs in a lifecycle-bound coroutine, so it is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch {
            walletEngine.requestExchangeRatio()
        }
        observe(walletEngine.diamondBalanceFlow()) {
            this@WalletActivity.binding.majlisEtDiamond.text = it.safeToString()
        }
        observe(walletEngine.goldBalanceFlow()) {
            this@WalletActivity.binding.majlisEtGold.text = it.safeToString()
        }
        observe(walletEngine.myFrozenBalanceStatusFlow(), observer = this@WalletActivity::showRefundFrozenTip)
        observe(userEngine.getChildVipEngine().userVipChangeFlow()) {
            // The VIP flow can carry changes for any user; only changes for the signed-in user
            // update the badge.
            if (userEngine.myUserId == it.userId) {
                showVipIcon(it.vipLevel)
            }
        }
    }

    private fun showRefundFrozenTip(status: FrozenBalanceType?) {
        with(binding.tvRefundFrozenTip){
            // The tip is visible only when the status counts as arrears; otherwise it is removed
            // from the layout.
            if(FrozenBalanceType.hasArrears(status)){
                visible()
            }else{
                gone()
            }
        }
    }


    private fun requestBanner() {
        // The result is ignored; the request is only tied to the activity's lifecycle scope.
        Request<Any>(lifecycleScope).send {
            walletEngine.requestBanner()
        }
    }

    private fun initView() {
        tabStartDrawable = drawable(R.drawable.majlis_ic_tab_start)?.apply {
            isAutoMirrored = isGreenSkin()
        }
        tabEndDrawable = drawable(R.drawable.majlis_ic_tab_end)?.apply {
            isAutoMirrored = isGreenSkin()
        }
        binding.apply {
            walletDiamondFragment = WalletDiamondFragment(payLauncher)
            walletGoldFragment = WalletGoldFragment()
            // Position 0 builds the diamond page and position 1 builds the gold page, matching the
            // TYPE_INDEX constants.
            majlisWalletVp.bindAdapter(this@WalletActivity,
                { walletDiamondFragment!! }, { walletGoldFragment!! })

            // A tab click restyles the tabs at once and then moves the pager, which also reaches
            // the page-change callback.
            majlisWalletTabDiamond.unifiedClick {
                diamondViewSelect(this)
                majlisWalletVp.currentItem = TYPE_INDEX_DIAMOND
            }
            majlisWalletTabGold.unifiedClick {
                goldViewSelect(this)
                majlisWalletVp.currentItem = TYPE_INDEX_GOLD
            }

            majlisPageHeader.showDefault {
                finish()
            }

            // Opens on the page the intent asks for; for example, passing TYPE_INDEX_GOLD (1)
            // opens the gold page.
            majlisWalletVp.currentItem = intent.getIntExtra(VALUE_INDEX, TYPE_INDEX_DIAMOND)
        }

        showVipIcon(userEngine.getChildVipEngine().vipLevel)
        binding.majlisRoyalLevelIv.unifiedClick {
            startActivity(Intent(this, VipMainActivity::class.java))
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.QUICK_RECHARGE_CLICK_VIP)
        }
    }

    /**
     * Marks diamond as chosen: the diamond tab gets a 2 dp FC158 stroke with FC86 text, and gold
     * gets FC159 with FC87. goldViewSelect swaps these colours.
     */
    fun diamondViewSelect(binding: MajlisActivityWalletBinding) {
        binding.majlisWalletTabDiamond.setStrokeByDraw(color(R.color.majlis_FC158), getDP(2f))
        binding.majlisWalletTabDiamond.setTextColor(color(R.color.majlis_FC86))

        binding.majlisWalletTabGold.setStrokeByDraw(color(R.color.majlis_FC159), getDP(2f))
        binding.majlisWalletTabGold.setTextColor(color(R.color.majlis_FC87))
    }

    fun goldViewSelect(binding: MajlisActivityWalletBinding) {
        binding.majlisWalletTabDiamond.setStrokeByDraw(color(R.color.majlis_FC159), getDP(2f))
        binding.majlisWalletTabDiamond.setTextColor(color(R.color.majlis_FC87))

        binding.majlisWalletTabGold.setStrokeByDraw(color(R.color.majlis_FC158), getDP(2f))
        binding.majlisWalletTabGold.setTextColor(color(R.color.majlis_FC86))
    }

    private fun showVipIcon(vipLevel: Long) {
        // Levels under the minimum show the unlock icon with an empty level in the placeholder;
        // otherwise a level such as 5 is drawn by VipUtils and written into the placeholder as
        // "5".
        if (vipLevel < VipLevelConstants.minLevel()) {
            binding.majlisRoyalLevelIv.clear()
            binding.majlisRoyalLevelIv.setImageResource(R.drawable.majlis_ic_vip_unlock)
            binding.majlisRoyalLevelTv.text = String.format(string(R.string.majlis_vip_level_placeholder), "")
        } else {
            VipUtils.showVipIcon(binding.majlisRoyalLevelIv, vipLevel)
            binding.majlisRoyalLevelTv.text = String.format(string(R.string.majlis_vip_level_placeholder), vipLevel.safeToString())
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Switches an already running activity to the requested page; a missing extra selects the
        // diamond page.
        binding.majlisWalletVp.currentItem = intent?.getIntExtra(VALUE_INDEX, TYPE_INDEX_DIAMOND) ?: TYPE_INDEX_DIAMOND
        super.onNewIntent(intent)
    }

    private fun initEvent(



    ) {
        binding.apply {

            tvRefundFrozenTip.unifiedClick {
                FrozenBalanceDialogUtil.showDetailDialog(this@WalletActivity)
            }

            // Keeps each tab's selected state, background and colours in step with the visible
            // page, however that page was reached.
            majlisWalletVp.registerOnPageChangeCallback(object :
                ViewPager2OnPageChangeCallback() {
                override fun onPageSelectedTrigger(position: Int) {
                    if (position == TYPE_INDEX_DIAMOND) {
                        majlisWalletTabDiamond.isSelected = true
                        majlisWalletTabGold.isSelected = false

                        majlisWalletTabDiamond.background = tabStartDrawable
                        // The unselected tab gets a transparent colour background instead of the
                        // start or end drawable.
                        majlisWalletTabGold.setBackgroundResource(R.color.majlis_00000000)
                        diamondViewSelect(binding)
                    } else {
                        majlisWalletTabDiamond.isSelected = false
                        majlisWalletTabGold.isSelected = true

                        majlisWalletTabDiamond.setBackgroundResource(R.color.majlis_00000000)
                        majlisWalletTabGold.background = tabEndDrawable
                        goldViewSelect(binding)
                    }
                }
            })
        }
    }
}
