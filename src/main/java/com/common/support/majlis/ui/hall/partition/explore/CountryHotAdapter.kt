/*
 * Adapter for a grid of hot countries that shows at most six entries, each with a flag image and a
 * display name. A tap reports this adapter and the tapped position through rootClick, so the owner
 * can look up the item with getItem. submitList replaces the whole list and notifies the grid, so
 * visible cells rebind.
 */
package com.common.support.majlis.ui.hall.partition.explore

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.ui.databinding.MajlisCountryHotItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.widget.unifiedClick
import ijiami_majlis.s.s.s
import kotlin.math.min

class CountryHotAdapter(val rootClick: (CountryHotAdapter, Int) -> Unit) : BaseAdapter() {

    companion object {
        private const val MAX_COUNT = 6
    }

    private val data = mutableListOf<CountryInfoModel>()

    /**
     * Caps what the grid sees: with 10 countries only positions 0 to 5 are shown, and with 3 all
     * three are shown.
     */
    override fun getCount() = min(data.size, MAX_COUNT)

    override fun getItem(pos: Int) = data[pos]

    override fun getItemId(pos: Int) = pos.toLong()

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled cell is bound to its existing views rather than inflated again.
        val binding = convertView?.let { MajlisCountryHotItemBinding.bind(it) }
            ?: MajlisCountryHotItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        val item = data[pos]

        ImageUtil.setImage(
            binding.img, CountryInfoUtil.getNationalFlag(item.countryId)
        )
        binding.text.text = item.showName

        // The listener is set again on every bind, so a recycled cell reports its current
        // position.
        binding.root.unifiedClick {
            rootClick(this, pos)
        }

        return binding.root
    }

    /**
     * Clears and then copies the given items into the adapter's own list, so later changes to the
     * caller's list do not show until the next submit.
     */
    fun submitList(list: List<CountryInfoModel>) {
        Log.e(s.d(byteArrayOf(), ""), s.d(byteArrayOf(), "") + list.joinToString { it.showName + "" + it.countryId })
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
}
