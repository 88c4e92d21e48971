package com.common.support.majlis.core.data.notification

/**
 * @ msg_type = 4053
 * 公聊中带礼物的文字回复；
 */
data class GiftMsgReplyModel(
    override val id: String,
    val sendTextMsgModel: SendTextMsgModel,
    val replyMsgModel: SendGiftModel
) : RoomUserMsgModel(
    id,
    sendTextMsgModel.srcUser.convertToTinyEntity(),
    sendTextMsgModel.content,
    4053,
    sendTextMsgModel.originData,
    getAtUserWithContent(sendTextMsgModel.content, sendTextMsgModel.targetUsers)
) {
}
