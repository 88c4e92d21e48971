/*
 * Room message carrying announcement text under the id given to RoomMsgModel.
 */
package com.common.support.majlis.core.data.notification

data class AnnouncementMsgModel(
    override val id: String,
    val content: String,
) : RoomMsgModel(id)
