/*
 * Handles the minimize click: it records a click event, shows the minimized room window, closes
 * the SDK page with the window-closed reason when the activity came from a game, and then finishes
 * the activity.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.CloseSdkPageType
import com.common.support.majlis.ui.MajlisUIInternal

/**
 * 最小化房间的事件
 */
internal class MinimizeRoomAction(
    private val activity: RoomActivity,
) : () -> Unit {
    override fun invoke() {
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_MINIMIZE)
        MajlisUIInternal.createMinimizeAndShow(activity.application)
        if (activity.isFromGame) {
            MajlisUIInternal.onClose(CloseSdkPageType.WINDOW_CLOSED, null)
        }
        activity.finish()
    }
}
