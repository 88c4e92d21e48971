package com.common.support.majlis.core.data.notification

/**
 * Description: 幸运数字信息
 */
data class LuckyNumberMsgModel(
    override val id: String,
    val luckyNumberModel: LuckyNumberModel
) : RoomUserMsgModel(
    id = id,
    operateUser = luckyNumberModel.operateUser.convertToTinyEntity(),
    content = "",
    msgType = 4093L,
    originData = "",
    atUser = ""
) {
    override fun isSupportReply(): Boolean {
        return false
    }
}
