/*
 * Popup action that hides the translation for its message by handing the message to the view
 * holder helper.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.ChatMessageModel

internal class HideTranslateAction(
    private val helper: SingleMessageAdapter.SimpleViewHolderHelper,
    private val message: ChatMessageModel
) : () -> Unit {
    override fun invoke() {
        helper.hideTranslate(message)
    }
}
