/*
 * Turns a long-link mic unlocked notice into a model that holds the mic order as micNum and the
 * user as a RoomUserTinyModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class UnlockMicModel(
    val micNum: Int,
    val user: RoomUserTinyModel
)  {
    constructor(comMessage: LongLinkClientProto.NoticeMicUnLocked) : this(
        comMessage.micOrder,
        RoomUserTinyModel(comMessage.user)
    )
}
