/*
 * Holds an emoji sent by a room user, built from either of two long-link notifications. The
 * mic-bound variant keeps the mic order, while the room-wide variant stores
 * RoomUserBean.INVALID_MIC_NUM. A positive random number marks an emoji that has a result.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class SendMicEmojiModel(
    val emojiId: Long,
    val micNum: Int,
    val srcUser: RoomUserBean,
    val resultNumber: Int) {

    /**
     * Wraps the notification's user in a RoomUserBean and copies expressionId, micOrder and
     * randomNumber unchanged.
     */
    constructor(notifyMicExpression: LongLinkClientProto.NotifyMicExpression) : this(
        emojiId = notifyMicExpression.expressionId,
        micNum = notifyMicExpression.micOrder,
        srcUser = RoomUserBean(notifyMicExpression.user),
        resultNumber = notifyMicExpression.randomNumber
    )

    constructor(notifyExpression: LongLinkClientProto.NotifyExpression) : this(
        emojiId = notifyExpression.expressionId,
        micNum = RoomUserBean.INVALID_MIC_NUM,
        srcUser = RoomUserBean(notifyExpression.user),
        resultNumber = notifyExpression.randomNumber
    )

    /**
     * has result
     * @return true if the result number is positive
     */
    fun hasResult(): Boolean {
        return resultNumber > 0
    }
}
