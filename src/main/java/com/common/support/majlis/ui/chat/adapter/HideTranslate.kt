/*
 * Hides a message's translation: flags it hidden in msgInfo, saves the info as JSON under the
 * message's mid, then animates the area closed.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.utilkit.gson.toJson

fun hideTranslate(
    message: ChatMessageModel,
    adapter: SingleMessageAdapter,
    helper: SingleMessageAdapter.SimpleViewHolderHelper
) {
    val msgInfo = message.msgInfo
    msgInfo.hideTranslateMessage()
    // Writes back the whole msgInfo.
    adapter.chatEngine.updateMsgInfoContent(message.mid, msgInfo.toJson())
    // 使用翻译动画切换翻译
    helper.smoothToggleTranslate(false)
}
