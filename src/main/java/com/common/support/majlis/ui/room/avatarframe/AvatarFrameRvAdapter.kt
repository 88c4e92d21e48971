/*
 * Binds a list of store goods into avatar-frame item views, each drawn against one shared
 * target-user avatar URL, and reports taps through onClickItem with the tapped view and its
 * position. setDataAndNotify replaces the whole list and resets the selection flag. The next bind
 * of position 0 then fires the callback once as a default selection.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemAvatarFrameBinding
import com.common.support.majlis.ui.widget.unifiedClick

open class AvatarFrameRvAdapter(
    private val context: Context,
    private val onClickItem: (AvatarFrameViewGroup, Int) -> Unit
) : RecyclerView.Adapter<AvatarFrameRvAdapter.ViewHolder>() {

    private var targetUserAvatarUrl = ""
    private val dataList = mutableListOf<StoreGoodsModel>()
    /**
     * A tap or the automatic first-item callback sets this, which stops position 0 from firing
     * again each time it is rebound.
     */
    private var hasSelected = false


    fun setDataAndNotify(targetUserAvatarUrl: String, newDataList: List<StoreGoodsModel>) {
        this.targetUserAvatarUrl = targetUserAvatarUrl
        dataList.clear()
        dataList.addAll(newDataList)
        hasSelected = false
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: MajlisRecyclerItemAvatarFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MajlisRecyclerItemAvatarFrameBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips binding when the position is outside the list.
        val item = dataList.getOrNull(position) ?: return
        holder.binding.root.init(targetUserAvatarUrl, item)
        holder.binding.root.unifiedClick(checkDisconnect = false) {
            hasSelected = true
            onClickItem(it, position)
        }
        // The first frame is selected by default, until a frame of the list is selected
        if (position == 0 && !hasSelected) {
            hasSelected = true
            onClickItem(holder.binding.root, position)
        }
    }
}
