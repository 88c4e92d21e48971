/*
 * Builds chat text that starts with the mentioned users, as formatted by
 * RoomMsgBusinessCommonUtils, followed by the message content.
 */
@file:JvmName("RoomUserMsgModelKt")

package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils

internal fun getAtUserWithContent(
    content: String,
    targetUsers: List<RoomUserTinyModel>
): String {
    return RoomMsgBusinessCommonUtils.getAtUserWithSeparator(targetUsers).append(content).toString()
}
