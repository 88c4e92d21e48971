/*
 * Models a NoticeChangeMicOrder long-link message, in which a room user moves from one mic order
 * to another.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class ToggleMicNumModel(
    val oldMicNum: Int,
    val newMicNum: Int,
    val user: RoomUserTinyModel
) {
    constructor(proto: LongLinkClientProto.NoticeChangeMicOrder) : this(
        oldMicNum = proto.oldMicOrder,
        newMicNum = proto.newMicOrder,
        user = RoomUserTinyModel(proto.user)
    )

}
