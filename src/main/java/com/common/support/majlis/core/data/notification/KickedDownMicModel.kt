/*
 * Records who removed the user from the mic and whether a tip should be shown, built from a
 * NoticeKickMic notification.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class KickedDownMicModel(val operatorUser: RoomUserTinyModel,
                              val needShowTip: Boolean) {

    /**
     * needShowTip is false only when notShowToast equals 1; any other value shows the tip.
     */
    constructor(proto: LongLinkClientProto.NoticeKickMic) : this(operatorUser = RoomUserTinyModel(proto.user), needShowTip = proto.notShowToast != 1)
}
