/*
 * Wraps a sent avatar frame as a type-4106 room message whose two text fields are empty.
 */
package com.common.support.majlis.core.data.notification

data class AvatarFrameMsgModel(
    override val id: String,
    var  sendAvatarFrameModel: SendAvatarFrameModel
): RoomUserMsgModel(id, sendAvatarFrameModel.srcUser.convertToTinyEntity(), "",4106L,sendAvatarFrameModel.originData, "")
