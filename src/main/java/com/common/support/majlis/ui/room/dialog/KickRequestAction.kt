/*
 * Starts the kick-out-of-room request from the host activity, with KickSuccessHandler for success
 * and KickFailHandler for failure; both handlers close the dialog when they finish.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.utils.ext.request

/**
 * 踢出房间动作
 */
internal class KickRequestAction(
    private val dialog: BusinessCardDialog,
    private val roomEngine: RoomEngine
) : () -> Unit {

    override fun invoke() {
        dialog.hostActivity.request(
            KickMicRequest(roomEngine, dialog),
            KickSuccessHandler(dialog),
            KickFailHandler(dialog)
        )
    }
}
