/*
 * Represents a room text chat message, built either from a local sender and mention list or from a
 * received NotifySayText protobuf. Both secondary constructors serialize a NotifySayText with its
 * reply fields cleared and keep the bytes in originData as an ISO-8859-1 string, which maps each
 * byte to one char so the bytes can be recovered. The received path copies reply details into the
 * separate reply fields, while the local path leaves them empty, null or zero. The message id,
 * content and a tiny form of the sender also go to BaseRoomSendMsgModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto

import java.nio.charset.StandardCharsets

/**
 * content and translateContent are mutable; both secondary constructors set translateContent to
 * empty, so any translation is assigned later.
 */
data class SendTextMsgModel(
    var content: String,
    var translateContent: String = "",
    val srcUser: RoomUserBean,
    val targetUsers: List<RoomUserTinyModel>,
    val msgId: String,
    internal val originData: String,
    val replyContent: String,
    val replySrcUser: RoomUserTinyModel?,
    val replyMsgId: String,
    internal val replyOriginData: String,
    internal val replyMsgHead: Long,
) : BaseRoomSendMsgModel(msgId, content, srcUser.convertToTinyEntity()) {

    /**
     * Builds an outgoing message with no reply: the proto gets empty target id, target text and
     * reply text, a default-built toUser and head 0, matching the empty reply fields set below.
     */
    constructor(
        content: String,
        srcUser: RoomUserBean,
        targetUsers: List<RoomUserTinyModel>,
        msgId: String
    ) : this(
        content = content,
        translateContent = "",
        srcUser = srcUser,
        targetUsers = targetUsers,
        msgId = msgId,
        originData = String(
            LongLinkClientProto.NotifySayText.newBuilder()
                .setText(content)
                .setUser(
                    LongLinkUserProto.UserModel
                        .newBuilder()
                        .setUserId(srcUser.id)
                        .setName(srcUser.nickname)
                        .setSex(srcUser.sex.value)
                        .setHeadPhoto(srcUser.avatarUrl)
                        .build(),
                )
                .addAllAtUser(targetUsers.map {
                    // Each mention keeps its list order and becomes a tiny proto user with id,
                    // nickname, sex value and avatar.
                    LongLinkUserProto.UserTinyModel
                        .newBuilder()
                        .setUserId(it.id)
                        .setName(it.nickname)
                        .setSex(it.sex.value)
                        .setHeadPhoto(it.avatarUrl)
                        .build()
                })
                .setMsgId(msgId)
                .setTargetMsgId("")
                .setToUser(
                    LongLinkUserProto.UserTinyModel
                        .newBuilder()
                        .build()
                )
                .setTargetMsgHead(0)
                .setTargetMsg("")
                .setReplyMsg("")
                .build().toByteArray(),
            StandardCharsets.ISO_8859_1
        ),
        replyContent = "",
        replySrcUser = null,
        replyMsgId = "",
        replyOriginData = "",
        replyMsgHead = 0
    )

    /**
     * Wraps a received message: null strings become empty, null mention entries are dropped, and a
     * null toUser gives a null replySrcUser. Reply data stays only in the reply fields.
     */
    constructor(
        proto: LongLinkClientProto.NotifySayText
    ) : this(
        content = proto.text ?: "",
        translateContent = "",
        srcUser = RoomUserBean(proto.user),
        targetUsers = proto.atUserList?.filterNotNull()?.map { RoomUserTinyModel(it) } ?: emptyList(),
        msgId = proto.msgId ?: "",
        originData = String(
            LongLinkClientProto.NotifySayText.newBuilder()
                .setText(proto.text ?: "")
                .setUser(proto.user)
                .addAllAtUser(proto.atUserList?.filterNotNull() ?: emptyList())
                .setMsgId(proto.msgId ?: "")
                .setReplyMsg("")
                .setToUser(
                    LongLinkUserProto.UserTinyModel
                        .newBuilder()
                        .build(),
                )
                .setTargetMsgId("")
                .setTargetMsg("")
                .setTargetMsgHead(0L)
                .build().toByteArray(),
            StandardCharsets.ISO_8859_1
        ),
        replyContent = proto.replyMsg ?: "",
        replySrcUser = proto.toUser?.let { RoomUserTinyModel(it) },
        replyMsgId = proto.targetMsgId ?: "",
        replyOriginData = proto.targetMsg ?: "",
        replyMsgHead = proto.targetMsgHead
    )
}
