/*
 * Shows the users a room can be shared with, one row each, with a selection mark that a tap turns
 * on or off. The adapter keeps its own list of the beans passed to setData and binds each row's
 * avatar, frame, VIP marks, name and online state from it. A tap flips the bean's selected flag in
 * place, redraws that row and reports the bean through invited. shareLimit is given the whole list
 * and, when it returns true, stops new selections while still letting users deselect.
 */
package com.common.support.majlis.ui.room.share

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.bean.RoomShareUserBean
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogRoomShareUserListItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP

class RoomShareFriendUserListAdapter(
    private val invited: (RoomShareUserBean) -> Unit,
    private val shareLimit: (List<RoomShareUserBean>) -> Boolean,
) :
    RecyclerView.Adapter<RoomShareFriendUserListAdapter.RoomShareUserListViewHolder>() {

    /**
     * Holds the same bean objects the caller passed in, so selection changes made here are visible
     * to anyone else holding those beans.
     */
    private val data = mutableListOf<RoomShareUserBean>()

    class RoomShareUserListViewHolder(val binding: MajlisDialogRoomShareUserListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomShareUserListViewHolder {
        val binding = MajlisDialogRoomShareUserListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoomShareUserListViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RoomShareUserListViewHolder, position: Int) {
        val context = holder.binding.root.context
        val binding = holder.binding
        val roomShareUserBean = data[position]

        ImageUtil.setUserAvatar(
            binding.ivShareUserAvatar,
            data[position].avatar
        )
        binding.ivAvatarFrame.setFrame(data[position].avatarFrameModel, withTimer = false)
        binding.llMark.apply {
            init(getDP(3))
            addVipIconLevelView(data[position].vipLevel, getDP(20.0f))
        }
        binding.tvShareUserName.text = data[position].name
        if (roomShareUserBean.isOnline) {
            binding.tvShareUserOnline.text = context.getString(R.string.majlis_share_online)
        } else {
            binding.tvShareUserOnline.text = context.getString(R.string.majlis_share_offline)
        }
        binding.ivShareUserSelected.isSelected = roomShareUserBean.selected
        binding.root.unifiedClick(0L) {
            // Selecting a new user is blocked once the share limit is reached
            if (roomShareUserBean.selected || !shareLimit.invoke(data)) {
                roomShareUserBean.selected = !roomShareUserBean.selected
                notifyItemChanged(position)
                // invited runs after the flip, so the bean it receives already carries its new
                // selected value, whether this tap selected or deselected it.
                invited.invoke(roomShareUserBean)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<RoomShareUserBean>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetData() {
        // Clears every selection in place without calling invited, so no listener hears about the
        // individual deselections.
        data.forEach {
            it.selected = false
        }
        notifyDataSetChanged()
    }

}
