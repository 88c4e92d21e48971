/*
 * Suspend supplier that returns the Response from the activity's mic engine downMic call,
 * unchanged.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.resp.Response

class MicDownSuspend(private val activity: RoomActivity) :
    suspend () -> Response<Unit> {
    override suspend fun invoke(): Response<Unit> {
        return activity.micEngine.downMic()
    }

}
