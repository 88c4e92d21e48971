/*
 * Starts the invite-to-mic request through the host activity's request helper, pairing it with a
 * success handler that closes the dialog and shows a toast.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.utils.ext.request

/**
 * 邀请上麦动作
 */
internal class InviteOnMicRequestAction(
    private val dialog: BusinessCardDialog,
    private val roomEngine: RoomEngine
) : () -> Unit {

    override fun invoke() {
        dialog.hostActivity.request(
            InviteOnMicRequest(roomEngine, dialog),
            InviteOnMicSuccessHandler(dialog)
        )
    }
}
