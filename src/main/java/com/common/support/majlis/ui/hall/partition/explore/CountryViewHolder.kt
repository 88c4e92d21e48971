/*
 * Binds the country header, which holds a grid of hot countries, a "more" link and related views.
 * The grid adapter is created lazily and attached in init. A grid tap looks up the country, opens
 * its room through the callback and records a click event. setCountryData passes the list to the
 * grid and hides the header's views when the list is empty.
 */
package com.common.support.majlis.ui.hall.partition.explore

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.databinding.ListItemExploreCountryHeadBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.utils.ext.rotateRtlDrawableEnd180
import com.common.support.majlis.ui.widget.unifiedClick

class CountryViewHolder(
    private val binding: ListItemExploreCountryHeadBinding, val callback: HallPartitionCallback
) : RecyclerView.ViewHolder(binding.root) {
    private val countryHotAdapter by lazy {
        CountryHotAdapter { adapter, pos ->
            try {
                // getItem indexes the adapter's full list at the tapped position. Anything thrown
                // by the lookup, by opening the room or by tracking is caught here and does not
                // reach the grid.
                val item = adapter.getItem(pos)
                callback.openCountryRoom(item)

                //埋点
                MajlisCoreEngine.trackEventEngine.trackChatCountryClickEvent(item.countryId)

            } catch (e: Throwable) {
            }
        }
    }

    init {
        binding.tvMore.unifiedClick {
            callback.openCountryListTab()
        }
        // Touching countryHotAdapter here creates it, so the grid has its adapter before the first
        // setCountryData.
        binding.hotCountryGv.adapter = countryHotAdapter
        binding.tvMore.rotateRtlDrawableEnd180()
    }

    fun setCountryData(data: List<CountryInfoModel>) {
        countryHotAdapter.submitList(data)
        // An empty list hides the reason text, the more link and the grid container together, and
        // a non-empty list shows all three.
        binding.tvReason.isVisible = data.isNotEmpty()
        binding.tvMore.isVisible = data.isNotEmpty()
        binding.hotCountryView.isVisible = data.isNotEmpty()
    }
}
