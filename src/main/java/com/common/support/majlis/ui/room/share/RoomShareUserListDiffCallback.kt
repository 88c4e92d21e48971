/*
 * Treats two users as the same row when their ids match, and rebinds a row only when the old and
 * new beans are not equal under equals.
 */
package com.common.support.majlis.ui.room.share

import androidx.recyclerview.widget.DiffUtil
import com.common.support.majlis.core.data.bean.RoomShareUserBean

class RoomShareUserListDiffCallback : DiffUtil.ItemCallback<RoomShareUserBean>() {

    override fun areItemsTheSame(oldItem: RoomShareUserBean, newItem: RoomShareUserBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RoomShareUserBean, newItem: RoomShareUserBean): Boolean {
        return oldItem == newItem
    }
}
