/*
 * Shows a user's gift wall as a RecyclerView list. Each row is dimmed or fully opaque depending on
 * whether the gift is lighted, coloured by its level, and filled with its image, name, count,
 * background and badge. Rows change only through setData, which diffs the old and new lists
 * through dispatch before replacing the backing list. A tap copies every item with select cleared,
 * marks the tapped one, feeds that list back through setData, and then passes the tapped item to
 * the click callback.
 */
package com.common.support.majlis.ui.user.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.core.type.GiftLevelType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemGiftItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color

class UserInfoGiftAdapter(
    private val context: Context,
    private val onItemClickListener: (View, GiftWallModel) -> Unit
) :
    RecyclerView.Adapter<UserInfoGiftAdapter.ViewHolder>() {

    /**
     * Backing list for every row. It is changed only in setData, and positions given to
     * onBindViewHolder index straight into it.
     */
    private val dataList: MutableList<GiftWallModel> = arrayListOf()

    fun setData(newDataList: List<GiftWallModel>) {
        // dispatch reads dataList as the old side of the diff, so it must run before dataList is
        // cleared. The new side is a separate copy of the incoming list.
        dispatch(dataList, newDataList.toList())
        dataList.clear()
        dataList.addAll(newDataList)
    }

    /**
     * 创建viewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = MajlisUserinfoItemGiftItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]

        val itemBinding = holder.itemBinding
        // Opacity, content and the click handler are all reset on every bind, so a recycled holder
        // carries nothing over from its previous row.
        showLightedOrTakeOffEffect(itemBinding, data)
        showGiftInfo(itemBinding, data)
        dealWithItemClick(itemBinding, position, data)
    }

    override fun getItemCount(): Int = dataList.size

    private fun showLightedOrTakeOffEffect(
        binding: MajlisUserinfoItemGiftItemBinding,
        data: GiftWallModel
    ) {
        // Unlit gifts are drawn at 0.6 alpha. The other branch sets 1f so a recycled row that was
        // dimmed returns to full opacity.
        if (!data.lighted) {
            binding.root.alpha = 0.6f
        } else {
            binding.root.alpha = 1f
        }
    }

    private fun showGiftInfo(
        binding: MajlisUserinfoItemGiftItemBinding,
        data: GiftWallModel
    ) {
        // Only levels 1 to 3 set a name and count colour pair here. Other levels set no colour in
        // this method.
        when (data.level) {
            GiftLevelType.LEVEL_1 -> {
                binding.tvGiftName.setTextColor(color(R.color.majlis_FC116))
                binding.tvGiftCount.setTextColor(color(R.color.majlis_FC117))
            }

            GiftLevelType.LEVEL_2 -> {
                binding.tvGiftName.setTextColor(color(R.color.majlis_FC118))
                binding.tvGiftCount.setTextColor(color(R.color.majlis_FC119))
            }

            GiftLevelType.LEVEL_3 -> {
                binding.tvGiftName.setTextColor(color(R.color.majlis_FC120))
                binding.tvGiftCount.setTextColor(color(R.color.majlis_FC121))
            }

            else -> {}
        }
        // The count is shown only for lighted gifts. Unlit ones get an empty string so a recycled
        // row does not keep an earlier count.
        if (data.lighted) {
            binding.tvGiftCount.text = "${data.count}"
        } else {
            binding.tvGiftCount.text = ""
        }
        binding.ivGift.let {
            ImageUtil.setImage(it, data.imageUrl, R.drawable.majlis_ic_gift_placeholder)
        }
        binding.tvGiftName.text = data.name
        binding.ivGiftBg.setImageResource(ImageUtil.getGiftWallBg(data.level))
        binding.ivGiftLevel.setImageResource(ImageUtil.getGiftWallBadge(data.level))
    }

    private fun dealWithItemClick(
        binding: MajlisUserinfoItemGiftItemBinding,
        position: Int,
        data: GiftWallModel
    ) {
        binding.root.unifiedClick {
            // The clicked view is disabled as soon as it is tapped, before the list is rebuilt.
            it.isEnabled = false
            val newDataList = mutableListOf<GiftWallModel>()
            dataList.forEachIndexed { pos, d ->
                val newData = d.copy().apply {
                    select = false
                }
                newDataList.add(pos, newData)
            }
            // The position captured at bind time picks the row to select. For example, with three
            // items and a tap on index 1, the flags become false, true, false.
            newDataList[position].select = true
            setData(newDataList)
            // The callback runs after setData, so the adapter already holds the new selection when
            // the listener is invoked.
            onItemClickListener.invoke(it, data)
        }
    }

    class ViewHolder(
        val itemBinding: MajlisUserinfoItemGiftItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
