package com.common.support.majlis.core.engine.room

import com.common.support.majlis.core.data.request.FindMyRoomModel
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.data.request.LoginRoomResultModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.flow.Flow

/**
 * Entering and leaving rooms: a successful login or room change puts a new room engine into the registry
 * (MajlisCoreEngine.roomEngine), leaving removes and destroys it.
 */
interface ManageRoomEngine : BaseEngine {

    suspend fun login(roomId: Long, userId: Long, password: String): Response<LoginRoomResultModel>

    /** Logs in again to the room the user is in (after the link came back); the room engine stays. */
    suspend fun relogin(roomId: Long, userId: Long, password: String): Response<LoginRoomResultModel>

    suspend fun changeRoom(targetRoomId: Long, password: String, currentRoomId: Long): Response<LoginRoomResultModel>

    /** Leaves the current room; [onLogout] runs on the main thread once the server answered. */
    fun logout(onLogout: (() -> Unit)? = null)

    /** Leaves the current room before another one is opened; [destroyCurrentRoomFlow] tells its id. */
    fun destroyCurrentRoom()

    fun destroyCurrentRoomFlow(): Flow<Long>

    suspend fun createRoom(createDiamond: Long): Response<HallRoomModel>

    suspend fun requestMyRoom(): Response<FindMyRoomModel>

    suspend fun requestRecommendRoomId(): Response<Long>
}
