/*
 * Callback taking Unit that first refreshes the activity's on-mic view with false, then calls
 * RoomNotificationManager.restartServiceAfterDownMic with the activity.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.room.service.RoomNotificationManager

class MicDownRefresh(private val activity: RoomActivity) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        activity.refreshOnMicView(false)
        RoomNotificationManager.restartServiceAfterDownMic(activity)
    }
}
