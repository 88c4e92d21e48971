/*
 * Shows the VIP screen: a banner of VIP level cards sits above a pager of equity pages, one page
 * per equity, and the two are kept on the same position. onCreateSafely shows a loading state,
 * wires the views and flow observers, then calls refreshVipInfo. That call fills the banner and
 * the pages and may show an upgrade dialog on success, shows a retryable network-error tip on
 * failure, and always ends the loading state. Wallet-balance and VIP-change flows trigger the same
 * refresh later, so every reload follows one path.
 */
package com.common.support.majlis.ui.vip

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.VipInfoUIModel
import com.common.support.majlis.core.data.request.VipLevelInfoUIModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityVipMainBinding
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.vip.viewmodel.VipMainViewModel
import com.common.support.majlis.ui.vip.widget.ScaleInTransformerRtlFix
import com.common.support.majlis.ui.vip.widget.VipLevelBannerAdapter
import com.common.support.majlis.ui.vip.widget.VipUpgradeDialog
import com.common.support.majlis.ui.vip.fragment.VipMainEquityFragment
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.SimpleViewPagerAdapter
import com.common.support.utils.ScreenUtils
import com.common.support.utils.dimenInt
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.common.support.utils.widget.ViewBindingLazy
import com.youth.banner.transformer.AlphaPageTransformer
import ijiami_majlis.s.s.s

/**
 *  # 页面说明    VIP 主页面
 */
class VipMainActivity : BaseActivity() {
    private val binding by ViewBindingLazy(MajlisActivityVipMainBinding::class, this)

    /**
     * Built lazily so the tip view only exists once needed; its top offset is status bar height
     * plus header height, so the tip sits below the page header, and tapping it retries the VIP
     * request.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(this@VipMainActivity).apply {
            build(ScreenUtils.statusBarHeight + dimenInt(R.dimen.majlis_page_header_total_height))
            setTipViewClickListener {
                refreshVipInfo()
            }
        }
    }

    private val tipViewManager by tipViewManagerDelegate

    /**
     * Card clicks open the points detail page through goToVipPoints.
     */
    private val bannerAdapter by lazy {
        VipLevelBannerAdapter(this, viewModel) {
            goToVipPoints()
        }
    }

