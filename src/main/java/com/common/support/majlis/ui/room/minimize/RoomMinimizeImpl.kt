/*
 * Keeps at most one RoomMinimizeManager in a volatile field and destroys any previous one before
 * creating and showing a new one. showMinimizeIfNeed creates a window only while a room exists and
 * none is showing yet.
 */
package com.common.support.majlis.ui.room.minimize

import android.app.Application
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.room.service.RoomNotificationManager

class RoomMinimizeImpl : RoomMinimize {
    @Volatile
    private var roomMinimizeManager: RoomMinimizeManager? = null
    override fun isMinimizeShowing(): Boolean {
        return roomMinimizeManager?.isShowing() == true
    }

    override fun createMinimizeAndShow(application: Application) {
        roomMinimizeManager?.destroy()
        roomMinimizeManager = RoomMinimizeManager()
        roomMinimizeManager?.show(application)
    }

    override fun getMinimizeManager(): RoomMinimizeManager? {
        return roomMinimizeManager
    }

    override fun destroyMinimizeManager() {
        // The room notification service is stopped only when no room remains, but the manager is
        // destroyed either way.
        if (!MajlisCoreEngine.isRoomExists) {
            RoomNotificationManager.stopService()
        }
        roomMinimizeManager?.destroy()
        roomMinimizeManager = null
    }

    override fun showMinimizeIfNeed(application: Application) {
        if (!MajlisCoreEngine.isRoomExists) {
            return
        }
        if (isMinimizeShowing()) {
            return
        }
        createMinimizeAndShow(application)
    }
}
