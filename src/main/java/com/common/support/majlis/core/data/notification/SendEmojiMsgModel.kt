/*
 * Wraps a SendEmojiModel as a room user message, reusing its sender and raw protobuf data.
 */
package com.common.support.majlis.core.data.notification

data class SendEmojiMsgModel(
    override val id: String,
    val sendEmojiModel: SendEmojiModel,
    var animFirstShow: Boolean = true
) : RoomUserMsgModel(id, sendEmojiModel.srcUser.convertToTinyEntity(), "", 4104L, sendEmojiModel.originData, "")
