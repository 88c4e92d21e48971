/*
 * Wraps a batch gift send as a type-4078 room message with empty text fields.
 */
package com.common.support.majlis.core.data.notification

data class BatchGiftMsgModel(
    override val id: String,
    val sendGiftModel: BatchSendGiftModel
): RoomUserMsgModel(id, sendGiftModel.srcUser, "", 4078L, sendGiftModel.originData, "")
