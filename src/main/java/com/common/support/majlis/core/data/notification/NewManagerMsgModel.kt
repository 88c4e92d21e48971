/*
 * Room message announcing a new manager, identified by user ID and name.
 */
package com.common.support.majlis.core.data.notification

data class NewManagerMsgModel(
    override val id: String, val userId: Long, val userName: String
) : RoomMsgModel(id)
