/*
 * Supplies DiffUtil comparisons for chat message rows: rows match by message id, and their
 * contents compare by equality, unless a flag forces the user's own messages to count as changed.
 * The flag is held in the companion object, so it applies to every instance at once.
 */
package com.common.support.majlis.ui.chat.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel

class ChatMessageModelDiffCallback : DiffUtil.ItemCallback<ChatMessageWithFriendModel>() {
    override fun areItemsTheSame(
        oldItem: ChatMessageWithFriendModel,
        newItem: ChatMessageWithFriendModel
    ): Boolean =
        oldItem.chatMessage.mid == newItem.chatMessage.mid

    override fun areContentsTheSame(
        oldItem: ChatMessageWithFriendModel,
        newItem: ChatMessageWithFriendModel
    ): Boolean {
        // While the flag is set, the user's own messages always count as changed
        return if (oldItem.chatMessage.isMe() && forceRefreshMyData) {
            false
        } else {
            oldItem == newItem
        }
    }

    companion object {
        /**
         * The flag stays true until clearForceRefreshMyData is called.
         */
        private var forceRefreshMyData = false
        fun setForceRefreshMyData() {
            forceRefreshMyData = true
        }

        fun clearForceRefreshMyData() {
            forceRefreshMyData = false
        }
    }
}
