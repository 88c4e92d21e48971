/*
 * Shows one hall list section holding two rank banners, one for rooms and one for users, built
 * from the same bind logic. The partition creates both banner adapters once and hands them to
 * every MemberGiftView it creates. It then binds the section's whole data to that view. Binding a
 * banner item wires its click to the matching rank tab through the callback. It also sets the
 * item's name, and its avatar shape, top badge and image by whether the model is a room type.
 */
package com.common.support.majlis.ui.hall.partition.member_gift

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.request.HallMemberGiftDetailModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisHallListItemMemberGiftCommonBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.partition.member_gift.widget.HallGiftBannerAdapter
import com.common.support.majlis.ui.hall.partition.member_gift.widget.HallGiftBannerHolder
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.partition.BasePartition
import com.common.support.partition.ItemViewTypeBean
import com.google.android.material.shape.ShapeAppearanceModel

class MemberGiftPartition(context: Context, val callback: HallPartitionCallback) : BasePartition<HallDataEntity>(context) {

    /**
     * Two separate instances, so room and user banners each keep their own items while sharing the
     * bind logic below.
     */
    private val roomBannerAdapter = getBannerAdapter()
    private val userBannerAdapter = getBannerAdapter()


    /**
     * Each call returns a new anonymous adapter that captures the partition's callback.
     */
    private fun getBannerAdapter() = object : HallGiftBannerAdapter() {

        override fun onBindView(holder: HallGiftBannerHolder?, data: HallMemberGiftDetailModel?, position: Int, size: Int) {
            // A null holder, binding or model skips binding entirely, so the item keeps whatever
            // it showed before.
            holder?.binding?.let { binding ->
                data?.let {
                    dealWithClickListener(binding, it)
                    showGiftName(binding, it)
                    showGiftTopAvatar(binding, it)
                }
            }
        }

        private fun dealWithClickListener(
            binding: MajlisHallListItemMemberGiftCommonBinding,
            model: HallMemberGiftDetailModel
        ) {
            // Open the rank tab matching the model's type
            binding.root.unifiedClick {
                // One lambda per rank tab, each forwarding the model's rankTimeType to the
                // callback.
                model.typeConvert(
                    { callback.openRankRoomMemberTab(model.rankTimeType) },
                    { callback.openRankRoomGiftTab(model.rankTimeType) },
                    { callback.openRankUserSendGiftTab(model.rankTimeType) },
                    { callback.openRankUserReceiveGiftTab(model.rankTimeType) },
                    { callback.openRankUserRechargeTab(model.rankTimeType) },
                )
            }
        }

        private fun showGiftName(
            binding: MajlisHallListItemMemberGiftCommonBinding,
            model: HallMemberGiftDetailModel
        ) {
            binding.tvName.text = model.getName()
        }

        private fun showGiftTopAvatar(
            binding: MajlisHallListItemMemberGiftCommonBinding,
            model: HallMemberGiftDetailModel
        ) {
            // Both branches set the shape, badge and image together, so a recycled holder
            // switching between room and user models keeps no stale styling.
            if (model.isRoomType()) {
                binding.ivAvatar.shapeAppearanceModel = ShapeAppearanceModel.builder(
                    binding.root.context,
                    R.style.MajlisRound4ImageView,
                    0
                ).build()

                binding.ivAvatarTop.setImageResource(R.drawable.majlis_ic_hall_rank_room_top)
                ImageUtil.setRoomAvatar(binding.ivAvatar, model.image)
            } else {
                binding.ivAvatar.shapeAppearanceModel = ShapeAppearanceModel.builder(
                    binding.root.context,
                    R.style.MajlisCircleImageView,
                    0
                ).build()

                binding.ivAvatarTop.setImageResource(R.drawable.majlis_ic_hall_rank_top)
                ImageUtil.setUserAvatar(binding.ivAvatar, model.image)
            }
        }
    }

    override fun getItemViewTypeBean(position: Int): ItemViewTypeBean = ItemViewTypeBean().apply {
        itemViewType = positionType
        repeat = false
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A fresh view per holder, wired to the same two shared adapters.
        val view = MemberGiftView(context)
        view.init(callback, roomBannerAdapter, userBannerAdapter)
        return MemberGiftViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The whole partition data goes to the view rather than an item per position, and other
        // holder types are ignored.
        if (viewHolder is MemberGiftViewHolder) viewHolder.view.bindData(data)
    }

    override fun getItemSize() {
        // The partition adds its own position once, so it contributes a single list item.
        mItemList.add(position)
    }

    override fun getSpanSize(position: Int): Int = 2520
}
