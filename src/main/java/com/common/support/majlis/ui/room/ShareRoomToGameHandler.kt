/*
 * Sends a share-room-to-game request with the given content in the activity's lifecycle scope, and
 * shows a success toast when the request succeeds with no data.
 */
package com.common.support.majlis.ui.room

import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.ui.request.Request

/**
 * 分享房间到游戏 处理
 */
internal class ShareRoomToGameHandler(
    private val activity: RoomActivity,
) : (String) -> Unit {
    override fun invoke(shareContent: String) {
        Request<Unit>(activity.lifecycleScope)
            .onSuccessWithDataNull(ShowRequestSuccessToastAction(activity))
            .send(ShareRoomToGameRequest(activity, shareContent)::invoke)
    }
}
