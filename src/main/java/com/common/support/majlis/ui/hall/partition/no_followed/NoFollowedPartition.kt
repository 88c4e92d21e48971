/*
 * Builds the empty-state row of the hall list. It reports a non-repeating item type and creates
 * one NoFollowedView per holder. On bind it passes the data, position and callback to that view,
 * which sizes and labels itself from the callback.
 */
package com.common.support.majlis.ui.hall.partition.no_followed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.partition.BasePartition
import com.common.support.partition.ItemViewTypeBean

class NoFollowedPartition(context: Context, private val callback: HallPartitionCallback) :
    BasePartition<HallDataEntity>(context) {

    override fun getItemViewTypeBean(position: Int): ItemViewTypeBean {
        val itemViewTypeBean = ItemViewTypeBean()
        itemViewTypeBean.itemViewType = this.positionType
        // RoomPartition sets repeat to true, while this type is marked non-repeating.
        itemViewTypeBean.repeat = false
        return itemViewTypeBean
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = NoFollowedView(context)
        return NoFollowedViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is NoFollowedViewHolder) {
            viewHolder.view.bindData(data, callback, position)
        }
    }

    override fun getItemSize() {
        // Adds the partition's position to mItemList once per call.
        mItemList.add(position)
    }

    override fun getSpanSize(position: Int): Int {
        // This is twice the 1260 that RoomPartition returns, so this row claims double the span of
        // a room cell.
        return 2520
    }

}
