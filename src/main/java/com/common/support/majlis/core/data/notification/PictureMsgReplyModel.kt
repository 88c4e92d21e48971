package com.common.support.majlis.core.data.notification

/**
 * Desc:图片回复消息模型
 */
data class PictureMsgReplyModel(
    override val id: String,
    val sendTextMsgModel: SendTextMsgModel,
    var replyMsgModel: SendPictureModel//回复的消息里面，回复的消息也是图片,跟自己有点不一样
) : RoomUserMsgModel(
    id, sendTextMsgModel.srcUser.convertToTinyEntity(), sendTextMsgModel.content,
    4053L, sendTextMsgModel.originData,
    getAtUserWithContent(sendTextMsgModel.content, sendTextMsgModel.targetUsers)
)
