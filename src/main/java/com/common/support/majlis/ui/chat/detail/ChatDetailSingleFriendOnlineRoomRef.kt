/*
 * Callback that forwards the friend's room id, which may be null, to the chat screen's
 * handleFriendOnlineRoom.
 */
package com.common.support.majlis.ui.chat.detail

/**
 * 转交 handleFriendOnlineRoom 处理好友所在房间
 */
internal class ChatDetailSingleFriendOnlineRoomRef(
    private val single: ChatDetailSingle,
) : Function1<Long?, Unit> {

    override fun invoke(p1: Long?) {
        single.handleFriendOnlineRoom(p1)
    }

}
