/*
 * Fetches a room's profile and its experience. The profile fetch is a top-level function that
 * works without an engine instance. ProfileEngineImpl wraps it and passes successful data to its
 * callback.
 */
package com.common.support.majlis.core.engine.profile

import com.common.support.majlis.core.data.request.RoomExpInfoModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The profile of the room [roomId]. */
internal suspend fun requestRoomProfile(roomId: Long): Response<RoomProfileModel> = requestApi({
    // Uses the new room HTTP API, while the experience request below goes through roomHttpApi with
    // a web proto request.
    MajlisCoreNetService.roomNewHttpApi.roomInfo(HttpRoomProto.GetRoomInfoReq.newBuilder().setRoomId(roomId).build())
}) { RoomProfileModel(it) }

/**
 * onRoomInfo runs only when the response carries data, in the requesting coroutine, before the
 * response is returned.
 */
internal class ProfileEngineImpl(
    private val roomId: Long,
    private val onRoomInfo: (RoomProfileModel) -> Unit,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), ProfileEngine {

    /** The answer also refreshes the room engine's room info through [onRoomInfo]. */
    override suspend fun requestRoomInfo(): Response<RoomProfileModel> = requestRoomProfile(roomId).also { it.data?.let(onRoomInfo) }

    override suspend fun requestRoomExpInfo(): Response<RoomExpInfoModel> = requestApi({
        MajlisCoreNetService.roomHttpApi.roomExpInfo(HttpApiWebProto.GetExpInfoReq.newBuilder().setRoomId(roomId).build())
    }) { RoomExpInfoModel(it) }
}
