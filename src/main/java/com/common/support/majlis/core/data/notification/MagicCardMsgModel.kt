package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.SendMagicCardModel

/**
 * Description: 魔法卡信息
 */
data class MagicCardMsgModel(
    override val id: String,
    var sendMagicCardModel: SendMagicCardModel
) : RoomUserMsgModel(
    id = id,
    srcUser = sendMagicCardModel.srcUser.convertToTinyEntity(),
    content = "",
    msgHead = 4097L,
    originData = sendMagicCardModel.originData,
    reportContent = ""
)
