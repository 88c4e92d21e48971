package com.common.support.majlis.core.engine.roomuser

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.RoomForbidModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.flow.Flow

/**
 * The users of the room: my own state in it, others' room info, forbidding (no messages, no voice) and kicks.
 */
interface RoomUserEngine : BaseEngine {

    /** My user in this room (mic, role, forbidden state follow the room's notifications). */
    val userInfo: RoomUserBean

    fun isForbidden(): Boolean

    suspend fun queryUserInfo(userId: Long): Response<RoomUserBean?>

    suspend fun forbid(user: RoomUserTinyModel): Response<Unit>

    suspend fun cancelForbid(user: RoomUserTinyModel): Response<Unit>

    /** Kicks the user out of the room without waiting for the answer. */
    fun kickRoomBypass(userId: Long)

    fun roomForbidFlow(): Flow<RoomForbidModel>
}
