/*
 * Suspending request that passes the stored share content to the activity's room engine and
 * returns that engine's response.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.resp.Response

/**
 * 分享房间到游戏
 */
internal class ShareRoomToGameRequest(
    private val activity: RoomActivity,
    private val shareContent: String,
) {
    suspend operator fun invoke(): Response<Unit> {
        return activity.roomEngine.requestShareRoomToGame(shareContent)
    }
}
