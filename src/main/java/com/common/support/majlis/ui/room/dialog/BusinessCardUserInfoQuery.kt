/*
 * Wraps the user-info lookup for one user id as a suspend function. Its result may hold a null
 * bean, which BusinessCardShowAction accepts.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.resp.Response

internal class BusinessCardUserInfoQuery(
    private val roomEngine: RoomEngine,
    private val userId: Long,
) : suspend () -> Response<RoomUserBean?> {

    override suspend fun invoke(): Response<RoomUserBean?> {
        return roomEngine.childUserEngine.queryUserInfo(userId)
    }

}
