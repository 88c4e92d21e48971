/*
 * Chat room service for listening only: notification id 1, started in the foreground with the
 * media playback type.
 */
package com.common.support.majlis.ui.room.service

import android.content.pm.ServiceInfo

/**
 * 聊天房后台运行服务，默认进程优先级较高
 */
internal class ChatRoomMediaPlaybackService : BaseChatRoomService() {
    override val notificationId: Int
        get() = 1
    override val notificationType: Int
        get() = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
}
