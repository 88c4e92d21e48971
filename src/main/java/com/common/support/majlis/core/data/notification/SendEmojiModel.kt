/*
 * Turns a long-link game-expression notification into a room send message carrying the expression
 * id, sender, rolled number and raw protobuf bytes.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class SendEmojiModel(
    val emojiId: Long,
    val srcUser: RoomUserBean,
    val resultNumber: Int,
    val msgId: String,
    internal var originData: String
) :
    BaseRoomSendMsgModel(msgId, emojiId, srcUser.convertToTinyEntity()) {

    /**
     * originData holds the protobuf bytes decoded one byte per char via ISO-8859-1, and a null
     * msgId becomes empty.
     */
    constructor(sendGameExpression: LongLinkClientProto.NotifySendGameExpression) : this(
        sendGameExpression.expressionId,
        RoomUserBean(sendGameExpression.user),
        sendGameExpression.randomNumber,
        sendGameExpression.msgId ?: "",
        String(sendGameExpression.toByteArray(), Charsets.ISO_8859_1)
    )

    /**
     * @description 返回是否有roll点数结果
     */
    fun hasResult(): Boolean {
        // For example, randomNumber 3 gives true, while 0 or a negative number gives false.
        return resultNumber > 0
    }

}
