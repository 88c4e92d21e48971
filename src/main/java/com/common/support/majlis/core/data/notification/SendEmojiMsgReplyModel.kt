/*
 * Pairs a text message with an emoji reply and builds the room message base from the text message.
 */
package com.common.support.majlis.core.data.notification

/**
 * Only the text message feeds the parent; replyMsgModel is kept here alone.
 */
data class SendEmojiMsgReplyModel(
    override val id: String,
    val sendTextMsgModel: SendTextMsgModel,
    val replyMsgModel: SendEmojiModel) : RoomUserMsgModel(id, sendTextMsgModel.srcUser.convertToTinyEntity(),sendTextMsgModel.content,4053L,sendTextMsgModel.originData,getAtUserWithContent(sendTextMsgModel.content,sendTextMsgModel.targetUsers))
