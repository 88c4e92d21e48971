/*
 * Represents a user leaving a room, built from the same NoticeUserLog message type as
 * UserLoginRoomModel. The user is wrapped in a RoomUserBean, and online becomes onlineCount.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import ijiami_majlis.s.s.s

/**
 * 用户登出房间
 *
 */
data class UserLogoutRoomModel(
    /**
     * 用户信息
     */
    val user: RoomUserBean,

    /**
     * 在线人数
     */
    val onlineCount: Int
) {

    constructor(proto: LongLinkClientProto.NoticeUserLog) : this(
        RoomUserBean(proto.user),
        proto.online
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This type check rejects a UserLoginRoomModel even when its user and count are identical.
        if (other !is UserLogoutRoomModel) return false

        if (user != other.user) return false
        if (onlineCount != other.onlineCount) return false

        return true
    }


    override fun hashCode(): Int {
        return (user.hashCode() * 31
                + onlineCount.hashCode())
    }

    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}${user}" +
                "${s.d(byteArrayOf(), "")}${onlineCount}"
    }

}
