/*
 * Holds a mic-locked notice as a mic number and its user, built either directly or from the
 * long-link protobuf notice.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class LockMicModel(
    val micNum: Int,
    val user: RoomUserTinyModel,
) {
    constructor(proto: LongLinkClientProto.NoticeMicLocked) : this(
        proto.micOrder,
        RoomUserTinyModel(proto.user)
    )
}
