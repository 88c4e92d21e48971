/*
 * Binds store goods into item cells, padding the list to an even count so the final cell may be an
 * empty filler. The payload-aware onBindViewHolder does all the binding, which is why the lambda
 * given to CommonAdapter is empty. A full bind picks which image view shows from goodsType and
 * fills in name, price, period, coin icon, label and countdown. The selected position lives in
 * index. A click moves index, and the two notifyItemChanged calls rebind the old and new cells
 * through the payload branch, which redraws only the selection background.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisItemStoreBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.drawable
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

class StoreItemAdapter(
    private val goodsType: StoreGoodsType, // 商品类型
    val onItemClick: ((index: Int, item: StoreGoodsModel) -> Unit)? = null
) : CommonAdapter<StoreGoodsModel, MajlisItemStoreBinding>(
    onCreateViewBinding = { parent, _ ->
        MajlisItemStoreBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    },
    onBindViewHolder = { _, _, _ ->

    }
) {
    // Position of the selected cell. It starts at 0, so the first item is drawn as selected until
    // the user clicks another cell.
    var index = 0
    override fun getItemCount(): Int {
        // Rounds an odd size up by one, so 5 goods give 6 cells and position 5 becomes the blank
        // filler handled in the final else branch.
        return if (dataList.size % 2 == 0) dataList.size else dataList.size + 1
    }

    override fun onBindViewHolder(
        holder: ViewHolder<MajlisItemStoreBinding>, position: Int, payloads: MutableList<Any>
    ) {
        val item = holder.itemBinding
        val select = index == position

        // Payload rebinds come from the click handler's notifyItemChanged calls. They only repaint
        // the selection background and skip the rest of the bind.
        if (payloads.isNotEmpty()) {
            item.majlisItemStoreSelectBgIv.setBackgroundResource(
                if (select) R.drawable.majlis_ic_store_goods_selected
                else R.color.majlis_00000000            // 透明
            )
            return
        }
        // Even positions show the left view and odd positions show the right one, so exactly one
        // of the two is visible in every cell.
        if (position % 2 == 0) {
            item.majlisItemStoreLeftIv.visible()
        } else {
            item.majlisItemStoreLeftIv.gone()
        }
        if (position % 2 != 0) {
            item.majlisItemStoreRightIv.visible()
        } else {
            item.majlisItemStoreRightIv.gone()
        }

        // Positions at or past dataList.size are the padding cell added by getItemCount.
        if (position < dataList.size) {
            item.majlisItemStoreGroup.visible()
            val animationUrl = dataList.getOrNull(position)?.animationUrl ?: ""
            // Frames have two display modes: the static image when animationUrl is empty, the
            // animated frame view otherwise. The next line is the exact opposite test, so only one
            // of them shows.
            if (goodsType == StoreGoodsType.FRAME && !(animationUrl.isNotEmpty())) item.majlisItemStoreIv.visible() else item.majlisItemStoreIv.gone()
            if (goodsType == StoreGoodsType.FRAME && animationUrl.isNotEmpty()) item.majlisItemStoreFrame.visible() else item.majlisItemStoreFrame.gone()
            if (goodsType == StoreGoodsType.BUBBLE) item.majlisItemStoreBubbleIv.visible() else item.majlisItemStoreBubbleIv.gone()
            if (goodsType == StoreGoodsType.PROFILE) item.majlisItemStoreProfileIv.visible() else item.majlisItemStoreProfileIv.gone()
            val gson = dataList[position]
            item.majlisItemStoreNameTv.text = gson.name
            // Activity goods show a fixed string in place of the numeric price.
            item.majlisItemStorePriceIv.text = if (!gson.isActivityGoods) gson.price.toString() else string(R.string.majlis_13000080)
            // 期限为0天或活动商品时不显示期限
            item.majlisItemStorePriceSpilt.text = if ((gson.period > 0) && !gson.isActivityGoods) s.d(byteArrayOf(), "") else ""
            item.majlisItemStoreTimeIv.text = if ((gson.period > 0) && !gson.isActivityGoods) String.format(string(R.string.majlis_store_day), gson.period) else ""

            // 不同币种显示不同图标
            val coin = ImageUtil.getCoinType(gson.coinType)
            // A non-null coin type gives a drawable id shown at 16dp. Otherwise a transparent
            // colour at size 0 clears any icon left over from a recycled cell.
            coin?.let {
                item.majlisItemStorePriceIv.setDrawableStartWithSize(it.toInt(), getDP(16))
            } ?: item.majlisItemStorePriceIv.setDrawableStartWithSize(R.color.majlis_00000000, getDP(0))

            // 标签
            ImageUtil.setImage(item.majlisItemTagIv, gson.label)

            // 不限时 不显示时间View
            if (gson.showExpired > 1) {
                // The countdown shows only when showExpired is above 1. The background below is
                // chosen by a separate test: 7200 gives green, while 3600 or 1800 give red.
                item.majlisItemStoreCountdownIv.visible()
            } else {
                item.majlisItemStoreCountdownIv.gone()
            }
            // 大于小时 绿色背景  小于小时固定显示红色背景
            item.majlisItemStoreCountdownIv.background = drawable(
                if (3600L < gson.showExpired) R.drawable.majlis_ic_store_item_time_bg_green
                else R.drawable.majlis_ic_store_item_time_bg_red
            )
            // Lets the chosen background flip in right-to-left layouts.
            item.majlisItemStoreCountdownIv.background.isAutoMirrored = true
            item.majlisItemStoreCountdownIv.text = MajlisDateUtils.storeTime(gson.showExpired)

            when (goodsType) {
                StoreGoodsType.FRAME -> {
                    // Clearing first stops a recycled cell from showing the previous item's
                    // animation. The default frame stays visible until the new animation's
                    // completion callback hides it.
                    if (animationUrl.isNotEmpty()) {

                        item.majlisItemStoreFrame.clear()
                        item.majlisItemStoreFrameDefault.visible()
                        item.majlisItemStoreFrame.setAnimation(animationUrl, onCompleteAction = {
                            // 在svga完成回调里移除默认头像框图片
                            item.majlisItemStoreFrameDefault.gone()
                        })
                    } else {
                        ImageUtil.setImage(item.majlisItemStoreIv, gson.icon, R.drawable.majlis_ic_banner_goods_placeholder)
                    }
                }

                StoreGoodsType.BUBBLE -> {
                    // 气泡图片需要适配
                    item.majlisItemStoreBubbleIv.rotationYRtlIf180Else0()
                    ImageUtil.setImage(item.majlisItemStoreBubbleIv, gson.icon, R.drawable.majlis_ic_banner_goods_placeholder)
                }

                StoreGoodsType.PROFILE -> {
                    ImageUtil.setImage(item.majlisItemStoreProfileIv, gson.icon, R.drawable.majlis_ic_banner_goods_placeholder)
                }

                else -> {
                }
            }

            item.majlisItemStoreSelectBgIv.setBackgroundResource(
                if (select) R.drawable.majlis_ic_store_goods_selected
                else R.color.majlis_00000000            // 透明
            )

            // 切换选中项并刷新新旧两项
            item.majlisItemStoreSelectBgIv.unifiedClick {
                // Clicking the cell that is already selected does nothing. Otherwise the listener
                // receives the new position and its item before the selection moves.
                if (position != index) {
                    onItemClick?.invoke(position, dataList[position])

                    // The old index has to be saved before index is overwritten, so that both the
                    // new cell and the previously selected cell get redrawn.
                    val oldIndex = index
                    index = position
                    notifyItemChanged(position, s.d(byteArrayOf(), ""))
                    notifyItemChanged(oldIndex, s.d(byteArrayOf(), ""))
                }
            }
        } else {
            // The filler cell hides the group and every image view, so a recycled cell shows none
            // of its earlier content.
            item.majlisItemStoreGroup.invisible()
            item.majlisItemStoreCountdownIv.invisible()
            item.majlisItemStoreIv.invisible()
            item.majlisItemStoreFrame.invisible()
            item.majlisItemStoreFrameDefault.invisible()
            item.majlisItemStoreBubbleIv.invisible()
            item.majlisItemStoreProfileIv.invisible()
        }

    }
}
