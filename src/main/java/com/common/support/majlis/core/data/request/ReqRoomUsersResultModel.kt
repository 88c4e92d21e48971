/*
 * Wraps a long-link user-list response, from either a load or a refresh, into RoomUserBean items
 * with the online count and page size.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

class ReqRoomUsersResultModel(
    val memberList: List<RoomUserBean>,
    /**
     * 房间在线人数
     */
    val onlineCount: Int,

    /**
     * 房间正常每页人数
     */
    val pageSize: Int
) {

    /**
     * A short page marks the end; for example, 12 users with pageSize 20 gives true.
     */
    val noMoreData: Boolean = memberList.size < pageSize

    constructor(proto: LongLinkClientProto.LoadUserListRes) : this(
        proto.usersList?.filterNotNull()?.map { RoomUserBean(it) } ?: emptyList(),
        proto.online,
        proto.pageSize
    )

    constructor(proto: LongLinkClientProto.RefreshUserListRes) : this(
        proto.usersList?.filterNotNull()?.map { RoomUserBean(it) } ?: emptyList(),
        proto.online,
        proto.pageSize
    )
}
