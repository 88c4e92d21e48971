/*
 * Shows the wallet's diamond recharge grid and starts a purchase when a goods item is tapped. On
 * first visibility it builds a three-column grid, then observes the recharge-goods flow and the
 * VIP rebate info. Filling the adapter with goods sets listReadyFlow, and banners reach the
 * adapter only after that. Each balance emission re-requests rebate info, which shows or hides the
 * hint header and moves the grid's top margin. A tap reports and tracks the click, then launches
 * WalletTransparentActivity through the launcher given to the secondary constructor.
 */
package com.common.support.majlis.ui.wallet.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.common.support.majlis.core.data.local.ReportPayDetailModel
import com.common.support.majlis.core.data.request.VipRebateInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.DiamondGoodsType
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.ReportPayOperationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentWalletDiamondBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.combine
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.wallet.TradeGoodsModelWrapper
import com.common.support.majlis.ui.wallet.WalletActivity
import com.common.support.majlis.ui.wallet.WalletTransparentActivity
import com.common.support.majlis.ui.wallet.widget.BalanceDetailDialog
import com.common.support.majlis.ui.wallet.widget.WalletDiamondAdapter
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.topMargin
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WalletDiamondFragment() : BaseFragment() {

    private lateinit var binding: MajlisFragmentWalletDiamondBinding

    /**
     * Column count of the grid; goods items take one span each, so three sit in a row.
     */
    private val spanCount = 3

    private var goodsAdapter: WalletDiamondAdapter? = null

    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }
    private val walletEngine by lazy { MajlisCoreEngine.userEngine.childWalletEngine }
    private val tradeEngine by lazy { MajlisCoreEngine.userEngine.getChildTradeEngine(PaySituationType.WALLET) }

    /**
     * Stays null when the fragment is built with the no-argument constructor, and then a tap
     * reports and tracks but launches nothing.
     */
    private var payLauncherActivityInfo: ActivityResultLauncher<Intent>? = null
    /**
     * False until a goods list has been put into the adapter; the banner combine drops banner
     * emissions while it is false.
     */
    private val listReadyFlow = MutableStateFlow(false)

    constructor(payLauncherActivity: ActivityResultLauncher<Intent>) : this() {
        payLauncherActivityInfo = payLauncherActivity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentWalletDiamondBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Order matters here: initView creates goodsAdapter before the observers and requests that
     * call into it through safe calls.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        showLoading()
        initView()
        initEvent()
        initObserve()
        requestRechargeAmounts()
        requestVipRebateInfo()
    }

    private fun initView() {
        binding.majlisWalletDiamondRv.apply {
            layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // While goodsAdapter is still null the view type is null and falls into the
                    // full-row branch.
                    override fun getSpanSize(position: Int): Int {
                        // 商品项占一格，其余类型占满一行
                        return when (goodsAdapter?.getItemViewType(position)) {
                            2 -> spanCount
                            1 -> 1
                            else -> spanCount
                        }
                    }
                }
            }
            goodsAdapter = WalletDiamondAdapter(
                requireContext(), this@WalletDiamondFragment,
                onBannerItemClick = { postion ->
                    val lastData = goodsAdapter?.mBannerData ?: listOf()
                    walletEngine.setBannerData(lastData)
                    lifecycleScope.launch { walletEngine.requestClickBanner(postion) }
                },
                onItemClick = { itemView, item, position ->
                    val model = item.data ?: return@WalletDiamondAdapter
                    activity?.let { activity ->
                        //宿主是WalletActivity时，需要判断是否可以点击
                        if (activity is WalletActivity) {
                            // One-shot gate when hosted by WalletActivity: the first tap clears
                            // the flag and goes on, and later taps return until the flag is set
                            // true again. Other hosts skip the check.
                            if (activity.rechargeEnabled) {
                                activity.rechargeEnabled = false
                            } else return@let
                        }
                        //上报点击购买数量的事件
                        MajlisCoreEngine.customExceptionEngine.requestReportPaySuccess(
                            model.payType,
                            ReportPayOperationType.GOODS_CLICK,
                            ReportPayDetailModel(
                                situation = PaySituationType.WALLET,
                                thirdId = model.thirdId
                            ),
                            true
                        )
                        // Tracks the tapped goods' amount after the pay-click report.
                        trackEventEngine.trackWalletItemClickEvent(model.amount)

                        val intent = Intent(activity, WalletTransparentActivity::class.java)
                        val bundle = Bundle()
                        // The bundle carries the goods model and the WALLET situation under the
                        // keys returned by s.d.
                        bundle.putParcelable(s.d(byteArrayOf(), ""), model)
                        bundle.putSerializable(s.d(byteArrayOf(), ""), PaySituationType.WALLET)
                        intent.putExtras(bundle)
                        payLauncherActivityInfo?.launch(intent)
                    }
                },
            )
            adapter = goodsAdapter
        }
    }

    private fun initObserve() {
        // The visit event is sent with 0 once, when observers are first set up.
        trackEventEngine.trackWalletVisitEvent(0)
        // Refetches rebate info on each balance emission, so the header follows the current
        // balance state.
        observe(walletEngine.diamondBalanceFlow()) {
            requestVipRebateInfo()
        }
        combine(
            listReadyFlow,
            walletEngine.bannerFlow(),
        ) { ready, banners ->
            if (ready) {
                goodsAdapter?.notifyBannerAdapter(banners)
            }
        }
    }

    private fun initEvent() {
        binding.majlisWalletDiamondEt.unifiedClick {
            BalanceDetailDialog(1).show(childFragmentManager)
        }
    }


    private fun requestRechargeAmounts() {
        observe(
            tradeEngine.rechargeAmountsWithThirdPriceFlow(requireActivity()),
        ) {
            // Loading is dismissed on every emission, whether it succeeded or failed.
            dismissLoading()
            if (it.isSuccess) {
                val resp = it.data ?: return@observe
                val goodsList = resp.goodsList ?: return@observe
                // Wraps each goods item and keeps only those whose fType equals the WALLET value,
                // then appends a wrapper with null data. For example, five goods of which three
                // are wallet goods give four entries, and taps on the last entry return early in
                // onItemClick.
                val wrapperGoods = goodsList.map { TradeGoodsModelWrapper(it) }
                    .filter { it.data?.fType == DiamondGoodsType.WALLET.value }
                    .toMutableList().also {
                        it.add(TradeGoodsModelWrapper(null))
                    }
                goodsAdapter?.setDataAndNotify(wrapperGoods)
                // Set only on success with non-null data and goodsList, so failed loads keep
                // banners held back.
                listReadyFlow.value = true
            } else {
                commonOnFailAction.invoke(it.code, it.message)
            }
        }

    }


    private fun requestVipRebateInfo() {
        // Each call builds a new request; it runs on first visibility and again on every balance
        // emission.
        Request<VipRebateInfoModel>(lifecycleScope)
            .onSuccess {
                goodsAdapter?.setVipRebateInfoModel(it)
                // With remaining times above zero the header is shown. For example, 2 times and
                // ratio 10 fill the string's two arguments with "2" and "10", and the text is
                // parsed as HTML.
                if (it.rebateRemainTimes > 0){
                    //显示未用完的返利钻石提示
                    val extraHint = getString(
                        R.string.majlis_diamond_extra_head_hint,
                        it.rebateRemainTimes.toString(),it.rebateRatio.toString() )
                    binding.majlisDiamondExtraTv.apply {
                        text = extraHint.fromHtmlSafelyCommon()
                    }
                    binding.extraGroup.visible()
                    VipUtils.showVipIcon(binding.majlisDiamondExtraIv,it.vipLevel)
                    // The negative 7dp margin pulls the grid up under the header; the hidden
                    // branch resets it to 0.
                    binding.majlisWalletDiamondRv.topMargin(getDP(-7))
                }else{
                    binding.extraGroup.gone()
                    binding.majlisWalletDiamondRv.topMargin(0)
                }
            }
            .send {
                // The block the request sends; its result reaches onSuccess above.
                walletEngine.requestVipRebateInfo()
            }

    }


}
