/*
 * Wraps the cancel-forbid call as a suspend function for request. The card's user is read from the
 * dialog when it is invoked, not when this object is built.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.resp.Response

internal class BusinessCardCancelForbidRequest(
    private val roomEngine: RoomEngine,
    private val dialog: BusinessCardDialog,
) : suspend () -> Response<Unit> {

    override suspend fun invoke(): Response<Unit> {
        return roomEngine.childUserEngine.cancelForbid(dialog.userInfo.convertToTinyEntity())
    }

}
