/*
 * Adapts the popup provider to a no-result action by calling it and discarding the returned popup
 * window.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow

internal class ShowPopupAction(
    private val showPopup: () -> RoomMsgOperationPopupWindow
) : () -> Unit {
    override fun invoke() {
        showPopup.invoke()
    }
}
