/*
 * Backs a list widget of join rows, each showing an icon and a message string taken from resource
 * ids in an Item. Rows come from an internal list that submitList replaces wholesale; getView then
 * binds each row, mirroring the icon when the item's rtl flag is set.
 */
package com.common.support.majlis.ui.room.membergroup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.common.support.majlis.ui.databinding.MajlisMemberGroupItemJoinBinding
import com.common.support.majlis.ui.utils.ext.rotationYReset
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0

class MemberGroupJoinAdapter : BaseAdapter() {

    data class Item(
        val iconRes: Int,
        val msgRes: Int,
        val rtl: Boolean = false,
    )

    private val data = mutableListOf<Item>()

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Item {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A recycled convertView is rebound rather than re-inflated, so it may still carry the
     * previous row's mirrored icon; the else branch resets the rotation to keep non-rtl rows
     * unflipped.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            MajlisMemberGroupItemJoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            MajlisMemberGroupItemJoinBinding.bind(convertView)
        }

        val item = data[position]
        if (item.rtl) {
            binding.img.rotationYRtlIf180Else0()
        } else {
            binding.img.rotationYReset()
        }
        binding.img.setImageResource(item.iconRes)
        binding.text.setText(item.msgRes)

        return binding.root
    }

    /**
     * Clears and refills the list, then notifies so every row is rebuilt; ids are plain positions,
     * so they change when the order does.
     */
    fun submitList(list: List<Item>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

}
