/*
 * Holds the id of a room member to remove, read from a long-link removal notification.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

/**
 * Desc:群成员移除模型
 */
data class RemoveMemberModel(
    val userId: Long//需要删除的用户id
) {
    constructor(proto: LongLinkClientProto.NotifyRoomMemberRemove) : this(proto.userId)
}
