/*
 * Holds a message id, content of any type, and sender, each copied once from a constructor
 * parameter into a read-only property.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel

open class BaseRoomSendMsgModel(
    msgId: String,
    content: Any,
    srcUser: RoomUserTinyModel,
) {
    val id: String = msgId
    val msgContent: Any = content
    val userInfo: RoomUserTinyModel = srcUser
}
