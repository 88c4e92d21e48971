/*
 * Clears an avatar frame when run: the user's own if isMe, otherwise the friend's, then redraws
 * the chat list.
 */
package com.common.support.majlis.ui.chat.detail

internal class ChatDetailSingleAvatarFrameTimerTask(
    private val isMe: Boolean,
    private val chatDetailSingle: ChatDetailSingle,
    private val userId: Long
) : () -> Unit {
    override fun invoke() {
        if (isMe) {
            chatDetailSingle.chatEngine.saveMyAvatarFrameInfo(null)
        } else {
            // Clears both the screen's copy and the stored friend record for userId.
            chatDetailSingle.setFriendAvatarFrameInfo(null)
            chatDetailSingle.friendEngine.updateFriendAvatarFrameInfo(userId, null)
        }
        chatDetailSingle.adapter.refresh()
    }
}
