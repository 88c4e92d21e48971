/*
 * Keeps a chat room running as a foreground service. Each start command builds the shared room
 * notification through RoomNotificationManager and promotes the service with the subclass's
 * notification id, passing its foreground service type from API 34. Binding is refused, removing
 * the app task stops the service and ends the process, and destroying it removes the notification.
 */
package com.common.support.majlis.ui.room.service

import android.app.Notification
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Process

import androidx.lifecycle.LifecycleService

import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.catchException

import ijiami_majlis.s.s.s

/**
 * 聊天房后台运行服务，默认进程优先级较高
 */
internal abstract class BaseChatRoomService : LifecycleService() {

    private val logTag = javaClass.simpleName

    /**
     * Subclasses supply these values; ids 1 and 2 match the constants in RoomNotificationManager.
     */
    abstract val notificationId: Int
    abstract val notificationType: Int

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForeground()
        // The system will not recreate the service after killing it unless a new start command
        // arrives.
        return START_NOT_STICKY
    }

    private fun startForeground() {
        catchException {
            val notification: Notification =
                RoomNotificationManager.buildRoomServiceNotification(this@BaseChatRoomService)
            // The overload that takes a foreground service type is only called from API 34 upward.
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(notificationId, notification, notificationType)
            } else {
                startForeground(notificationId, notification)
            }
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
        Process.killProcess(Process.myPid())
        logD(logTag) {
            s.d(byteArrayOf(), "")
        }
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }
}
