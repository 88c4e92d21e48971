/*
 * Sealed base for room messages; timestamp defaults to the server time at construction.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.netservice.http.chat.ChatServerTimeRecorder

sealed class RoomMsgModel(
    open val id: String,
    val timestamp: Long = ChatServerTimeRecorder.getServerTime(),
    var showBgAnim: Boolean = false
)
