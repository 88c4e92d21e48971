package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean

/**
 * @property user 当前使用的级别勋章对应的用户信息
 */
data class MemberLevelChangeMsgModel(
    override val id: String, val user: RoomUserBean, val level: Int
) : RoomMsgModel(id)
