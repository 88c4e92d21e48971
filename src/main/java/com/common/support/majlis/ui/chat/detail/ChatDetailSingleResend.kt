/*
 * Callback that passes a chat message to the chat screen's reSendMessage so it is sent again.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.core.data.request.ChatMessageModel

/**
 * 重发消息
 */
internal class ChatDetailSingleResend(
    private val single: ChatDetailSingle,
) : Function1<ChatMessageModel, Unit> {

    override fun invoke(p1: ChatMessageModel) {
        single.reSendMessage(p1)
    }

}
