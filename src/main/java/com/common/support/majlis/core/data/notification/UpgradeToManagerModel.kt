/*
 * Reduces a long-link room member promotion notice to the promoted user's id and nickname.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class UpgradeToManagerModel(
    val userId: Long,
    val userName: String
) {
    /**
     * Each field builds its own RoomUserTinyModel from comMessage.user, so the id and nickname are
     * read through that model and not from the raw message.
     */
    constructor(comMessage: LongLinkClientProto.NotifyRoomMemberUp) : this(
        RoomUserTinyModel(comMessage.user).id,
        RoomUserTinyModel(comMessage.user).nickname)
}
