/*
 * Carries one user's red-dot notice from a long-link NotifyUserRedDotMessage: the user id, the dot
 * type built through TypeConstructor, and whether to show it; equality and hashing use all three
 * fields.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserRedDotType

import ijiami_majlis.s.s.s

//指定人新红点进行通知
data class UserRedDotNotifyInfoModel constructor(
    val userId: Long, // 对应的用户
    val redDotType: UserRedDotType, // 红点类型
    val show: Boolean, // 是否显示 true-显示  false-隐藏
) {

    /**
     * The message carries no visibility field, so every model built from one has show set to true;
     * a hidden model can only come from the primary constructor.
     */
    constructor(proto: LongLinkClientProto.NotifyUserRedDotMessage) : this(
        proto.userId,
        TypeConstructor.createUserRedDotType(proto.redDotType),
        true// 通知中显示就是显示
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRedDotNotifyInfoModel) return false

        if (userId != other.userId) return false
        if (redDotType != other.redDotType) return false
        if (show != other.show) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines userId, redDotType and show in declaration order with multiplier 31, matching
        // the fields equals compares.
        var result = userId.hashCode()
        result = 31 * result + redDotType.hashCode()
        result = 31 * result + (if (show) 1 else 0)
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + "${userId}" +
                s.d(byteArrayOf(), "") + "${redDotType}" +
                s.d(byteArrayOf(), "") + "${show}"
    }
}
