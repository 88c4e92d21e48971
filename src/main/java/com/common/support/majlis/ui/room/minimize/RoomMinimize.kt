package com.common.support.majlis.ui.room.minimize

import android.app.Application

/**
 * Contract for the floating window shown while a room is minimized: showing it, checking whether
 * it is shown, and tearing down its manager.
 */
interface RoomMinimize {
    fun isMinimizeShowing(): Boolean
    fun createMinimizeAndShow(application: Application)
    fun destroyMinimizeManager()
    fun showMinimizeIfNeed(application: Application)
    fun getMinimizeManager(): RoomMinimizeManager?
}
