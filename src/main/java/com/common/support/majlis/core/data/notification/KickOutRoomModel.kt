/*
 * Describes a kick out of a room, built from a NotifyRoomUserKick long-link notification: who
 * kicked, who was kicked, the room and a balance flag.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.TypeConstructor

/**
 * 被踢出房间
 */
data class KickOutRoomModel(val operateUser: RoomUserTinyModel,
                            val targetUser: RoomUserTinyModel,
                            val roomId: Long,
                            val isFrozenBalanceByRefund: Boolean = false) {


    /**
     * The status number is mapped by TypeConstructor to a FrozenBalanceType, and the flag is set
     * to what FrozenBalanceType.hasArrears returns for it; direct construction leaves it false.
     */
    constructor(proto: LongLinkClientProto.NotifyRoomUserKick) : this(
        operateUser = RoomUserTinyModel(proto.opUser),
        targetUser = RoomUserTinyModel(proto.user),
        roomId = proto.roomId,
        isFrozenBalanceByRefund = FrozenBalanceType.hasArrears(TypeConstructor.createFrozenBalanceType(proto.status))
    )
}
