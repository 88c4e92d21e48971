package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.SendMagicCardModel

/**
 * Description: 魔法卡回复信息
 */
data class MagicCardMsgReplyModel(
    override val id: String,
    val sendTextMsgModel: SendTextMsgModel,
    var replyMsgModel: SendMagicCardModel
) : RoomUserMsgModel(
    id = id,
    srcUser = sendTextMsgModel.srcUser.convertToTinyEntity(),
    content = sendTextMsgModel.content,
    msgHead = 4053L,
    originData = sendTextMsgModel.originData,
    reportContent = getAtUserWithContent(sendTextMsgModel.content, sendTextMsgModel.targetUsers)
)
