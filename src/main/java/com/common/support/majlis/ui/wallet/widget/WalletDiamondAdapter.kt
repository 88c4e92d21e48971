/*
 * Shows wallet goods in a list where every row except the last is a diamond purchase item and the
 * last row is a banner carousel. getItemViewType picks the type from the position, and that type
 * chooses both the binding inflated in the constructor lambda and the branch taken in
 * onBindViewHolder. Banner data and VIP rebate info are kept on the adapter and supplied through
 * notifyBannerAdapter and setVipRebateInfoModel, and each call asks for a rebind. The
 * constructor's bind lambda does nothing because binding is done in the override.
 */
package com.common.support.majlis.ui.wallet.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.VipRebateInfoModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemWalletGoodsBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemWalletGoodsTypeBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.wallet.TradeGoodsModelWrapper
import com.common.support.utils.string
import com.common.support.utils.DP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible
import com.common.support.majlis.ui.widget.unifiedClick

class WalletDiamondAdapter(
    private val context: Context,
    private val lifecycle: LifecycleOwner,
    private val onBannerItemClick: ((Int?) -> Unit)? = null,
    private val onItemClick: ((View, TradeGoodsModelWrapper, Int) -> Unit)? = null
) : CommonAdapter<TradeGoodsModelWrapper, ViewBinding>(onCreateViewBinding = { parent, viewType ->
    if (viewType == TYPE_ITEM_VIEW_NORMAL) {
        MajlisRecyclerItemWalletGoodsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    } else {
        // Banner setup runs once per inflated banner row. Auto-loop stays off here and its banner
        // adapter passes the clicked position on to onBannerItemClick.
        MajlisRecyclerItemWalletGoodsTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            majlisWalletBanner
                .isAutoLoop(false)
                .setAdapter(WalletBannerAdapter(
                    context,
                    { pos -> onBannerItemClick?.invoke(pos) }
                ))
            majlisWalletBanner
                .setBannerRound(4f.DP)
                .addBannerLifecycleObserver(lifecycle)
                .setIndicator(indicator, false)
            indicator.rotationYRtlIf180Else0()
        }
    }
}, onBindViewHolder = { _, _, _ -> }) {

    companion object {

        const val TYPE_ITEM_VIEW_NORMAL = 1

        const val TYPE_ITEM_VIEW_END = 2
    }

    var mBannerData: List<BannerModel> = emptyList()

    /** vip信息 */
    private var vipRebateInfo: VipRebateInfoModel? = null

    override fun getItemViewType(position: Int): Int {
        // The last position always gets the banner type. For a list of four, positions 0 to 2 are
        // goods rows and 3 is the banner, while a one-item list shows only the banner row.
        return if (position == dataList.size - 1) {
            TYPE_ITEM_VIEW_END
        } else {
            TYPE_ITEM_VIEW_NORMAL
        }
    }

    fun notifyBannerAdapter(list: List<BannerModel>) {
        this.mBannerData = list
        // On an empty list lastIndex is -1, so nothing is notified. Otherwise only the banner row
        // is refreshed.
        if (dataList.isNotEmpty()) {
            notifyItemChanged(dataList.lastIndex)
        }
    }

    fun setVipRebateInfoModel(vipRebateInfo: VipRebateInfoModel?) {
        this.vipRebateInfo = vipRebateInfo
        // Every goods row may show rebate text, so the whole list is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder<ViewBinding>, position: Int) {
        if (holder.itemViewType == TYPE_ITEM_VIEW_NORMAL) {
            val wrapper = dataList[position]
            val baseBinding =
                (holder.itemBinding as MajlisRecyclerItemWalletGoodsBinding)
            // Each wrapper shown in a goods row must carry non-null data, or this line throws.
            val data = wrapper.data!!

            baseBinding.majlisItemDiamondsIv.setImageResource(ImageUtil.getWalletDiamondRes(data.fSort))
            baseBinding.majlisItemDiamondsTvQuantity.text = "${data.amount}"
            baseBinding.majlisItemDiamondsTvQuantity
                .setDrawableStartWithSize(R.drawable.majlis_ic_wallet_diamond, 16.DP)
            baseBinding.majlisItemDiamondsTagIv.setImageResource(ImageUtil.getWalletDiamondTagRes(position))
            baseBinding.majlisItemDividerView.setBackgroundResource(
                ImageUtil.getItemDivideRes(3, position)
            )

            // A non-empty showPrice is shown as it is. Otherwise the text is the currency unit
            // string, a space, and then the price.
            baseBinding.majlisItemDiamondsPriceTv.text = data.showPrice.ifEmpty {
                "${string(R.string.majlis_common_currency_unit)} ${data.price}"
            }

            // The extra group is shown only for a VIP with more than zero rebate times left. When
            // the info is null, the group's visibility is not set here.
            vipRebateInfo?.let {
                if (it.isVip() && it.rebateRemainTimes > 0) {
                    baseBinding.extraGroup.visible()
                    baseBinding.majlisItemDiamondsExtraTotalTv
                        .text = it.calculateRebateAmount(data.amount).toString()
                } else {
                    baseBinding.extraGroup.gone()
                }
            }

            baseBinding.root.unifiedClick(isGlobal = false) {
                // The listener is set again on every bind and gets the position and wrapper
                // captured at that bind.
                onItemClick?.invoke(it, wrapper, position)
            }

        } else {
            val baseBinding =
                (holder.itemBinding as MajlisRecyclerItemWalletGoodsTypeBinding)
            // The banner gets the latest data on each bind. Auto-loop is then turned on and starts
            // from item 1 with no animation, so looping begins only once data has been set.
            baseBinding.majlisWalletBanner.adapter.setDatas(mBannerData)
            baseBinding.majlisWalletBanner.isAutoLoop(true)
                .setCurrentItem(1, false)
                .start()
        }
    }

}
