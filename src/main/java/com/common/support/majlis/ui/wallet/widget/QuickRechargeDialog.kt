/*
 * Shows a bottom dialog where the user picks a wallet diamond package and starts a quick recharge,
 * usually because the balance falls short of a price. On view creation it records a visit event,
 * sets up the three-column grid and the balance observer, then requests the goods list, the
 * balance and the VIP rebate info. The goods flow is filtered to wallet goods and a default
 * selection is picked from the shortfall. The recharge button opens WalletTransparentActivity for
 * a result. The outcome goes to quickRechargeCallback, and `selectedGoods`, `selectedPosition` and
 * `rechargeEnabled` are shared by the adapter callbacks, the click handlers and the result
 * handler.
 */
package com.common.support.majlis.ui.wallet.widget

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.local.ReportPayDetailModel
import com.common.support.majlis.core.data.request.TradeGoodsModel
import com.common.support.majlis.core.data.request.VipRebateInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.DiamondGoodsType
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.QuickRechargeCode
import com.common.support.majlis.core.type.ReportPayOperationType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.core.type.TrackWalletSource
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.databinding.MajlisDialogQuickRechargeBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemQuickRechargeGoodsBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.wallet.WalletTransparentActivity
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.SystemBarUtil
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class QuickRechargeDialog() : BaseBottomAnimDialogFragment<MajlisDialogQuickRechargeBinding>() {

    /**
     * Both amounts go into the arguments bundle, so a dialog rebuilt through the no-argument
     * constructor still reads the same values.
     */
    constructor(hostActivity: FragmentActivity, diffPrice: Long = 0, price: Long = 0): this() {
        val args = Bundle()
        args.putLong(ARG_DIFF_PRICE, diffPrice)
        args.putLong(ARG_PRICE, price)
        arguments = args
    }

    /**
     * Uses requireActivity, so it throws if it is read before the fragment is attached or after it
     * is detached.
     */
    private val hostActivity: FragmentActivity
        get() = requireActivity()

    private val diffPrice: Long
        get() {
            // Falls back to 0 when there are no arguments; any value of 0 or less means there is
            // no shortfall.
            return arguments?.getLong(ARG_DIFF_PRICE) ?: 0
        }

    private val price: Long
        get() {
            return arguments?.getLong(ARG_PRICE) ?: 0
        }

    /**
     * Receives SUCCESS or FAILURE after each payment attempt and DIALOG_DISMISS on dismissal.
     * After a successful payment it gets SUCCESS and then DIALOG_DISMISS.
     */
    var quickRechargeCallback: ((code: QuickRechargeCode) -> Unit)? = null

    /**
     * Drives the highlighted cell, the price label and what recharge() buys; it stays null while
     * the goods list is empty.
     */
    private var selectedGoods: TradeGoodsModel? = null

    /**
     * Stays null until the rebate request succeeds, so cells bound earlier show no extra amount.
     */
    private var vipRebateInfo: VipRebateInfoModel? = null

    private val tradeEngine by lazy {
        MajlisCoreEngine.userEngine.getChildTradeEngine(PaySituationType.QUICK_RECHARGE)
    }

    private val walletEngine by lazy {
        MajlisCoreEngine.userEngine.childWalletEngine
    }

    /**
     * Stays -1 until a selected item is bound or an item is clicked.
     */
    private var selectedPosition: Int = -1

    /**
     * Blocks a second purchase while one is in flight: recharge() clears it and the payment result
     * sets it again.
     */
    private var rechargeEnabled: Boolean = true

    private val adapter = CommonAdapter<TradeGoodsModel, MajlisRecyclerItemQuickRechargeGoodsBinding>(
        onCreateViewBinding = { parent, _ ->
            MajlisRecyclerItemQuickRechargeGoodsBinding.inflate(LayoutInflater.from(requireContext()), parent, false)
        },
        onBindViewHolder = { holder, item, position ->
            holder.itemBinding.apply {
                // Selection is matched by id rather than by position, so a rebuilt list keeps its
                // highlight as long as the selected id is still present.
                val isSelected = item.id == selectedGoods?.id
                if (isSelected) {
                    selectedPosition = position
                }

                viewSelectBg.setBackgroundResource(
                    if (isSelected) R.drawable.majlis_ic_quick_recharge_goods_bg_selected
                    else R.color.majlis_00000000
                )
                tvDiamondQuantity.text = "${item.amount}"
                tvPrice.text = getShowPrice(item)
                // The second cell always gets the recommend badge, whatever goods it holds.
                if (position == 1) ivRecommend.visible() else ivRecommend.gone()
                val rebateInfo = vipRebateInfo
                // Per-item extras need both VIP status and remaining rebate uses; any other case
                // hides the group so recycled views do not keep old extras.
                if (rebateInfo != null && rebateInfo.isVip() && rebateInfo.rebateRemainTimes > 0) {
                    extraGroup.visible()
                    majlisItemDiamondsExtraTotalTv.text = "${rebateInfo.calculateRebateAmount(item.amount)}"
                    ivRoyalRatio.setImageResource(
                        ImageUtil.getVipRechargeRatioFlagRes(rebateInfo.rebateRatio)
                    )
                }else{
                    extraGroup.gone()
                }
            }
        },
        onBindViewHolderWithPayloads = { holder, _, _, payLoads ->
            if (payLoads.isEmpty() || payLoads[0] !is Boolean) {
                false
            } else {
                val isSelected = payLoads[0] as Boolean
                holder.itemBinding.viewSelectBg.setBackgroundResource(
                    if (isSelected) R.drawable.majlis_ic_quick_recharge_goods_bg_selected
                    else R.color.majlis_00000000
                )
                true
            }
        },
        onItemClick = { _, item, position ->
            if (position != selectedPosition || item.id != selectedGoods?.id) {
                selectedGoods = item
                binding.rvGoods.adapter?.let {
                    // The old cell gets a false payload and the new one a true payload, so only
                    // the backgrounds are redrawn and not the whole cells.
                    it.notifyItemChanged(selectedPosition, false)
                    it.notifyItemChanged(position, true)
                }
                selectedPosition = position
                showSelectedGoodsPrice(item)
            }
        },
    )

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        rechargeEnabled = true
        logD(logTag) {
            s.d(byteArrayOf(), "")
        }
        quickRechargeCallback?.invoke(
            if (result.resultCode == Activity.RESULT_OK) QuickRechargeCode.SUCCESS
            else QuickRechargeCode.FAILURE
        )
        // Only a successful payment closes the dialog; on failure it stays open with the same
        // selection.
        if (result.resultCode == Activity.RESULT_OK) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full screen is applied once now, and again from the listener each time the system bars
        // change visibility.
        dialog?.window?.let { window ->
            SystemBarUtil.fullScreenForActivity(window)
            // Re-apply full screen whenever the system bars change visibility
            window.decorView.setOnSystemUiVisibilityChangeListener {
                SystemBarUtil.fullScreenForActivity(window)
            }
        }

        // A positive shortfall marks this visit as a balance-not-enough visit.
        val eventType = if (diffPrice > 0) TrackVisitEventType.QUICK_RECHARGE_BALANCE_NOT_ENOUGH
        else TrackVisitEventType.QUICK_RECHARGE_NORMAL
        MajlisCoreEngine.trackEventEngine.trackWalletRechargeVisitEvent(
            eventType,
            getTrackWalletSource()
        )

        // initView attaches the adapter before any data arrives, and the balance observer is set
        // up before requestData asks for a fresh balance.
        initView()
        initObserve()
        initEvent()
        requestData()
    }

    private fun getTrackWalletSource(): TrackWalletSource {
        // Any host not listed here is reported as ROOM.
        return when (hostActivity){
            is RoomActivity -> TrackWalletSource.ROOM
            is ChatDetailActivity -> TrackWalletSource.CHAT
            is StoreActivity -> TrackWalletSource.STORE
            is VipMainActivity -> TrackWalletSource.VIP
            else -> TrackWalletSource.ROOM
        }
    }

    private fun initView() {
        binding.tvTitle.text = string(
            if (diffPrice > 0)
                R.string.majlis_quick_recharge_title_not_enough
            else
                R.string.majlis_quick_recharge_title
        )

        binding.rvGoods.layoutManager = GridLayoutManager(context, 3)
        binding.rvGoods.adapter = adapter

        setDiffPrice()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the callback afterwards stops any later events from reaching the caller.
        quickRechargeCallback?.invoke(QuickRechargeCode.DIALOG_DISMISS)
        quickRechargeCallback = null
    }

    private fun setDiffPrice() {
        // The tip text is filled in only when there is a shortfall.
        if (diffPrice > 0) {
            binding.tvBalanceTip.text = String.format(
                getString(R.string.majlis_quick_recharge_need_gems),
                "$diffPrice"
            ).fromHtmlSafelyCommon()
        }
    }

    private fun initEvent() {
        binding.apply {
            ivTitleClose.unifiedClick {
                dismiss()
            }

            viewRecharge.unifiedClick {
                recharge()
            }

            tvFeedback.unifiedClick {
                // The activity is checked inside the coroutine, so nothing opens if the dialog has
                // already been detached.
                MainScope().launch {
                    val context = this@QuickRechargeDialog.activity ?: return@launch
                    MajlisWebActivity.Builder(
                        context,
                        MajlisCoreEngine.configEngine.getH5UrlConfig().customerUrl
                    ).start()
                }
            }
        }
    }

    private fun recharge() {
        // Needs a selected package and no payment in progress; otherwise the click is ignored.
        val goods = selectedGoods?.takeIf { rechargeEnabled } ?: return
        rechargeEnabled = false
        MajlisCoreEngine.trackEventEngine.trackQuickRechargeRechargeClickEvent(
            diffPrice > 0,
            getTrackWalletSource(),
            goods.amount
        )
        MajlisCoreEngine.customExceptionEngine.requestReportPaySuccess(
            goods.payType,
            ReportPayOperationType.GOODS_CLICK,
            ReportPayDetailModel(
                PaySituationType.QUICK_RECHARGE,
                thirdId = goods.thirdId
            ),
            true
        )
        // The selected goods and the payment situation go to the transparent activity as extras
        // under fixed keys.
        val intent = Intent(activity, WalletTransparentActivity::class.java)
        val extras = Bundle()
        extras.putParcelable(s.d(byteArrayOf(), ""), goods)
        extras.putSerializable(s.d(byteArrayOf(), ""), PaySituationType.QUICK_RECHARGE)
        intent.putExtras(extras)
        payLauncher.launch(intent)
    }

    private fun requestData() {
        MajlisCore.processHistoryPurchases(s.d(byteArrayOf(), ""))
        queryRechargeAmounts()
        walletEngine.updateDiamondBalance()
        requestVipRebateInfo()
    }

    private fun initObserve() {
        observe(walletEngine.diamondBalanceFlow()) {
            binding.tvBalanceValue.text = "$it"
        }
    }

    private fun showGoods(goodsList: List<TradeGoodsModel>) {
        // Takes the first package, in list order, whose amount covers the shortfall. For example,
        // with a shortfall of 150 and amounts [100, 300, 1000], 300 is picked. With a shortfall of
        // 5000, nothing covers it, so the last package (1000) is used.
        if (diffPrice > 0) {
            // Pick the first goods that covers the missing amount
            for (goods in goodsList) {
                if (goods.amount >= diffPrice) {
                    selectedGoods = goods
                    break
                }
            }
            if (selectedGoods == null && goodsList.isNotEmpty()) {
                selectedGoods = goodsList.last()
            }
        } else {
            // With no shortfall the first package is selected, or none if the list is empty.
            selectedGoods = goodsList.getOrNull(0)
        }
        // The price label is set before the adapter is refreshed; binding then records
        // selectedPosition for the matching id.
        selectedGoods?.let(::showSelectedGoodsPrice)
        adapter.setDataAndNotify(goodsList)
    }

    private fun showSelectedGoodsPrice(data: TradeGoodsModel) {
        binding.tvUnit.text = "${getShowPrice(data)}"
    }

    private fun getShowPrice(data: TradeGoodsModel): String {
        // An empty showPrice falls back to the currency unit, a space and the raw price, for
        // example price 0.99 becomes "<unit> 0.99".
        return data.showPrice.ifEmpty {
            string(R.string.majlis_common_currency_unit) + " " + data.price
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MajlisDialogQuickRechargeBinding {
        return MajlisDialogQuickRechargeBinding.inflate(inflater, parent, false)
    }

    /**
     * Returning null turns off the blur effect behind the dialog.
     */
    override fun openBlurEffect(): BlurModel? {
        return null
    }

    private fun requestVipRebateInfo() {
        Request<VipRebateInfoModel>(this)
            .onSuccess {
                // Stored before the views are refreshed, so the full rebind below can read it.
                vipRebateInfo = it
                updateVipRebateTipView(it)
            }
            .send {
                walletEngine.requestVipRebateInfo()
            }
    }

    private fun updateVipRebateTipView(vipRebateInfoModel: VipRebateInfoModel) {
        binding.apply {
            // The header hint needs only remaining uses, while each cell's extras also need
            // isVip().
            if (vipRebateInfoModel.rebateRemainTimes > 0) {
                val extraTxt = getString(
                    R.string.majlis_diamond_extra_head_hint,
                    vipRebateInfoModel.rebateRemainTimes.toString(),
                    vipRebateInfoModel.rebateRatio.toString()
                ).fromHtmlSafelyCommon()
                majlisDiamondExtraTv.text = extraTxt
                extraGroup.visible()
                VipUtils.showVipIcon(majlisDiamondExtraIv, vipRebateInfoModel.vipLevel)
                // Rebinds every cell so each one can show its rebate amount.
                adapter.notifyDataSetChanged()
            } else {
                extraGroup.gone()
            }
        }
    }

    private fun queryRechargeAmounts() {
        observe(tradeEngine.rechargeAmountsWithThirdPriceFlow(hostActivity)) {
            // Failures go to the common handler and leave the current list and selection as they
            // are.
            if (!it.isSuccess) {
                commonOnFailAction.invoke(it.code, it.message)
                return@observe
            }
            val goodsList = it.data?.goodsList ?: return@observe
            val newWalletList = mutableListOf<TradeGoodsModel>()
            goodsList.forEach { goods ->
                if (goods.fType == DiamondGoodsType.WALLET.value) {
                    newWalletList.add(goods)
                }
            }
            // Re-renders only when the wallet list really changes, so repeated emissions do not
            // reset the user's choice.
            if (!isGoodsListEqual(adapter.getData(), newWalletList)) {
                showGoods(newWalletList)
            }
        }
    }

    /**
     * Compares position by position using TradeGoodsModel equality; after the size check,
     * getOrElse always finds an element.
     */
    private fun isGoodsListEqual(oldList: List<TradeGoodsModel>, newList: List<TradeGoodsModel>): Boolean {
        if (oldList.size != newList.size) return false
        for (i in oldList.indices) {
            val newItem = newList.getOrElse(i) { return false }
            if (oldList[i] != newItem) return false
        }
        return true
    }

    companion object {
        /**
         * Fixed keys for the arguments bundle, written in the secondary constructor and read by
         * the two property getters.
         */
        private val ARG_DIFF_PRICE = s.d(byteArrayOf(), "")
        private val ARG_PRICE = s.d(byteArrayOf(), "")
    }
}
