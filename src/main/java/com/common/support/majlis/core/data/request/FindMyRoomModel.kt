/*
 * Wraps the reply to a find-my-room request: the caller's room, if the proto reports one, and the
 * diamond cost of creating a room. It is a plain data holder with no Parcel support. equals and
 * hashCode cover both fields and treat a null room as hash 0.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

import ijiami_majlis.s.s.s

/**
 * 获取我的房间信息数据模型
 * @property hallRoomModel HallRoomModel?
 * @property createDiamond 创建房间消耗钻石个数
 */
data class FindMyRoomModel(
    /*房间信息*/
    val hallRoomModel: HallRoomModel?,
    /*创建房间消耗钻石个数*/
    val createDiamond: Long
) {
    constructor(proto: HttpApiWebExtraProto.FindMyRoomResp) : this(
        hallRoomModel = if (proto.hasRoom()) {
            with(HallRoomModel.CREATOR) { HallRoomModel(proto.room) }
        } else {
            null
        },
        createDiamond = proto.createDiamond
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FindMyRoomModel) return false

        if (hallRoomModel != other.hallRoomModel) return false
        return createDiamond == other.createDiamond
    }

    override fun hashCode(): Int {
        var result = hallRoomModel?.hashCode() ?: 0
        result = 31 * result + createDiamond.hashCode()
        return result
    }

    override fun toString(): String {
        return s.d(
            byteArrayOf(),
            ""
        ) + hallRoomModel + s.d(
            byteArrayOf(),
            ""
        ) + createDiamond + ""
    }
}
