/*
 * Renders a user's owned store items of one goods type as list rows, and reports taps on a row or
 * on its use button. The goods type is fixed when the adapter is built. Each bind therefore shows
 * or hides the frame, bubble and profile view groups, then fills only the matching group with its
 * image or animation and an expiry countdown. Rows are read from the inherited dataList, and each
 * row's button label and style follow the model's useStatus. notifyUseItem moves the in-use flag
 * by swapping in copied models and refreshing the rows involved.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater
import android.view.View
import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.utils.getTime
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisItemBagBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.ext.setCommonBtnWearStyle
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible

/**
 * Both callbacks are optional, and a null callback means that tap does nothing. The base class
 * receives an empty bind lambda because all binding happens in the override below.
 */
class StoreBagItemAdapter(
    private val goodsType: StoreGoodsType,
    private val onItemClick: ((Int, BagGoodsModel) -> Unit)? = null,
    private val onUseItemClick: ((BagGoodsModel) -> Unit)? = null
) :
    CommonAdapter<BagGoodsModel, MajlisItemBagBinding>({ parent, _ ->
        MajlisItemBagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }, { _, _, _ -> }) {

    // Every visibility is set on both branches for each bind, because a recycled holder keeps the
    // view state of the row it showed before.
    override fun onBindViewHolder(holder: ViewHolder<MajlisItemBagBinding>, position: Int) {
        holder.itemBinding.apply {
            // The model label lets the nested apply blocks reach the model's tag and pass the
            // model itself, even inside view receivers.
            dataList[position].apply model@{
                // A local copy, so the visibility checks and the when branch below all read the
                // same value.
                val animationUrl = animationUrl
                majlisItemBagCountdownIv.apply {
                    if (goodsType == StoreGoodsType.FRAME) visible() else gone()
                }
                majlisItemBagCountdownTv.apply {
                    if (goodsType == StoreGoodsType.FRAME) visible() else gone()
                }
                majlisItemBagIv.apply {
                    // For frames, the static image and the animated view exclude each other. An
                    // empty animationUrl shows the image, and any other value shows the animation.
                    // invisible keeps the layout space, while gone would remove it.
                    if (goodsType == StoreGoodsType.FRAME && animationUrl.isEmpty()) visible() else invisible()
                }
                majlisItemFrame.apply {
                    if (goodsType == StoreGoodsType.FRAME && animationUrl.isNotEmpty()) visible() else invisible()
                }

                majlisItemBagBubbleCountdownIv.apply {
                    if (goodsType == StoreGoodsType.BUBBLE) visible() else gone()
                }
                majlisItemBagBubbleCountdownTv.apply {
                    if (goodsType == StoreGoodsType.BUBBLE) visible() else gone()
                }
                majlisItemBagBubbleIv.apply {
                    if (goodsType == StoreGoodsType.BUBBLE) visible() else gone()
                }

                majlisItemBagProfileCountdownIv.apply {
                    if (goodsType == StoreGoodsType.PROFILE) visible() else gone()
                }
                majlisItemBagProfileCountdownTv.apply {
                    if (goodsType == StoreGoodsType.PROFILE) visible() else gone()
                }
                majlisItemBagProfileIv.apply {
                    if (goodsType == StoreGoodsType.PROFILE) visible() else gone()
                }

                majlisItemBagNameTv.text = name
                majlisItemTagIv.apply {
                    // Only a tag value of 1 shows the tag icon, and every other value hides it.
                    if (this@model.tag == 1) visible() else gone()
                }
                majlisItemSelectorIv.apply {
                    if (useStatus) visible() else gone()
                }
                // The qualified receiver names the adapter's goodsType explicitly while the model
                // is the apply receiver.
                when (this@StoreBagItemAdapter.goodsType) {
                    StoreGoodsType.FRAME -> {
                        if (animationUrl.isEmpty()) {
                            ImageUtil.setImage(
                                majlisItemBagIv, image, R.drawable.majlis_ic_banner_goods_placeholder
                            )
                        } else {
                            // The animated view is cleared and the default view is shown before
                            // the new animation starts. The completion action hides the default
                            // view again.
                            majlisItemFrame.clear()
                            majlisItemFrameDefault.visible()
                            majlisItemFrame.setAnimation(animationUrl, onCompleteAction = {
                                majlisItemFrameDefault.gone()
                            })
                        }
                        majlisItemBagCountdownIv.apply {
                            // The countdown shows only when expired.getTime() is nonzero and below
                            // 8553600. For example, 5000 shows it, while 0 or 9000000 hide it.
                            if (expired.getTime() < 8553600 && expired.getTime() != 0L) visible() else gone()
                        }
                        // The background is red for values below 3600 and green otherwise. For
                        // example, 1200 gives red and 7200 gives green. It is set even when the
                        // countdown is hidden.
                        majlisItemBagCountdownIv.setBackgroundResource(if (expired.getTime() < 3600) R.drawable.majlis_ic_bag_time_red else R.drawable.majlis_ic_bag_time_green)
                        majlisItemBagCountdownTv.apply {
                            if (expired.getTime() < 8553600 && expired.getTime() != 0L) visible() else gone()
                        }
                        majlisItemBagCountdownTv.apply {
                            // The text is filled whether or not the countdown is visible, using
                            // the same getTime value that was checked above.
                            text = MajlisDateUtils.storeTime(expired.getTime())
                        }
                    }

                    StoreGoodsType.BUBBLE -> {
                        majlisItemBagBubbleIv.rotationYRtlIf180Else0()

                        ImageUtil.setImage(
                            majlisItemBagBubbleIv, image, R.drawable.majlis_ic_banner_goods_placeholder
                        )

                        majlisItemBagBubbleCountdownIv.apply {
                            if (expired.getTime() < 8553600 && expired.getTime() != 0L) visible() else gone()
                        }
                        majlisItemBagBubbleCountdownIv.setBackgroundResource(if (expired.getTime() < 3600) R.drawable.majlis_ic_bag_time_red else R.drawable.majlis_ic_bag_time_green)
                        majlisItemBagBubbleCountdownTv.apply {
                            if (expired.getTime() < 8553600 && expired.getTime() != 0L) visible() else gone()
                        }
                        majlisItemBagBubbleCountdownTv.apply {
                            text = MajlisDateUtils.storeTime(expired.getTime())
                        }
                    }

                    StoreGoodsType.PROFILE -> {
                        // Profile items load imageSmall rather than image, with the same
                        // placeholder.
                        ImageUtil.setImage(
                            majlisItemBagProfileIv, imageSmall, R.drawable.majlis_ic_banner_goods_placeholder
                        )

                        majlisItemBagProfileCountdownIv.apply {
                            if (expired.getTime() < 8553600 && expired.getTime() != 0L) visible() else gone()
                        }
                        majlisItemBagProfileCountdownIv.setBackgroundResource(if (expired.getTime() < 3600) R.drawable.majlis_ic_bag_time_red else R.drawable.majlis_ic_bag_time_green)
                        majlisItemBagProfileCountdownTv.apply {
                            if (expired.getTime() < 8553600 && expired.getTime() != 0L) visible() else gone()
                        }
                        majlisItemBagProfileCountdownTv.apply {
                            text = MajlisDateUtils.storeTime(expired.getTime())
                        }
                    }

                    else -> {}
                }

                majlisItemBagTv.apply {
                    // Background, style and text all switch on useStatus. An in-use row shows the
                    // cancel label on the unwear background, and any other row shows the use
                    // label. setCommonBtnWearStyle receives the negated flag.
                    setBackgroundResource(if (useStatus) R.drawable.majlis_ic_btn_global_unwear_32 else R.drawable.majlis_ic_btn_global_wear_32)
                    setCommonBtnWearStyle(!useStatus)
                    text = string(
                        if (useStatus) R.string.majlis_store_bag_cancel else R.string.majlis_store_bag_use
                    )
                    // The listener is replaced on each bind, so it passes the model of the current
                    // row rather than one from an earlier binding.
                    unifiedClick {
                        onUseItemClick?.invoke(this@model)
                    }
                }
                // The tap reports the position captured at bind time and reads dataList at that
                // index when the tap happens.
                root.unifiedClick {
                    onItemClick?.invoke(position, dataList[position])
                }
            }
        }
    }

    /**
     * Clears the item currently in use and marks the item with [id] as used,
     * unless it is the one that was just cleared.
     */
    fun notifyUseItem(id: Long) {
        // Only the first in-use item is cleared, and it is replaced by a copy instead of being
        // changed in place.
        val oldUseIndex = dataList.indexOfFirst { it.useStatus }
        if (oldUseIndex != -1) {
            dataList[oldUseIndex] = dataList[oldUseIndex].copy(useStatus = false)
        }
        val newUseIndex = dataList.indexOfFirst { it.id == id }
        // Example: items with ids 1, 2 and 3, with id 2 in use. Calling notifyUseItem(3) gives old
        // index 1 and new index 2, so id 2 is cleared and id 3 is set. Calling notifyUseItem(2)
        // instead makes both indexes 1, so the item stays cleared and the call works as a toggle
        // off.
        if (newUseIndex != -1 && oldUseIndex != newUseIndex) {
            dataList[newUseIndex] = dataList[newUseIndex].copy(useStatus = true)
        }
        // Both rows are refreshed so that the old row loses its selector and button state and the
        // new row gains them. When both indexes are equal, the same row is refreshed twice.
        notifyItemChanged(oldUseIndex)
        notifyItemChanged(newUseIndex)
    }
}
