/*
 * Popup translate action that logs a translate-click event and then asks the view helper to
 * translate the message.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType

internal class TranslateAction(
    private val helper: SingleMessageAdapter.SimpleViewHolderHelper,
    private val message: ChatMessageModel
) : () -> Unit {
    override fun invoke() {
        // The event is logged first, so the click is counted whatever the request then does.
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.CHAT_CLICK_TRANSLATE)
        helper.requestTranslate(message)
    }
}
