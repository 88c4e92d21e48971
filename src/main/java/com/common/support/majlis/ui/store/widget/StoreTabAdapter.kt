/*
 * Renders text tabs from dataList, highlights the one at index, and shows a red dot where
 * redPointStatList is true. CommonAdapter gets an inflater and an empty bind lambda because all
 * binding happens in the overridden onBindViewHolder.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisStoreTabItemBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class StoreTabAdapter(private val onItemClick: ((Int) -> Unit)? = null) :
    CommonAdapter<String, MajlisStoreTabItemBinding>(
        { p, _ ->
            MajlisStoreTabItemBinding.inflate(LayoutInflater.from(p.context), p, false)
        },
        { _, _, _ -> }) {
    // Position of the selected tab. If it is changed from outside, notifyDataSetChanged must be
    // called to repaint.
    var index = 0
    // Read by adapter position, so it needs at least as many entries as dataList. It starts with
    // four hidden dots.
    var redPointStatList = mutableListOf(false, false, false, false)
    override fun onBindViewHolder(
        holder: ViewHolder<MajlisStoreTabItemBinding>,
        position: Int
    ) {
        holder.itemBinding.run {
            val isSelected = index == position
            majlisItemTv.text = dataList[position]
            majlisItemTv.setTextColor(
                color(
                    if (isSelected) {
                        R.color.majlis_FC48
                    } else {
                        R.color.majlis_FC49
                    }
                )
            )
            majlisItemTv.setStrokeByDraw(
                color(if (isSelected) R.color.majlis_FC150 else R.color.majlis_FC151),
                getDP(1f)
            )
            root.setBackgroundResource(
                if (isSelected) {
                    R.drawable.majlis_shape_store_tab
                } else {
                    R.color.majlis_00000000
                }
            )

            when (redPointStatList[position]) {
                true -> majlisBagRedPointIv.visible()
                else -> majlisBagRedPointIv.gone()
            }
            // The callback runs while index still holds the old selection. The full refresh then
            // repaints both the old and the new tab.
            root.unifiedClick {
                onItemClick?.invoke(position)
                index = position
                notifyDataSetChanged()
            }
        }
    }

}
