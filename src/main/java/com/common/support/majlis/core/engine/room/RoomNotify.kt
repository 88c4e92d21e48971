package com.common.support.majlis.core.engine.room

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.NotificationCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The pushes of [code] (remote bodies turned into models by [parse], and local ones of that type). */
internal fun <T : Any> notifyFlow(code: Int, parse: (ByteArray) -> T): Flow<T> =
    NotificationPublisher.subscribe(code, parse).filterNotNull()

/** Tells the room screens that the user is no longer in the room, with the server's message. */
fun sendExitRoomNotification(msg: String) {
    NotificationPublisher.publishLocalNotification(NotificationCode.LOCAL_EXIT_ROOM, msg)
}

/** Whether the host app may record audio (a mic user without it joins the voice channel listen-only). */
internal fun hasMicPermission(): Boolean = MajlisCoreInternal.applicationOrNull?.let {
    ContextCompat.checkSelfPermission(it, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
} ?: false

/** Runs [action] in the engine's scope for each push of [code]. */
internal fun <T : Any> BaseEngine.onNotify(code: Int, parse: (ByteArray) -> T, action: suspend (T) -> Unit) {
    engineScope.launch { notifyFlow(code, parse).collect { action(it) } }
}
