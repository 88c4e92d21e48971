/*
 * Room message holding a user, with a mutable alreadyWelcome flag; id and user stay fixed.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean

data class NewUserInRoomMsgModel(
    override val id: String,
    val user: RoomUserBean,
    var alreadyWelcome: Boolean,
) : RoomMsgModel(id)
