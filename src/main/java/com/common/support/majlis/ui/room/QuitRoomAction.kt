/*
 * Handles an active room quit: it records a quit event tagged with the room id, finishes the
 * activity, reports an exit operation, and logs out of the core room only if that room still
 * exists.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.SdkRoomOperationType

/**
 * 执行主动退出房间
 */
internal class QuitRoomAction(
    private val activity: RoomActivity,
) : () -> Unit {
    override fun invoke() {
        MajlisCoreEngine.trackEventEngine.trackRoomEvent(
            TrackClickEventType.ROOM_CLICK_QUIT,
            activity.roomId,
        )

        activity.finish()
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)

        if (MajlisCoreEngine.isRoomExists()) {// 底层房间还存在时登出，登出后不存在MainTab则断开
            MajlisCoreEngine.manageRoomEngine.logout(DisconnectIfNoMainTabAction)
        }
    }
}
