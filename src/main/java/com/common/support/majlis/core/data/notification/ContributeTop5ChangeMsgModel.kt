/*
 * Room-message form of a top-five rank change, with the id passed up to RoomMsgModel.
 */
package com.common.support.majlis.core.data.notification

data class ContributeTop5ChangeMsgModel(
    override val id: String,
    val roomId: Long,
    val userId: Long,
    val username: String,
    val nowTop: Int,
    val lastTop: Int,
    val isDailyRanking: Boolean,
    val isWeeklyRanking: Boolean,
): RoomMsgModel(id = id)
