/*
 * Gives DiffUtil its rules for conversation rows: rows match by conversation id, and a matched row
 * is rebound whenever the two models are not equal.
 */
package com.common.support.majlis.ui.chat.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.common.support.majlis.core.data.request.ConversationWithMessageAndFriendModel

class ConversationModelDiffCallback : DiffUtil.ItemCallback<ConversationWithMessageAndFriendModel>() {
    override fun areItemsTheSame(
        oldItem: ConversationWithMessageAndFriendModel,
        newItem: ConversationWithMessageAndFriendModel
    ): Boolean {
        return oldItem.conversation.convId == newItem.conversation.convId
    }

    override fun areContentsTheSame(
        oldItem: ConversationWithMessageAndFriendModel,
        newItem: ConversationWithMessageAndFriendModel
    ): Boolean {
        // This relies on the model's equals, so a field that equals ignores never triggers a
        // rebind.
        return oldItem == newItem
    }

}
