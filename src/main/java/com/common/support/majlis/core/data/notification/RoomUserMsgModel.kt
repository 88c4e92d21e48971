/*
 * Holds a room user's chat message; the raw originData can be replaced only within this module,
 * through updateOriginData.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.RoomUserTinyModel

/**
 * 聊天信息消息实体
 * @property srcUser 发送消息的用户
 * @property content 聊天内容
 */


open class RoomUserMsgModel(
    override val id: String,
    val srcUser: RoomUserTinyModel,
    val content: String,
    val msgHead: Long,
    originData: String,
    reportContent: String
) : RoomMsgModel(id) {

    var originData: String = originData
        private set

    internal var reportContent: String = reportContent

    /**
     * Replies are allowed unless a subclass overrides this.
     */
    open fun isSupportReply() = true

    /**
     * Compares the sender id with MajlisConfig.userId on each read.
     */
    val isMyMsg get() = srcUser.id == MajlisConfig.userId

    internal fun updateOriginData(data: String) {
        originData = data
    }
}
