/*
 * Feeds the hall list by turning each HallDataEntity into a partition through
 * HallPartitionFactory, passing the context and the shared callback. A DiffUtil callback matches
 * items by partition type, and room items also by room id. It compares their contents by room
 * list, banners, member gift and countries, and returns one shared payload for every change. A
 * lambda that calls callback.scrollToTop() goes to the base adapter.
 */
package com.common.support.majlis.ui.hall.adapter

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import com.common.support.majlis.ui.hall.config.HallFingerGuideStatus
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.config.HallPartitionType
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.partition.HallPartitionFactory
import com.common.support.partition.BasePartition
import com.common.support.partition.BasePartitionAdapter

class HallPartitionAdapter(
    private val context: Context, private val callback: HallPartitionCallback
) : BasePartitionAdapter<HallDataEntity>(object : DiffUtil.ItemCallback<HallDataEntity>() {
    /**
     * Single object reused as the payload for every changed item; it carries no data.
     */
    private val payloadResult = Any()

    override fun areItemsTheSame(oldItem: HallDataEntity, newItem: HallDataEntity): Boolean {
        val partitionType = oldItem.partitionType
        // A type mismatch always means different items, whatever else matches.
        if (partitionType != newItem.partitionType || partitionType == HallPartitionType.NO_FOLLOWED.value) return false // 未关注固定样式无需详细比较

        return if (partitionType == HallPartitionType.ROOM.value) {
            // Room items match on roomId; two null room lists also match, since null == null.
            oldItem.roomList?.roomId == newItem.roomList?.roomId
        } else {
            true
        }
    }

    override fun areContentsTheSame(oldItem: HallDataEntity, newItem: HallDataEntity): Boolean {
        // A REFRESH guide status on the new item forces a content change even when all data is
        // equal.
        if (newItem.fingerGuideStatus == HallFingerGuideStatus.REFRESH) return false

        return oldItem.roomList == newItem.roomList && oldItem.banner.compareLists(newItem.banner) { old, new ->
            old == new
        } && oldItem.memberGift == newItem.memberGift && oldItem.country.compareLists(newItem.country) { old, new ->
            old == new
        }
    }

    override fun getChangePayload(oldItem: HallDataEntity, newItem: HallDataEntity): Any =
        payloadResult

    /**
     * The size check is needed because zip stops at the shorter list, so [a] against [a, b] would
     * otherwise pass; both null gives true, one null gives false.
     */
    private fun <T> List<T>?.compareLists(other: List<T>?, comparator: (T, T) -> Boolean): Boolean {
        return when {
            this == null && other == null -> true
            this != null && other != null -> (size == other.size && zip(other).all { (old, new) ->
                comparator(old, new)
            })

            else -> false
        }
    }
}, { callback.scrollToTop() }) {
    override fun createPartition(bean: HallDataEntity): BasePartition<HallDataEntity>? {
        return HallPartitionFactory.createPartition(context, bean, callback)
    }

    // Positions 0 and 5 get 2520, twice the 1260 of every other position.
    override fun defaultSpanSize(position: Int) =
        if (position == 0 || position == 5) 2520 else 1260
}
