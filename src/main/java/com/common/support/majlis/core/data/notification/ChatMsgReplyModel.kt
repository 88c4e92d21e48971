/*
 * Builds a reply room message; every inherited field comes from sendTextMsgModel, as in
 * ChatMsgModel.
 */
package com.common.support.majlis.core.data.notification

/**
 * replyMsgModel is only held as a property and feeds no RoomUserMsgModel argument.
 */
data class ChatMsgReplyModel(
    override val id: String,        // message id
    val sendTextMsgModel: SendTextMsgModel,
    val replyMsgModel: SendTextMsgModel
) : RoomUserMsgModel(
    id,
    sendTextMsgModel.srcUser.convertToTinyEntity(),
    sendTextMsgModel.content,
    4053L, // message type
    sendTextMsgModel.originData,
    getAtUserWithContent(sendTextMsgModel.content, sendTextMsgModel.targetUsers)
)
