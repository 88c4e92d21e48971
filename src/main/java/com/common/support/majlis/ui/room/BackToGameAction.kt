/*
 * Handles the room's back-to-game click: it records a click event, shows the minimized room window
 * for the application, and then disconnects the room with the window-closed reason.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.DisconnectType
import com.common.support.majlis.ui.MajlisUIInternal

/**
 * 房间的退回游戏的事件
 */
internal class BackToGameAction(
    private val activity: RoomActivity,
) : () -> Unit {
    override fun invoke() {
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_BACK_TO_GAME)
        MajlisUIInternal.createMinimizeAndShow(activity.application)
        MajlisUIInternal.disconnectRoomExists(DisconnectType.WINDOW_CLOSED)
    }
}
