/*
 * Holds the user named in a room-member-unjoin long-link notification, converting the protobuf
 * user into a RoomUserTinyModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class LeaveMemberModel(val user: RoomUserTinyModel) {

    constructor(proto: LongLinkClientProto.NotifyRoomMemberUnJoin) : this(user = RoomUserTinyModel(proto.user))
}
