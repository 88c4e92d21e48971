/*
 * Wraps a lucky number event as a room user message, with the sender taken from the model's
 * operating user, empty content and head 4093.
 */
package com.common.support.majlis.core.data.notification

/**
 * Description: 幸运数字信息
 */
data class LuckyNumberMsgModel(
    override val id: String,
    val luckyNumberModel: LuckyNumberModel
) : RoomUserMsgModel(
    id = id,
    srcUser = luckyNumberModel.operateUser.convertToTinyEntity(),
    content = "",
    msgHead = 4093L,
    originData = "",
    reportContent = ""
) {
    /**
     * Marks these messages as not open to reply.
     */
    override fun isSupportReply(): Boolean {
        return false
    }
}
