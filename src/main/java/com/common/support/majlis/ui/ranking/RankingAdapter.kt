/*
 * Shows ranking entries in a RecyclerView. Rows are matched by id and rebound whenever any field
 * differs. Each row shows either a footer text, or the entry's rank, avatar, name, marks, value
 * with an icon, and a country flag. The ranking type passed to the constructor picks the marks,
 * the value format and the icon. Clicks are wired once per view holder and look up the current
 * item only when tapped.
 */
package com.common.support.majlis.ui.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRankingBinding
import com.common.support.majlis.ui.ranking.data.RankUIModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP

internal class RankingAdapter(
    private val type: RankingType,
    private val listIconSize: Float,
    private val onItemClick: (View, RankUIModel) -> Unit = { _, _ -> }
) : ListAdapter<RankUIModel, RankingAdapter.ViewHolder>(diff) {

    companion object {
        val diff = object : DiffUtil.ItemCallback<RankUIModel>() {
            override fun areItemsTheSame(oldItem: RankUIModel, newItem: RankUIModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RankUIModel, newItem: RankUIModel): Boolean {
                return oldItem == newItem
            }

            // Returning a non-null payload makes a changed row a payload update, so the same
            // holder is rebound in place.
            override fun getChangePayload(oldItem: RankUIModel, newItem: RankUIModel): Any? {
                return 0
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(
            MajlisRecyclerItemRankingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // The listener is set once per holder, so the item is looked up from
        // bindingAdapterPosition at click time. A failed lookup, such as a row that has been
        // removed, is caught by runCatching and the click is dropped.
        viewHolder.itemView.unifiedClick {
            runCatching {
                onItemClick.invoke(
                    it,
                    getItem(viewHolder.bindingAdapterPosition) ?: return@unifiedClick
                )
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        runCatching {
            holder.bindTo(getItem(position))
        }
    }

    internal inner class ViewHolder(private val binding: MajlisRecyclerItemRankingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(data: RankUIModel) = with(binding) {
            // Holders are recycled between footer and normal rows, so the selected state and every
            // visibility flag are set again on each bind.
            root.isSelected = data.isFooter
            if (data.isFooter) {
                tvNoMoreData.isVisible = true
                groupBasicInfo.isVisible = false
                llMark.isVisible = false
                nameMark.isVisible = false
            } else {
                tvNoMoreData.isVisible = false
                groupBasicInfo.isVisible = true

                tvRank.text = data.rank.toString()
                ivAvatarFrame.setFrame(data.avatarFrameInfo, withTimer = false)
                setAvatar(ivAvatar, data.avatarUrl, type)
                tvName.text = data.name
                if (type.isRoomType()) {
                    // Every room type clears and refills nameMark, but only ROOM_GIFT shows it.
                    // The llMark row is always hidden for room types.
                    nameMark.isVisible = type == RankingType.ROOM_GIFT
                    nameMark.init()
                    nameMark.addPremiumIdView(uniqueIdLevelType = data.uniqueIdLevelType)
                    llMark.isVisible = false

                } else {
                    llMark.isVisible = true
                    llMark.init()
                    if (data.vipLevel > 0) {
                        llMark.addVipIconLevelView(data.vipLevel, 17f.getDP())
                    }
                    llMark.addPremiumIdView(uniqueIdLevelType = data.uniqueIdLevelType)
                    llMark.showMedalView(data.userMedal)
                    // When nothing was added, llMark is hidden. For example, with vipLevel 0, no
                    // premium id view and no medal, childCount is 0.
                    llMark.isVisible = llMark.childCount != 0
                }

                // The value format and the icon at its start both depend on type, and the icon is
                // always drawn at listIconSize.
                tvValue.text = formatPoints(type, data)
                tvValue.setDrawableRelative(
                    drawableStart = getSmallIconRes(type),
                    width = listIconSize,
                    height = listIconSize
                )
                ImageUtil.setImage(ivCountry, CountryInfoUtil.getNationalFlag(data.countryId))
            }
        }

    }
}
