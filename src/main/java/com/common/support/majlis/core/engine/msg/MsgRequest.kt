/*
 * Holds the room's message requests and notification flows as top-level functions. Each request
 * builds a protobuf with the room id from msgRoomId, sends it through SocketApi or NewHttpApi
 * inside requestApi, and maps the reply to a Response. The two flows turn SEND_TEXT_MSG and
 * SEND_CHAT_EMOJI notifications into models. sendSendTextMsgNotification publishes a local
 * SEND_TEXT_MSG, so the user's own text takes the same path as texts from others. msgRoomId is
 * shared by every request; until it is set, requests carry room id 0.
 */
package com.common.support.majlis.core.engine.msg

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.data.request.SendMicEmojiMsgResultModel
import com.common.support.majlis.core.data.request.SendTextMsgResultModel
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.room.notifyFlow
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NewHttpApi
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.request.SocketApi
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.flow.Flow

// The room message requests and pushes that MsgEngineImpl uses.

/** The room whose messages these are; set by the room engine before it creates its message engine. */
@Volatile
internal var msgRoomId: Long = 0L

private val roomId: Long get() = msgRoomId

/** Welcome texts: for greeting a new user ([forNewUser]) or for the greeting sent when entering. */
internal suspend fun requestGetWelcomeMsg(newHttpApi: NewHttpApi, forNewUser: Boolean): Response<List<String>> = requestApi({
    // forNewUser is sent in the request's isOwner field.
    newHttpApi.getWelcomeMsg(HttpRoomProto.GetWelcomeMsgReq.newBuilder().setRoomId(roomId).setIsOwner(forNewUser).build())
}) { it.listList.toList() }

/**
 * Each argument goes into the same-named field of UserMessageReplyReq, except replayUserId, which
 * goes into replyUserId. The reply maps to Unit, so only success or failure reaches the caller.
 */
internal suspend fun requestReplyMsg(
    socketApi: SocketApi,
    srcUserId: Long,
    replayUserId: Long,
    replyMsgId: String,
    msgHead: Long,
    title: String,
    msgTxt: String,
    aPubUser: Boolean,
    originMsg: String
): Response<Unit> = requestApi({
    socketApi.replyMsg(
        LongLinkClientProto.UserMessageReplyReq.newBuilder()
            .setRoomId(roomId).setSrcUserId(srcUserId).setReplyUserId(replayUserId).setReplyMsgId(replyMsgId)
            .setMsgHead(msgHead).setTitle(title).setMsgTxt(msgTxt).setAPubUser(aPubUser).setOriginMsg(originMsg)
            .build()
    )
}) { }

internal suspend fun requestSendTextMsg(
    socketApi: SocketApi,
    content: String,
    targetUserIds: List<Long>,
    targetUserNames: List<String>
): Response<SendTextMsgResultModel> = requestApi({
    // Ids and names are paired by index, and a missing name becomes an empty string. For example,
    // ids [7, 9] with names ["a"] send (7, "a") and (9, ""). Names beyond the last id are ignored.
    socketApi.sendTextMsg(
        LongLinkClientProto.SayTextReq.newBuilder().setRoomId(roomId).setText(content)
            .addAllAtUser(targetUserIds.mapIndexed { i, id ->
                LongLinkClientProto.AtUser.newBuilder().setUserId(id).setName(targetUserNames.getOrElse(i) { "" }).build()
            }).build()
    )
}) { SendTextMsgResultModel(it) }

/** Shows my own text message, which the server sends to the others only. */
internal fun sendSendTextMsgNotification(text: String, srcUser: RoomUserBean, targetUsers: List<RoomUserTinyModel>, msgId: String) {
    // Uses the same SEND_TEXT_MSG code that sendTextMsgFlowImpl listens to, so this local copy
    // reaches MsgNotificationHandler like a received text.
    NotificationPublisher.publishLocalNotification(NotificationCode.SEND_TEXT_MSG, SendTextMsgModel(text, srcUser, targetUsers, msgId))
}

internal suspend fun requestSendMicEmojiMsg(
    socketApi: SocketApi,
    imageUrl: String,
    imageWidth: Int,
    imageHeight: Int,
    emojiId: Int
): Response<SendMicEmojiMsgResultModel> = requestApi({
    // The width and height go into picWidth and picHeight, and emojiId goes into expressionId.
    socketApi.sendMicEmojiMsg(
        LongLinkClientProto.SayStickerReq.newBuilder().setRoomId(roomId).setImageUrl(imageUrl)
            .setPicWidth(imageWidth).setPicHeight(imageHeight).setExpressionId(emojiId).build()
    )
}) { SendMicEmojiMsgResultModel(it) }

internal suspend fun requestSendChatEmojiMsg(socketApi: SocketApi, emojiId: Long): Response<Unit> = requestApi({
    socketApi.sendChatEmojiMsg(LongLinkClientProto.SendGameExpressionReq.newBuilder().setRoomId(roomId).setExpressionId(emojiId).build())
}) { }

internal suspend fun requestSendPictureMsg(
    socketApi: SocketApi,
    urlInServer: String,
    widthInPixel: Int,
    heightInPixel: Int,
    imageId: String
): Response<Unit> = requestApi({
    // heightInPixel goes into the request's high field.
    socketApi.sendPictureMsg(
        LongLinkClientProto.SendImageReq.newBuilder().setRoomId(roomId).setImage(urlInServer)
            .setWidth(widthInPixel).setHigh(heightInPixel).setImageId(imageId).build()
    )
}) { }

internal fun sendTextMsgFlowImpl(): Flow<SendTextMsgModel> = notifyFlow(NotificationCode.SEND_TEXT_MSG) {
    SendTextMsgModel(LongLinkClientProto.NotifySayText.parseFrom(it))
}

/**
 * Chat emojis use the NotifySendGameExpression proto; MsgNotificationHandler.textMsg parses quoted
 * emoji replies with the same proto.
 */
internal fun sendEmojiMsgFlowImpl(): Flow<SendEmojiModel> = notifyFlow(NotificationCode.SEND_CHAT_EMOJI) {
    SendEmojiModel(LongLinkClientProto.NotifySendGameExpression.parseFrom(it))
}
