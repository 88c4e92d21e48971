/*
 * Carries the user named in a mic-up invitation notice, converted from the proto into a
 * RoomUserTinyModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class InvitedOnMicModel(val user: RoomUserTinyModel) {
    constructor(proto: LongLinkClientProto.NoticeInviteMicUp):this(RoomUserTinyModel(proto.user))
}
