/*
 * Shows a four-page store with a horizontal tab strip, diamond and gold balances, and a button
 * that opens the bag screen. A goods-type value from the intent picks the first page through
 * valueToIndex. The pager and the tab list keep each other in sync: a tab click moves the pager,
 * and a page change moves the tab highlight. Balances and the bag red point come from flows
 * observed while the activity is alive. The bag screen is started for a result, and when it
 * returns RESULT_OK its extras pick the page again through onIntent.
 */
package com.common.support.majlis.ui.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityStoreBinding
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.store.fragment.StoreFragment
import com.common.support.majlis.ui.store.fragment.StoreThemeFragment
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreTabAdapter
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

class StoreActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key that holds a StoreGoodsType value, not a page position; initData and
         * onIntent both turn it into a position with valueToIndex.
         */
        @JvmField
        val STORE_TAB_INDEX_VALUE: String = s.d(byteArrayOf(), "")
    }

    private val binding by ViewBindingLazy(MajlisActivityStoreBinding::class, this)
    private val vm: StoreViewModel by viewModels { StoreViewModel.factory }

    private val walletEngine: WalletEngine by lazy { MajlisCoreEngine.userEngine.childWalletEngine }

    /**
     * Goods-type value from the launch intent; it is 0 when the extra or the extras bundle is
     * missing.
     */
    private var mGoodsTypeValue = 0
    internal lateinit var mStoreTabAdapter :StoreTabAdapter

    /**
     * Registered while the activity is being constructed, as result launchers must be. Only
     * RESULT_OK is handled, and it goes through onIntent so the returned data can choose the store
     * page.
     */
    internal val payLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), activityResultRegistry) {
            if (it.resultCode == Activity.RESULT_OK) {
                onIntent(it.data)
            }
        }

    /**
     * initData runs last because it moves the pager, which has no adapter until initView binds
     * one.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)

        initObserve()
        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        // For example, a THEME value maps to position 3, and a missing extra gives 0, which maps
        // to page 0.
        mGoodsTypeValue = intent.extras?.getInt(STORE_TAB_INDEX_VALUE, 0) ?: 0
        binding.majlisWalletVp.setCurrentItem(valueToIndex(mGoodsTypeValue), false)
    }

    override fun onResume() {
        // Runs on every resume, so the red point is refreshed after returning from the bag screen.
        vm.requestBagRedPoint()
        super.onResume()
    }

    /**
     * Unknown values fall back to page 0, the FRAME page. This order must match the fragments
     * bound in initView and the mapping in the bag click handler.
     */
    private fun valueToIndex(index: Int): Int {
        return when (index) {
            StoreGoodsType.FRAME.value -> 0
            StoreGoodsType.BUBBLE.value -> 1
            StoreGoodsType.PROFILE.value -> 2
            StoreGoodsType.THEME.value -> 3
            else -> 0
        }
    }

    private fun initObserve() {
        MajlisCore.processHistoryPurchases(s.d(byteArrayOf(), ""))

        // Starts a balance refresh; the two flows below then push the formatted amounts into the
        // fields.
        walletEngine.updateAllBalance()
        observe(walletEngine.diamondBalanceFlow()) { binding.majlisEtDiamond.setText(NumberUtil.format(it)) }
        observe(walletEngine.goldBalanceFlow()) { binding.majlisEtGold.setText(NumberUtil.format(it)) }
        // Runs in lifecycleScope, so the suspend call is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            walletEngine.requestExchangeRatio()
        }
        observe(vm.requestBag) {
            if (it) {
                binding.majlisBagRedPointIv.visible()
            } else {
                binding.majlisBagRedPointIv.gone()
            }
        }
    }

    private fun initView() {
        binding.majlisTabRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // A tab click moves the pager, and the page-change callback in initEvent then updates the
        // highlighted tab.
        mStoreTabAdapter = StoreTabAdapter {
            binding.majlisTabRv.scrollToPosition(it)
            binding.majlisWalletVp.setCurrentItem(it)
        }.apply {
            setDataAndNotify(resources.getStringArray(R.array.majlis_store_tab).toMutableList())
        }
        binding.majlisTabRv.adapter = mStoreTabAdapter

        // Page order is FRAME, BUBBLE, PROFILE, THEME, matching the tab label array by position.
        binding.majlisWalletVp.bindAdapter(this, { StoreFragment(StoreGoodsType.FRAME) },
            { StoreFragment(StoreGoodsType.BUBBLE) },
            { StoreFragment(StoreGoodsType.PROFILE) },
            { StoreThemeFragment() },
        )
        // A limit of 4 keeps every page's fragment alive while the user moves between tabs.
        binding.majlisWalletVp.offscreenPageLimit = 4
    }


    fun onIntent(intent: Intent?) {
        // With no intent or no extras, the current page stays as it is.
        val extras = intent?.extras ?: return
        val index = extras.getInt(STORE_TAB_INDEX_VALUE)
        // Unlike initData, this move is animated.
        binding.majlisWalletVp.setCurrentItem(valueToIndex(index))
    }

    private fun initEvent() {
        binding.majlisWalletVp.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                binding.majlisTabRv.scrollToPosition(position)
                // Stores the selected position in the adapter, then redraws every tab so the
                // highlight follows swipes.
                mStoreTabAdapter.index = position
                mStoreTabAdapter.notifyDataSetChanged()
            }
        })
        binding.majlisEtDiamond.unifiedClick { QuickRechargeDialog(this@StoreActivity, 0L).show(this@StoreActivity) }
        binding.majlisEtGold.unifiedClick {
            QuickExchangeDialog(this@StoreActivity, 0L).show(this@StoreActivity)
        }
        binding.majlisBagIv.unifiedClick {
            // Reverse of valueToIndex: the current page becomes a goods-type value for the bag
            // screen.
            val itemType = when (binding.majlisWalletVp.currentItem) {
                0 -> StoreGoodsType.FRAME.value
                1 -> StoreGoodsType.BUBBLE.value
                2 -> StoreGoodsType.PROFILE.value
                3 -> StoreGoodsType.THEME.value
                else -> StoreGoodsType.FRAME.value
            }
            val intent = Intent(this@StoreActivity, BagActivity::class.java)
            intent.putExtra(s.d(byteArrayOf(), ""), itemType)
            // Opened through payLauncher so the bag screen's result can switch the store page.
            payLauncher.launch(intent)
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.STORE_CLICK_BACKPACK)
        }
        binding.majlisPageHeader.showDefault { finish() }
    }

}
