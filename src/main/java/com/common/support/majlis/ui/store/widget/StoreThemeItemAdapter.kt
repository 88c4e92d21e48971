/*
 * Shows store themes three to a row: each list entry is a Triple, and each of its slots fills one
 * of the three theme cards in a row. onBindViewHolder binds every card through the private bind
 * extension and wires each background click to a flat item index. onViewRecycled clears the three
 * background images when a row leaves the screen. The item callback passed to the CommonAdapter
 * constructor does nothing, so all binding happens in the overridden onBindViewHolder.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater
import android.view.View

import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisItemThemeStoreBinding
import com.common.support.majlis.ui.databinding.MajlisItemThemeStoreCollectBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.drawable
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

class StoreThemeItemAdapter(
    private val onItemClick: ((position: Int) -> Unit)? = null
) : CommonAdapter<
        Triple<StoreGoodsModel?, StoreGoodsModel?, StoreGoodsModel?>,
        MajlisItemThemeStoreCollectBinding>(
    { parent, _ ->
        MajlisItemThemeStoreCollectBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    },
    { _, _, _ ->
    }) {

    // Clicks report the flat index position * 3 + slot; for example, the third card in row 2
    // reports 8. Cards two and three are made invisible rather than gone when their slot is null,
    // so they keep their space in the row. The first card is never hidden.
    override fun onBindViewHolder(
        holder: ViewHolder<MajlisItemThemeStoreCollectBinding>,
        position: Int
    ) {

        //主题 1
        holder.itemBinding.majlisItemThemeStoreOne.bind(
            dataList[position].first
        )
        //主题背景的点击
        holder.itemBinding.majlisItemThemeStoreOne.majlisItemThemeStoreBg.unifiedClick {
            onItemClick?.invoke(position * 3)
        }

        //主题 2
        holder.itemBinding.majlisItemThemeStoreTwo.apply {

            val goodsModel = dataList[position].second

            if (goodsModel != null) {
                root.visible()
            } else {
                root.invisible()
            }
            bind(goodsModel)
            //主题背景的点击
            majlisItemThemeStoreBg.unifiedClick {
                onItemClick?.invoke(position * 3 + 1)
            }
        }

        //主题 3
        holder.itemBinding.majlisItemThemeStoreThree.apply {

            val goodsModel = dataList[position].third

            if (goodsModel != null) {
                root.visible()
            } else {
                root.invisible()
            }

            bind(goodsModel)
            //主题背景的点击
            majlisItemThemeStoreBg.unifiedClick {
                onItemClick?.invoke(position * 3 + 2)
            }
        }
    }

    // Clears all three background images so a recycled row does not keep showing the previous
    // row's pictures.
    override fun onViewRecycled(holder: ViewHolder<MajlisItemThemeStoreCollectBinding>) {
        super.onViewRecycled(holder)
        ImageUtil.clear(holder.itemBinding.majlisItemThemeStoreOne.majlisItemThemeStoreBg)
        ImageUtil.clear(holder.itemBinding.majlisItemThemeStoreTwo.majlisItemThemeStoreBg)
        ImageUtil.clear(holder.itemBinding.majlisItemThemeStoreThree.majlisItemThemeStoreBg)
    }


    /**
     * 绑定数据
     *
     */
    private fun MajlisItemThemeStoreBinding.bind(model: StoreGoodsModel?) {
        // A null model leaves every view in the card as it was.
        model?.run {
            majlisItemThemeStoreNameTv.text = name

            // This diamond icon is replaced a few lines below, by the coin-type icon or by a
            // zero-size transparent drawable.
            majlisItemThemeStorePriceIv.setDrawableStartWithSize(
                R.drawable.majlis_ic_wallet_diamond, 12.getDP()
            )

            // Activity goods show a fixed label instead of the numeric price.
            majlisItemThemeStorePriceIv.text = if (!model.isActivityGoods) {
                price.toString()
            } else {
                R.string.majlis_store_only_activity.string()
            }

            // The separator and the day count are filled only for goods with a positive period
            // that are not activity goods; otherwise both are cleared.
            majlisItemStorePriceSpilt.text = if (model.period > 0 && !model.isActivityGoods) {
                s.d(byteArrayOf(), "")
            } else {
                ""
            }

            majlisItemThemeStoreTimeIv.text = if (model.period > 0 && !model.isActivityGoods) {
                String.format(R.string.majlis_store_day.string(), model.period)
            } else {
                ""
            }

            // If getCoinType returns null, the transparent drawable with size 0 takes the
            // diamond's place, so no icon is shown.
            ImageUtil.getCoinType(model.coinType)?.let {
                majlisItemThemeStorePriceIv.setDrawableStartWithSize(it, 16.getDP())
            } ?: kotlin.run {
                majlisItemThemeStorePriceIv.setDrawableStartWithSize(R.color.majlis_00000000, 0.getDP())
            }

            majlisItemThemeCountdownIv.text = MajlisDateUtils.storeTime(showExpired)

            // The countdown shows only when showExpired is above 1, and it is red at 3600 or
            // below. For example, 5000 gives green, 100 gives red and 1 hides it.
            majlisItemThemeCountdownIv.apply {
                if (showExpired > 1) {
                    visible()
                } else {
                    gone()
                }
                background = if (3600 < showExpired) {
                    drawable(R.drawable.majlis_ic_store_item_time_bg_green)
                } else {
                    drawable(R.drawable.majlis_ic_store_item_time_bg_red)
                }
                // isAutoMirrored is set on each newly assigned drawable, so the background flips
                // in right-to-left layouts.
                background.isAutoMirrored = true
            }

            // The placeholder is hidden only once the listener callback fires.
            ImageUtil.setImageWithListener(majlisItemThemeStoreBg, model.icon) {
                majlisItemThemeStoreBgPlaceholder.gone()
            }

            // The tag view is hidden when the label is null or empty, even though setImage is
            // still called with it.
            majlisItemThemeTagIv.apply {
                ImageUtil.setImage(this, model.label)
                if (model.label.isNullOrEmpty()) {
                    gone()
                } else {
                    visible()
                }
            }
        }
    }

}
