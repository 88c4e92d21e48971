/*
 * Carries a room mute notice: the acting user, the target user, the mute type and whether muting
 * is on.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

/**
 * 房间禁言
 */

data class RoomForbidModel(
    val operateUser: RoomUserTinyModel,
    val targetUser: RoomUserTinyModel,
    val type: Int = 1,
    val isForbid:Boolean
) {
    /**
     * Maps opUser to the acting user and enable to isForbid; the default type of 1 applies only to
     * direct construction.
     */
    constructor(proto: LongLinkClientProto.NotifyRoomUserSilence) : this(
        operateUser = RoomUserTinyModel(proto.opUser),
        targetUser = RoomUserTinyModel(proto.user),
        type = proto.type,
        isForbid = proto.enable
    )
}
