/*
 * Click callback that forwards to the chat screen's addFriend when invoked.
 */
package com.common.support.majlis.ui.chat.detail

/**
 * 点击后申请加好友
 */
internal class ChatDetailSingleAddFriendClick(
    private val single: ChatDetailSingle,
) : Function0<Unit> {

    override fun invoke() {
        single.addFriend()
    }

}
