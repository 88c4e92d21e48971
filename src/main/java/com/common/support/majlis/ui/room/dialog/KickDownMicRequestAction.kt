/*
 * Builds a Request bound to the host activity, registers DismissSuccessHandler through
 * onSuccessWithDataNull so the dialog closes on success, then sends the kick-down-mic request.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.request.Request

/**
 * 踢下麦
 */
internal class KickDownMicRequestAction(
    private val dialog: BusinessCardDialog,
    private val roomEngine: RoomEngine
) : () -> Unit {

    override fun invoke() {

        Request<Unit>(dialog.hostActivity)
            .onSuccessWithDataNull(DismissSuccessHandler(dialog))
            .send(KickDownMicRequest(roomEngine, dialog))
    }
}
