/*
 * Suspend request that asks the room's mic engine to invite the dialog's user onto a mic,
 * returning the engine's response for the caller's handlers.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.resp.Response

/**
 * 邀请上麦
 */
internal class InviteOnMicRequest(
    private val roomEngine: RoomEngine,
    private val dialog: BusinessCardDialog
) : suspend () -> Response<Unit> {

    override suspend fun invoke(): Response<Unit> {
        return roomEngine.childMicEngine.inviteOnMic(dialog.userInfo.id)
    }
}
