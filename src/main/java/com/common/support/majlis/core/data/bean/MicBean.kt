/*
 * Models one microphone seat: number, occupying user, lock and speaking flags, built from a
 * long-link proto or directly.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto

import java.util.concurrent.atomic.AtomicBoolean

data class MicBean(
    val micNum: Int,
    internal var userInfo: RoomUserBean? = null,
    internal var isLocked: Boolean =false,
    internal var isSaying: AtomicBoolean = AtomicBoolean(false)
) {

    /**
     * Always sets a RoomUserBean, so proto-built seats report isTaken() true; isSaying starts
     * false.
     */
    constructor(proto: LongLinkUserProto.UserMicModel) : this(micNum = proto.micOrder) {
        this.userInfo = RoomUserBean(proto.userInfo)
        this.isLocked = proto.micForbidden
    }

    fun getUserInfo(): RoomUserBean? {
        return userInfo
    }
    fun isLocked(): Boolean {
        return isLocked
    }
    fun isTaken(): Boolean {
        return userInfo != null
    }
    fun isSaying(): Boolean {
        return isSaying.get()
    }
    internal fun deepCopy(): MicBean {
        // Shares the isSaying AtomicBoolean with this seat; only userInfo is copied separately.
        return copy(userInfo = userInfo?.copy())
    }
}
