/*
 * Wraps the micUser of a NoticeUserMicUp message in a MicBean to represent a user going on mic,
 * and delegates equality and hashing entirely to that MicBean.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import ijiami_majlis.s.s.s

/**
 * 用户上麦
 *
 */
data class UserOnMicModel(
    val mic: MicBean
) {

    constructor(proto: LongLinkClientProto.NoticeUserMicUp) : this(
        MicBean(proto.micUser)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserOnMicModel) return false

        if (mic != other.mic) return false

        return true
    }

    override fun hashCode(): Int {
        return mic.hashCode()
    }

    override fun toString(): String {
        // Everything after the leading s.d result comes from MicBean's own toString.
        return "${s.d(byteArrayOf(), "")}${mic}"
    }

}
