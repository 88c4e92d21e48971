/*
 * Room message announcing a new member, carrying that member's compact user model.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel

data class NewMemberMsgModel(
    override val id: String, val user: RoomUserTinyModel
) : RoomMsgModel(id)
