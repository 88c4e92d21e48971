/*
 * Applies fetched worn props (avatar frame and bubble) to the chat screen for a fixed list of user
 * ids, matching each id to the first prop entry whose userId equals it.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.BackpackWearPropModel

/**
 * 按用户更新头像框和气泡：自己的更新后通知刷新，好友的按 id 更新
 */
internal class ChatDetailSingleAvatarFrameUpdate(
    private val userIds: List<Long>,
    private val single: ChatDetailSingle,
) : Function1<List<BackpackWearPropModel>?, Unit> {

    override fun invoke(p1: List<BackpackWearPropModel>?) {
        for (userId in userIds) {
            // A null list or no matching entry yields null, and that null is passed on as the
            // frame and bubble for this user.
            val data = p1?.firstOrNull { it.userId == userId }
            if (userId == MajlisConfig.userId) {
                single.updateMyAvatarFrame(data?.avatarFrame)
                single.updateMyBubble(data?.bubbleInfo)
                // Only the current user's branch asks the screen to refresh afterwards.
                single.notifyMyDataChange()
            } else if (userId == single.friendModel.id) {
                single.updateFriendAvatarFrame(userId, data?.avatarFrame)
                single.updateFriendBubble(userId, data?.bubbleInfo)
            }
        }
    }

}
