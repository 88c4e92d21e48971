/*
 * Wraps a text reply to an avatar frame as a type-4053 room message, whose last field comes from
 * getAtUserWithContent applied to the content and target users.
 */
package com.common.support.majlis.core.data.notification

data class AvatarFrameMsgReplyModel(
    override val id: String,
    val sendTextMsgModel: SendTextMsgModel,
    var replyMsgModel: SendAvatarFrameModel
): RoomUserMsgModel(id,
    sendTextMsgModel.srcUser.convertToTinyEntity(),
    sendTextMsgModel.content,
    4053L,
    sendTextMsgModel.originData,
    getAtUserWithContent(sendTextMsgModel.content,sendTextMsgModel.targetUsers)
)
