/*
 * Maps a NotifySystemUserBan long-link message to a ban expiry and its reasons, in the same shape
 * as SystemBlockUserModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class SystemForbidModel(
    val expireAt: Long,
    val reasonList: List<SystemBlockReasonModel>
) {

    constructor(proto: LongLinkClientProto.NotifySystemUserBan) : this(
        expireAt = proto.expireAt,
        reasonList = proto.reasonList?.filterNotNull()?.map(::SystemBlockReasonModel).orEmpty()
    )

}
