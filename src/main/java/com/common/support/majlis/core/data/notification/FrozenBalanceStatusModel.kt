/*
 * Pairs a user id with a frozen-balance type built from the status code of a long-link
 * user-status-change notification.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.TypeConstructor

data class FrozenBalanceStatusModel(
    val type: FrozenBalanceType,
    val userId: Long
) {
    constructor(proto: LongLinkClientProto.NotifyUserStatusChange) : this(
        TypeConstructor.createFrozenBalanceType(proto.status),
        proto.userId
    )
}
