/*
 * Reduces a GetAccountStatusResp to a block flag, a reason and a frozen-balance type.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.TypeConstructor

data class UserAccountStatusModel constructor(
        val isBlock: Boolean,
        val blockReason: String,
        val frozenBalanceStatus: FrozenBalanceType
) {
    constructor(it: HttpRoomProto.GetAccountStatusResp):this(
            isBlock = it.blockStatus != 0,
            blockReason = it.blockReason ?: "",
            frozenBalanceStatus = TypeConstructor.createFrozenBalanceType(it.frozenStatus)
    )
}
