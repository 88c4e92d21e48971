/*
 * Room message wrapping a PassportLevelRewardModel and passing its id up to RoomMsgModel.
 */
package com.common.support.majlis.core.data.notification

data class PassMsgModel(
    override val id: String,
    val model: PassportLevelRewardModel,
) : RoomMsgModel(
    id = id,
)
