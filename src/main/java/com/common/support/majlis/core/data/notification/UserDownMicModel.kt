/*
 * Turns a long-link mic down notice into a model holding the reason, the mic order as micNum and
 * the user as a RoomUserTinyModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.DownMicReasonType
import com.common.support.majlis.core.type.TypeConstructor

/**
 * Personnel leave the microphone model
 */
data class UserDownMicModel(
    val reason: DownMicReasonType,
    val micNum: Int,
    val user: RoomUserTinyModel
) {
    /**
     * The raw reason goes through TypeConstructor.createDownMicReasonType to become a
     * DownMicReasonType, while the mic order is passed through unchanged.
     */
    constructor(comMessage: LongLinkClientProto.NoticeUserMicDown) : this(
        TypeConstructor.createDownMicReasonType(comMessage.reason),
        comMessage.micOrder,
        RoomUserTinyModel(comMessage.user)
    )
}
