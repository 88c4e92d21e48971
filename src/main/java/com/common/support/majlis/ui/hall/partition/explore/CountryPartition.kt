/*
 * Hall list section that contributes one country header row. It registers a single position with
 * one view type and creates a CountryViewHolder from the head layout. On bind, it gives that
 * holder the country list from the partition's data.
 */
package com.common.support.majlis.ui.hall.partition.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.ui.databinding.ListItemExploreCountryHeadBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.partition.BasePartition
import com.common.support.partition.ItemViewTypeBean

class CountryPartition(context: Context, private val callback: HallPartitionCallback) :
    BasePartition<HallDataEntity>(context) {
    override fun getItemViewTypeBean(position: Int): ItemViewTypeBean {
        // Every position in this section gets positionType, with isRepeat set to false.
        return ItemViewTypeBean().apply {
            itemViewType = positionType
            isRepeat = false
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemExploreCountryHeadBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return CountryViewHolder(binding, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, showPosition: Int) {
        if (viewHolder is CountryViewHolder) {
            // When data.country is null, the holder keeps whatever it showed before.
            data.country?.let {
                viewHolder.setCountryData(it)
            }
        }
    }

    /**
     * Adds only the section's own position, so the section takes up exactly one row.
     */
    override fun getItemSize() {
        mItemList.add(position)
    }

    override fun getSpanSize(position: Int): Int {
        // Returns the same span for every position, whatever argument is passed.
        return 2520
    }
}
