/*
 * Room message with an id, also passed to RoomMsgModel, plus a joined flag that can be changed.
 */
package com.common.support.majlis.core.data.notification

data class JoinRoomMsgModel(
    override val id: String,
    var isJoined: Boolean
) : RoomMsgModel(id)
