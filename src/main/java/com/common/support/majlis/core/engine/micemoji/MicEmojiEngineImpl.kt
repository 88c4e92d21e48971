/*
 * Sends an emoji to show on my mic seat over the room socket API, and exposes a stream of the mic
 * emoji notifications received in the room.
 */
package com.common.support.majlis.core.engine.micemoji

import com.common.support.majlis.core.data.notification.SendMicEmojiModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.room.notifyFlow
import com.common.support.majlis.core.engine.roomuser.RoomUserEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

internal class MicEmojiEngineImpl(
    private val roomId: Long,
    private val roomUserEngine: RoomUserEngine,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), MicEmojiEngine {

    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }

    override suspend fun sendMicEmoji(emojiId: Long): Response<Unit> {
        val me = roomUserEngine.userInfo
        // Refused locally with PARAM_ERROR when my user is not on a mic; otherwise the request
        // carries the seat number read from the same user object.
        if (!me.isOnMic) return Response.create(RespCode.PARAM_ERROR)
        return requestApi({
            socketApi.sendMicEmoji(
                LongLinkClientProto.MicExpressionReq.newBuilder()
                    .setRoomId(roomId).setExpressionId(emojiId).setMicOrder(me.micNum).build()
            )
        }) { }
    }

    /**
     * Each MIC_EMOJI payload is parsed as NotifyMicExpression and wrapped in a SendMicEmojiModel.
     */
    override fun sendMicEmojiFlow(): Flow<SendMicEmojiModel> = notifyFlow(NotificationCode.MIC_EMOJI) {
        SendMicEmojiModel(LongLinkClientProto.NotifyMicExpression.parseFrom(it))
    }
}
