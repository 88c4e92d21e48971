package com.common.support.majlis.core.data.notification

/**
 * @ msg_type = 4061
 * 公共聊天区，送礼消息
 */
data class GiftMsgModel(
    override val id: String,
    val sendGiftModel: SendGiftModel,
) : RoomUserMsgModel(
    id,
    sendGiftModel.srcUser,
    "",
    4061,
    sendGiftModel.originData,
    ""
) {
}
