/*
 * Carries a room member's new level, built directly or from a long-link level-change notification.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

/**
 * @property user 当前使用的级别勋章对应的用户信息
 */
data class MemberLevelChangeModel(val user: RoomUserBean, val level: Int) {

    /**
     * Wraps the proto's user in a RoomUserBean.
     */
    constructor(proto: LongLinkClientProto.NotifyRoomMemberLevelChange)
            : this(RoomUserBean(proto.user), proto.level)
}
