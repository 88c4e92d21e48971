/*
 * Builds the room-cell rows of the hall list. It reports a repeating item type and creates one
 * RoomView per holder. Each holder is logged before it is bound with the partition's data, the
 * position and the callback.
 */
package com.common.support.majlis.ui.hall.partition.room

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.utils.logD
import com.common.support.partition.BasePartition
import com.common.support.partition.ItemViewTypeBean

import ijiami_majlis.s.s.s

class RoomPartition(context: Context, private val callback: HallPartitionCallback) :
    BasePartition<HallDataEntity>(context) {

    override fun getItemViewTypeBean(position: Int): ItemViewTypeBean {
        val itemViewTypeBean = ItemViewTypeBean()
        itemViewTypeBean.itemViewType = this.positionType
        itemViewTypeBean.repeat = true
        return itemViewTypeBean
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = RoomView(context)
        return RoomViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The message lambda appends the holder's toString to a second string, producing one log
        // line per bind.
        logD(s.d(byteArrayOf(), "")) {
            "${s.d(byteArrayOf(), "")}$viewHolder"
        }
        if (viewHolder is RoomViewHolder) {
            viewHolder.view.bindData(data, callback, position)
        }
    }

    override fun getItemSize() {
        // Adds the partition's position to mItemList, the same registration that
        // NoFollowedPartition uses.
        mItemList.add(position)
    }

    override fun getSpanSize(position: Int): Int {
        // This is half of the 2520 that NoFollowedPartition returns, so a room cell takes half the
        // span of the empty-state row.
        return 1260
    }

}
