/*
 * Describes a change to a user's royal vip level, built from a NotifyUserRoyalLevelChange message.
 * The change code is mapped through TypeConstructor.createVipChangeType and the royal level is
 * copied as is. The end time is multiplied by 1000 when stored, so expireTimeInMillis holds
 * milliseconds rather than the seconds the message carries.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.VipChangeType

import ijiami_majlis.s.s.s

/**
 * 用户贵族等级变动
 *
 */
data class UserVipChangeModel(
    /**
     * 用户id
     */
    val userId: Long,

    /**
     * vip变动类型
     */
    val type: VipChangeType,

    /**
     * 当前贵族等级
     */
    val vipLevel: Long,

    /**
     * 贵族过期时间
     */
    val expireTimeInMillis: Long
) {

    constructor(proto: LongLinkClientProto.NotifyUserRoyalLevelChange) : this(
        proto.userId,
        type = TypeConstructor.createVipChangeType(proto.changeType),
        vipLevel = proto.royalLevel,
        expireTimeInMillis = proto.endUnix * 1000
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserVipChangeModel) return false

        if (userId != other.userId) return false
        // The type is compared as the mapped VipChangeType, not as the raw proto change code.
        if (type != other.type) return false
        if (vipLevel != other.vipLevel) return false
        if (expireTimeInMillis != other.expireTimeInMillis) return false

        return true
    }


    override fun hashCode(): Int {
        return (((userId.hashCode() * 31
                + type.hashCode()) * 31
                + vipLevel.hashCode()) * 31
                + expireTimeInMillis.hashCode())
    }

    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}${userId}" +
                "${s.d(byteArrayOf(), "")}${type}" +
                "${s.d(byteArrayOf(), "")}${vipLevel}" +
                "${s.d(byteArrayOf(), "")}${expireTimeInMillis}"
    }

}
