/*
 * Serves the avatar frames of one room. The frame list and the backpack red dot go over the room's
 * new HTTP API, giving a frame goes over the room's socket API, and the give notifications arrive
 * as a flow picked by notification code. The last successful list is kept in avatarFrames. Every
 * request passes through requestApi, so failures come back as error codes in the Response.
 */
package com.common.support.majlis.core.engine.avatarframe

import com.common.support.majlis.core.data.notification.SendAvatarFrameModel
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.room.notifyFlow
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

internal class AvatarFrameEngineImpl(
    private val roomId: Long,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), AvatarFrameEngine {

    /**
     * Lazy, so the APIs are taken from the net service on first use, not when the engine is built.
     */
    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /**
     * Volatile so a list written on the IO dispatcher is seen by readers on other threads.
     */
    @Volatile override var avatarFrames: List<StoreGoodsModel> = emptyList()
        private set

    override suspend fun requestAllAvatarFrames(): Response<List<StoreGoodsModel>> {
        val response = requestApi({
            newHttpApi.requestRoomAvatarFrameList(HttpRoomProto.GetGiveAwayAvatarFrameListReq.newBuilder().setRoomId(roomId).build())
        }) { resp -> resp.listList.map { StoreGoodsModel(it) } }
        // A failed request leaves the earlier list in place, while a successful empty list
        // replaces it.
        response.data?.let { avatarFrames = it }
        return response
    }

    override suspend fun requestBackpackRedPoint(): Response<Boolean> = requestApi({
        newHttpApi.requestBackpackRedPoint(HttpRoomProto.GetPackRedDotReq.getDefaultInstance())
    }) { it.showRedDot }

    /**
     * Both callers use sendType this way: 0 with a single user gives to that user, and 1 with an
     * empty list gives to everyone on mic.
     */
    private suspend fun send(avatarFrameId: Long, userIds: List<Long>, sendType: Int): Response<Unit> = requestApi({
        socketApi.sendAvatarFrame(
            LongLinkClientProto.SendAvatarFrameReq.newBuilder()
                .setRoomId(roomId).setAvatarFrameId(avatarFrameId).addAllToUserIds(userIds).setSendType(sendType).build()
        )
    }) { }

    override suspend fun sendAvatarFrame(avatarFrameId: Long, userId: Long): Response<Unit> = send(avatarFrameId, listOf(userId), 0)

    override suspend fun sendAvatarFrameToAllOnMic(avatarFrameId: Long): Response<Unit> = send(avatarFrameId, emptyList(), 1)

    /**
     * Each payload of this notification code is parsed as NotifySendAvatarFrame and wrapped in a
     * SendAvatarFrameModel.
     */
    override fun sendAvatarFrameFlow(): Flow<SendAvatarFrameModel> = notifyFlow(NotificationCode.SEND_AVATAR_FRAME) {
        SendAvatarFrameModel(LongLinkClientProto.NotifySendAvatarFrame.parseFrom(it))
    }
}
