/*
 * A room message that adds a changeable follow flag.
 */
package com.common.support.majlis.core.data.notification

data class FollowRoomMsgModel(
    override val id: String,
    var isFollowed: Boolean
): RoomMsgModel(
    id
)
