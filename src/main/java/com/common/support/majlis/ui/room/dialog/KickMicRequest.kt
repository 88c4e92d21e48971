/*
 * Suspend request that kicks the dialog's user out of the room by converting the user to its tiny
 * entity form and passing it to the room engine.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.resp.Response

/**
 * 踢出房间请求
 */
internal class KickMicRequest(
    private val roomEngine: RoomEngine,
    private val dialog: BusinessCardDialog
) : suspend () -> Response<Unit> {
    override suspend fun invoke(): Response<Unit> {
        return roomEngine.kickOutRoom(dialog.userInfo.convertToTinyEntity())
    }
}
