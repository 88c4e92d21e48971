/*
 * Tracks the current user's state in one room and sends per-user requests over the socket API. The
 * init block subscribes to forbid pushes in the engine's scope. When a push targets this user, the
 * shared RoomUserBean's isForbidden is updated before the push is re-emitted, so isForbidden
 * always matches the latest push that was handled. Forbid and cancel share one request and differ
 * only in the enable flag.
 */
package com.common.support.majlis.core.engine.roomuser

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.RoomForbidModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.room.onNotify
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class RoomUserEngineImpl(
    private val roomId: Long,
    override val userInfo: RoomUserBean,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), RoomUserEngine {

    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }
    /**
     * Holds up to 16 pushes for slow collectors; emit suspends when the buffer is full.
     */
    private val forbidFlow = MutableSharedFlow<RoomForbidModel>(extraBufferCapacity = 16)

    init {
        onNotify(NotificationCode.ROOM_FORBID, { RoomForbidModel(LongLinkClientProto.NotifyRoomUserSilence.parseFrom(it)) }) {
            // Only a push whose target is this user changes the shared bean. Pushes about other
            // users are passed on unchanged.
            if (it.targetUser.id == userInfo.id) userInfo.isForbidden = it.isForbid
            forbidFlow.emit(it)
        }
    }

    override fun isForbidden(): Boolean = userInfo.isForbidden

    override suspend fun queryUserInfo(userId: Long): Response<RoomUserBean?> = requestApi({
        socketApi.getUserInfoInRoom(
            LongLinkClientProto.GetUserInfoReq.newBuilder().setRoomId(roomId).setUserId(userId).build()
        )
    }) { RoomUserBean(it.user) }

    override suspend fun forbid(user: RoomUserTinyModel): Response<Unit> = silence(user.id, true)

    override suspend fun cancelForbid(user: RoomUserTinyModel): Response<Unit> = silence(user.id, false)

    /**
     * Forbid sends enable true and cancel sends false; the type field is the same for both.
     */
    private suspend fun silence(userId: Long, enable: Boolean): Response<Unit> = requestApi({
        socketApi.forbid(
            LongLinkClientProto.RoomUserSilenceReq.newBuilder()
                .setRoomId(roomId).setUserId(userId).setType(1).setEnable(enable).build()
        )
    }) { }

    /**
     * The request runs in the engine's scope and its result is ignored, so callers learn nothing
     * of a failure.
     */
    override fun kickRoomBypass(userId: Long) {
        launchCoroutine {
            requestApi({
                socketApi.kickOutRoom(
                    LongLinkClientProto.KickMicReq.newBuilder().setRoomId(roomId).setUserId(userId).build()
                )
            }) { }
        }
    }

    override fun roomForbidFlow(): Flow<RoomForbidModel> = forbidFlow.asSharedFlow()
}
