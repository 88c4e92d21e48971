/*
 * Stores a received translation in the message's info and persists it, then displays it only if
 * the translate area is visible.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.TranslateModel
import com.common.support.majlis.utilkit.gson.toJson
import com.common.support.utils.widget.isVisible

fun updateTranslateMessage(
    message: ChatMessageModel,
    model: TranslateModel,
    helper: SingleMessageAdapter.SimpleViewHolderHelper,
    adapter: SingleMessageAdapter,
    mid: String
) {
    // 更新msgInfo
    val msgInfo = message.msgInfo
    // The visibility flag saved alongside the text is whatever llTranslate shows now.
    msgInfo.setTranslateMessage(model.translatedText, helper.llTranslate.isVisible)
    adapter.chatEngine.updateMsgInfoContent(message.mid, msgInfo.toJson())
    // When hidden, the text stays saved but is not shown.
    if (!helper.llTranslate.isVisible) {
        return
    }
    // Uses the mid argument rather than message.mid.
    helper.showTranslateResult(mid)
}
