/*
 * Builds and shows the operation popup for one chat message, wiring copy, translate and
 * hide-translation actions to that message and its view helper.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.bean.TranslateMessageBean
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.utils.widget.isVisible

internal class ChatOperationPopupProvider(
    private val message: ChatMessageModel,
    private val helper: SingleMessageAdapter.SimpleViewHolderHelper,
    private val cachedTranslate: TranslateMessageBean?,
    private val adapter: SingleMessageAdapter,
) : () -> RoomMsgOperationPopupWindow {
    override fun invoke(): RoomMsgOperationPopupWindow {
        // Own messages anchor the popup on the outer content frame, other messages on the inner
        // content view.
        val viewToPopOn = if(message.isMe)helper.flMessageContent else helper.vMessageContent
        // The translate flag comes out true only when the cache is null or not marked shown and
        // the translate layout is hidden, for example a null cache with a hidden layout.
        return RoomMsgOperationPopupWindow.showChatOperation(
            viewToPopOn,
            // Offer translation only while no translation is shown
            !(cachedTranslate?.isShow == true || helper.llTranslate.isVisible),
            message.isMe,
            false,
            CopyTextAction(adapter, helper),
            TranslateAction(helper, message),
            HideTranslateAction(helper, message)
        )
    }
}
