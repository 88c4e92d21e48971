/*
 * Carries a magic-card room notification built from a NotifySendHeadWearCard proto. It hands
 * msgId, the card state and the sender's tiny entity to BaseRoomSendMsgModel.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.BaseRoomSendMsgModel
import com.common.support.majlis.core.data.notification.MagicCardStateModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import java.nio.charset.StandardCharsets

data class SendMagicCardModel(
    val srcUser: RoomUserBean,//送出者
    val targetUser: RoomUserBean,//被送者
    val targetUserList: List<Long>,
    val isToAllOnMic: Boolean,//魔法卡全体用户上麦消息
    val magicCardStateModel: MagicCardStateModel,
    val roomId: Long,
    val msgId: String,
    /** 原始协议数据，按 ISO-8859-1 转成字符串 */
    internal var originData: String,
    val msgImage: String
) : BaseRoomSendMsgModel(msgId, magicCardStateModel, srcUser.convertToTinyEntity()) {

    /**
     * A sendType of 1 marks a send to all users on mic, and any other value gives false. A null
     * msgId becomes empty. The whole proto is kept as ISO-8859-1 text, which maps each byte to one
     * char, so the bytes come back unchanged.
     */
    constructor(proto: LongLinkClientProto.NotifySendHeadWearCard) : this(
        srcUser = RoomUserBean(proto.sendUser),
        targetUser = RoomUserBean(proto.toUser),
        targetUserList = proto.userListList,
        isToAllOnMic = proto.sendType == 1,
        magicCardStateModel = MagicCardStateModel(proto.userHeadWearCard),
        roomId = proto.roomId,
        msgId = proto.msgId ?: "",
        originData = String(proto.toByteArray(), StandardCharsets.ISO_8859_1),
        msgImage = proto.msgImage

    )
}