    private val viewModel by viewModels<VipMainViewModel>()

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackVisitEventType.VIP_MAIN)
        // Loading is shown before the first request and is dismissed only by the completion
        // callback of refreshVipInfo.
        showLoading()
        initView()
        initEvent()
        initData()
        initObserve()
        refreshVipInfo()
    }

    private fun initView() = binding.apply {
        initDefaultTitle(R.string.majlis_vip_main_title)
        majlisPageHeader.apply {
            showEndIcon1(R.drawable.majlis_ic_vip_navbar_rules) {
                MajlisWebActivity.Builder(this@VipMainActivity, viewModel.vipRulesUrl).start()
            }
        }
        ivLineLeft.rotationYRtlIf180Else0()
        ivLineRight.rotationYRtlIf180Else0()

        // Banner 初始化
        banner.apply {
            // One page is kept off screen per VIP level, so every level card stays laid out and
            // transformed while swiping.
            viewPager2.offscreenPageLimit = VipLevelConstants.maxLevel().toInt()
            // 关闭嵌套滚动并设置内边距
            viewPager2.getChildAt(0).let {
                if (it is RecyclerView) {
                    it.isNestedScrollingEnabled = false
                    // With clipToPadding off and 20dp side padding, neighbouring cards peek in at
                    // both edges.
                    it.clipToPadding = false
                    it.setPadding(20.getDP(), viewPager2.paddingTop, 20.getDP(), viewPager2.paddingBottom)
                }
            }
            addBannerLifecycleObserver(this@VipMainActivity)
            // Side cards are drawn at half alpha and 0.9 scale, with a 10dp gap between pages.
            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(AlphaPageTransformer(0.5f))
                addTransformer(MarginPageTransformer(10.getDP()))
                addTransformer(ScaleInTransformerRtlFix(0.9f))
            })
            setAdapter(bannerAdapter)
            // While the banner is dragged, swiping on the equity pager is blocked; once the banner
            // settles, both pagers accept input again.
            viewPager2.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
                override fun onPageSelectedTrigger(position: Int) {
                    dealWithBannerPageSelected(binding, bannerAdapter.getData(position), position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            viewpager.isUserInputEnabled = false
                        }

                        ViewPager2.SCROLL_STATE_IDLE -> {
                            viewpager.setCurrentItem(viewpager.currentItem)
                            this@apply.setUserInputEnabled(true)
                            viewpager.isUserInputEnabled = true
                        }
                    }
                }
            })
        }

        // ViewPager 初始化
        viewpager.apply {
            // The limit of 5 does not depend on the number of equities, so pages past that
            // distance may be recreated when revisited.
            offscreenPageLimit = 5
            setPageTransformer { _, _ -> }
            adapter = SimpleViewPagerAdapter(supportFragmentManager, lifecycle)
            registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
                // Mirrors the banner listener: an equity page change moves the banner only when
                // the positions differ, so the two listeners cannot keep re-selecting each other.
                override fun onPageSelectedTrigger(position: Int) {
                    if (flag) {
                        flag = false
                        return
                    }
                    if (position != banner.viewPager2.currentItem) {
                        banner.viewPager2.setCurrentItem(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            banner.viewPager2.isUserInputEnabled = false
                        }

                        ViewPager2.SCROLL_STATE_IDLE -> {
                            banner.viewPager2.isUserInputEnabled = true
                            viewpager.isUserInputEnabled = true
                        }
                    }
                }
            })
        }
    }

    /**
     * Starts true so that the first selection reported by the equity pager is ignored and does not
     * push the banner to that position; later selections sync normally.
     */
    private var flag = true

    /**
     * 处理 BannerPage Select
     */
    private fun dealWithBannerPageSelected(
        binding: MajlisActivityVipMainBinding,
        data: VipLevelInfoUIModel?,
        position: Int
    ) {
        // Decides whether the upgrade button and its top background show for the selected card. On
        // the max level both hide once userCurrentScore reaches userUpgradeScore. On any other
        // level they hide only when the card is below the user's level, e.g. userLevel 3 hides
        // them on card 2 but shows them on card 3.
        if (data == null) return
        binding.tvLevel.text = viewModel.getVipLevelName(this, data.level)
        val isHighest = if (VipLevelConstants.isMaxLevel(data.level)) {
            data.userCurrentScore >= data.userUpgradeScore
        } else {
            data.level < data.userLevel
        }
        if (isHighest) {
            binding.tvUpgrade.gone()
        } else {
            binding.tvUpgrade.visible()
        }
        if (isHighest) {
            binding.viewTopUpgradeBg.gone()
        } else {
            binding.viewTopUpgradeBg.visible()
        }
        // The jump is not animated, so the equity pager snaps to the card the user chose.
        if (position != binding.viewpager.currentItem) {
            binding.viewpager.setCurrentItem(position, false)
        }
    }

    private fun initEvent() {
        binding.apply {
            tvUpgrade.unifiedClick {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.VIP_TO_UPGRADE)
                QuickRechargeDialog(this@VipMainActivity).show(supportFragmentManager)
            }
        }
    }

    private fun initData() {

    }

    private fun initObserve() {
        // Balance changes that arrive before the first request completes are ignored, so they do
        // not start a duplicate refresh.
        observe(viewModel.walletEngine.diamondBalanceFlow()) {
            if (viewModel.isFirstRequestCompleted) {
                refreshVipInfo()
            }
        }
        observe(viewModel.vipEngine.userVipChangeFlow()) {
            // Only VIP changes for the signed-in user trigger a reload.
            if (it.userId == MajlisConfig.userId) {
                refreshVipInfo()
            }
        }
    }

    private fun refreshVipInfo() {
        val binding = this.binding
        // Takes success, failure and completion callbacks. Success shows the body and hides the
        // error tip, then sets the title level from levelListInfo at currentLevelIndex. It then
        // fills the banner and equity pages and may show the upgrade dialog.
        viewModel.refreshVipInfo(this@VipMainActivity, {
            binding.groupBody.visible()
            tipViewManager.hideTipView()
            binding.tvLevel.text = viewModel.getVipLevelName(this, it.levelListInfo[it.currentLevelIndex].level)
            dealWithBanner(binding, it)
            dealWithEquity(binding, it)
            showUpgradeDialog(it)
        }, {
            // On failure the body is hidden and the error tip takes its place; tapping the tip
            // calls this method again.
            binding.groupBody.gone()
            tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG_VIP_NON_CUSTOMIZED)
        }, {
            dismissLoading()
        })
    }

    /**
     * 处理权益列表
     */
    private fun dealWithEquity(binding: MajlisActivityVipMainBinding, bean: VipInfoUIModel) {
        (binding.viewpager.adapter as? SimpleViewPagerAdapter)?.let {
            // Each entry is a factory lambda rather than a fragment, so the adapter builds
            // fragments only when it needs them.
            val indices = bean.model.equities.map { item ->
                { VipMainEquityFragment.newInstance(item) }
            }
            // With an unchanged count, e.g. 5 equities before and after, only the range 0 to 5 is
            // rebound and the current page stays. A changed count resets the whole adapter and
            // jumps to the user's current level without animation.
            if (it.itemCount == indices.size) {
                it.set(indices)
                it.notifyItemRangeChanged(0, indices.size)
            } else {
                it.set(indices)
                it.notifyDataSetChanged()
                binding.viewpager.setCurrentItem(bean.currentLevelIndex, false)
            }
        }
    }

    /**
     * 处理Banner
     */
    private fun dealWithBanner(binding: MajlisActivityVipMainBinding, bean: VipInfoUIModel) {
        // Once the adapter has its data, the transform is requested again on the UI thread, so new
        // cards get their alpha, margin and scale at once.
        bannerAdapter.setDatas(bean.levelListInfo) {
            runOnUiThread {
                binding.banner.viewPager2.requestTransform()
            }
        }
        // Opens on the user's current level; this also reaches the equity pager through the
        // banner's selection listener.
        binding.banner.viewPager2.setCurrentItem(bean.currentLevelIndex, false)
    }

    /**
     * 显示升级弹窗
     */
    private fun showUpgradeDialog(bean: VipInfoUIModel) {
        // Shown only when the model asks for it. The dialog gets the current level as a Long and
        // the effective time formatted with MajlisDateUtils.DDMMYYYYPattern.
        if (bean.model.isShowUpgradeDialog) {
            VipUpgradeDialog().apply {
                arguments = Bundle().apply {
                    putLong(s.d(byteArrayOf(), ""), bean.model.levelInfo.vipCurrentLevel)
                    putString(
                        s.d(byteArrayOf(), ""),
                        VipUtils.getFormatTime(bean.model.levelInfo.effective, MajlisDateUtils.DDMMYYYYPattern)
                    )

                }
            }.show(supportFragmentManager)
        }
    }

    private fun goToVipPoints() {
        // The click is tracked before the points detail page opens.
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.VIP_POINTS_ENTRY_CLICK)
        MajlisWebActivity.Builder(this@VipMainActivity, viewModel.myVipPointsDetailsUrl).start()
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // Checking the delegate avoids building a TipViewManager just to destroy it when no tip
        // was ever shown.
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }
}
