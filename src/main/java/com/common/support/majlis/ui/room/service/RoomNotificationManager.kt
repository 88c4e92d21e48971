/*
 * Builds the ongoing room notification and starts or stops the two chat room services. A caller
 * starts one service, chosen by whether microphone access is needed, and that service calls
 * buildRoomServiceNotification, which sets up the notification channel first. Stopping goes
 * through the application context, so no activity is required. The restart helpers stop the media
 * playback service before starting the next one.
 */
package com.common.support.majlis.ui.room.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.ui.LaunchInNotificationActivity
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.utils.AppUtil

import ijiami_majlis.s.s.s

internal object RoomNotificationManager {

    private val CHANNEL_ID_ROOM = s.d(byteArrayOf(), "")

    /**
     * With a fixed request code, each rebuild of the notification asks for the same PendingIntent
     * slot for this activity intent.
     */
    private const val INTENT_REQUEST_ROOM_PAGE_CODE = 1

    private val ICON_NAME: String = s.d(byteArrayOf(), "")


    /**
     * These equal the notificationId values of the media playback and microphone services.
     */
    const val NOTIFICATION_ID_ROOM_MEDIA_PLAYBACK = 1

    const val NOTIFICATION_ID_ROOM_MICROPHONE = 2


    fun buildRoomServiceNotification(context: Context): Notification {
        val notificationIntent = Intent(context, LaunchInNotificationActivity::class.java)
        // Tapping the notification brings a running LaunchInNotificationActivity to the front
        // instead of stacking a new copy.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                INTENT_REQUEST_ROOM_PAGE_CODE,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        val builder = NotificationCompat.Builder(context, createChannelIfNeeded(context))
            .setCategory(s.d(byteArrayOf(), ""))
            .setContentTitle(AppUtil.getAppName(context))
            .setContentText(context.getString(R.string.majlis_common_running_background))
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_LOW)
        // The metadata icon is used only when its resource id is positive; a result of 0 or below
        // falls back to the app icon.
        val iconRes =
            AppUtil.getMetaDataRes(context, ICON_NAME)
                .takeIf {
                    it > 0
                }
        return builder
            .setSmallIcon(iconRes ?: AppUtil.getAppIcon(context))
            .build()
    }

    private fun createChannelIfNeeded(context: Context): String {
        val channelId = CHANNEL_ID_ROOM
        // Notification channels exist only from API 26, but the id is returned on every version
        // because the builder takes one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager =
                context
                    .getSystemService(s.d(byteArrayOf(), ""))
                        as NotificationManager
            val channel = NotificationChannel(
                channelId, channelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // The persistent notification makes no sound, and its content stays visible on the
            // lock screen.
            channel.setSound(null, null)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            manager.createNotificationChannel(channel)
        }
        return channelId
    }


    /**
     * Only one of the two services is started, chosen by the flag: true starts the microphone
     * service, false the media playback one.
     */
    fun startService(activity: FragmentActivity, needMicrophonePermission: Boolean) {
        if (needMicrophonePermission) {
            activity.startService(
                Intent(activity, ChatRoomMicrophoneService::class.java)
            )
        } else {
            activity.startService(
                Intent(activity, ChatRoomMediaPlaybackService::class.java)
            )
        }
    }


    fun stopService() {
        stopMicrophoneService()
        stopMediaPlaybackService()
    }


    fun stopMicrophoneService() {
        try {
            // The application context lets the service be stopped after the starting activity is
            // gone; failures are only printed.
            MajlisUIInternal.application.stopService(
                Intent(
                    MajlisUIInternal.application,
                    ChatRoomMicrophoneService::class.java
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun stopMediaPlaybackService() {
        try {
            MajlisUIInternal.application.stopService(
                Intent(
                    MajlisUIInternal.application,
                    ChatRoomMediaPlaybackService::class.java
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Stopping media playback first switches the running service to the microphone one, which has
     * its own notification id.
     */
    fun restartServiceAfterGetMicrophonePermission(activity: FragmentActivity) {
        stopMediaPlaybackService()
        startService(activity, true)
    }


    /**
     * Both services are stopped because either may be running, and then the media playback service
     * is started again.
     */
    fun restartServiceAfterDownMic(activity: FragmentActivity) {
        stopMediaPlaybackService()
        stopMicrophoneService()
        startService(activity, false)
    }
}
