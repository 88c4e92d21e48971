/*
 * Carries the user whose room profile changed, built from a long-link change notice.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

/**
 * 房间用户信息改变
 */
data class RoomUserInfoChangeModel(
    val user: RoomUserTinyModel
) {
    /**
     * Wraps the proto's userInfo in a RoomUserTinyModel.
     */
    constructor(proto: LongLinkClientProto.NoticeUserInfoChange) : this(
        user = RoomUserTinyModel(proto.userInfo)
    )
}
