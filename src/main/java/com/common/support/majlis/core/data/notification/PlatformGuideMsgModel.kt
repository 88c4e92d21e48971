package com.common.support.majlis.core.data.notification

/**
 * Desc:平台指南模型
 */
data class PlatformGuideMsgModel(
    override val id: String,
) : RoomMsgModel(id)
