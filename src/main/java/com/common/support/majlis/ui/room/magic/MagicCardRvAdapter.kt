/*
 * A RecyclerView adapter listing magic cards for one target user, with each row filled with that
 * user's avatar and a card. `setDataAndNotify` replaces the list, the selection and the avatar in
 * one full refresh. `setTargetUserAvatarAndNotify` rebinds rows with a payload so that only the
 * avatar changes. The selection is an index: a tap stores it and reports it through `onClickItem`,
 * and binding the selected row reports it again.
 */
package com.common.support.majlis.ui.room.magic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.request.MagicCardModel
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemMagicCardBinding
import com.common.support.majlis.ui.widget.unifiedClick

import ijiami_majlis.s.s.s

open class MagicCardRvAdapter(
    private val context: Context,
    private val onClickItem: (MagicCardViewGroup, Int) -> Unit,
) : RecyclerView.Adapter<MagicCardRvAdapter.ViewHolder>() {

    private val dataList: MutableList<MagicCardModel> = mutableListOf()
    /**
     * This index is not range-checked. A value past the end means no row reports itself as
     * selected.
     */
    private var selectedIndex = 0

    private var targetUserAvatarUrl: String = ""

    fun setDataAndNotify(
        targetUserAvatarUrl: String,
        selectedIndex: Int,
        newDataList: List<MagicCardModel>
    ) {
        this.targetUserAvatarUrl = targetUserAvatarUrl
        this.selectedIndex = selectedIndex
        this.dataList.clear()
        this.dataList.addAll(newDataList)
        notifyDataSetChanged()
    }

    fun setTargetUserAvatarAndNotify(targetUserAvatarUrl: String) {
        val same = this.targetUserAvatarUrl == targetUserAvatarUrl
        // An unchanged URL skips the rebind entirely.
        if (same) return
        this.targetUserAvatarUrl = targetUserAvatarUrl
        if (this.itemCount > 0) {
            // Passing the payload sends the rebind to the three-argument `onBindViewHolder`
            // instead of a full bind.
            notifyItemRangeChanged(0, this.itemCount, PAYLOAD_AVATAR)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MajlisRecyclerItemMagicCardBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position outside the list binds nothing.
        val dataItem = dataList.getOrNull(position) ?: return
        holder.binding.root.run {
            init(targetUserAvatarUrl, dataItem)
            unifiedClick(checkDisconnect = false) {
                // The tap saves its position as the selection before reporting it.
                selectedIndex = position
                onClickItem.invoke(it, position)
            }
            // Binding the selected row reports it without a tap, each time that row is bound. For
            // example, after `setDataAndNotify` with `selectedIndex` 2, binding row 2 calls
            // `onClickItem(row, 2)`.
            if (position == selectedIndex) {
                onClickItem.invoke(this, selectedIndex)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Empty payloads mean a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (dataList.getOrNull(position) == null) return
        // Only the avatar payload is handled. Any other payload leaves the row as it is.
        if (payloads.any { it == PAYLOAD_AVATAR }) {
            holder.binding.root.updateUserAvatar(this.targetUserAvatarUrl)
            return
        }
    }

    class ViewHolder(val binding: MajlisRecyclerItemMagicCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * This payload marker is compared with `==` against each entry in `payloads`.
         */
        private val PAYLOAD_AVATAR = s.d(byteArrayOf(), "")
    }
}
