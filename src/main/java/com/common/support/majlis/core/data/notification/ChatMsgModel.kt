/*
 * Builds a room user message from a SendTextMsgModel, with the message type fixed at 4053 and
 * sender, content and origin data passed up.
 */
package com.common.support.majlis.core.data.notification

/**
 * At-user data comes from content and targetUsers via getAtUserWithContent.
 */
data class ChatMsgModel(
    override val id: String,
    val sendTextMsgModel: SendTextMsgModel
): RoomUserMsgModel(
    id,
    sendTextMsgModel.srcUser.convertToTinyEntity(),
    sendTextMsgModel.content,
    4053L, // message type
    sendTextMsgModel.originData,
    getAtUserWithContent(sendTextMsgModel.content, sendTextMsgModel.targetUsers)
)
