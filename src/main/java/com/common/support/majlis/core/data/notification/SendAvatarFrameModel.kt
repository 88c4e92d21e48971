/*
 * Builds a room send message from a long-link avatar-frame notification, converting sender,
 * receiver and frame into app models and keeping the raw protobuf bytes.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class SendAvatarFrameModel(
    val srcUser: RoomUserBean,
    val targetUser: RoomUserBean,
    val targetUserList: List<Long>,
    val isToAllOnMic: Boolean,
    val avatarFrameModel: AvatarFrameModel,
    val roomId: Long,
    val msgId: String,
    internal var originData: String
) : BaseRoomSendMsgModel(msgId, avatarFrameModel, srcUser.convertToTinyEntity()) {
    /**
     * A sendType of 1 sets isToAllOnMic and any other value clears it; ISO-8859-1 maps each byte
     * to one char, so originData re-encodes to the exact bytes.
     */
    constructor(proto: LongLinkClientProto.NotifySendAvatarFrame) : this(
        RoomUserBean(proto.sendUser),
        RoomUserBean(proto.toUser),
        proto.userListList,
        proto.sendType == 1,
        AvatarFrameModel(proto.userAvatarFrame),
        proto.roomId,
        proto.msgId ?: "",
        String(proto.toByteArray(), Charsets.ISO_8859_1)
    )

}
