/*
 * Shows a message's translation: flags it shown in msgInfo, saves that as JSON under the message's
 * mid, then displays it.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.utilkit.gson.toJson

fun showTranslateMessage(
    message: ChatMessageModel,
    adapter: SingleMessageAdapter,
    helper: SingleMessageAdapter.SimpleViewHolderHelper
) {
    val msgInfo = message.msgInfo
    msgInfo.setTranslateMessageShow(true)
    adapter.chatEngine.updateMsgInfoContent(message.mid, msgInfo.toJson())
    // Shows the text already held for this mid.
    helper.showTranslateResult(message.mid)
}
