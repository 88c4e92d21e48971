/*
 * Describes a room picture message, either created locally with only the sender and pixel size
 * before sending, or rebuilt from a NotifySendImage notification. msgId, imageUrl and srcUser are
 * also passed to BaseRoomSendMsgModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import java.nio.charset.StandardCharsets

data class SendPictureModel(
    internal var imageUrl: String = "",
    val srcUser: RoomUserTinyModel,
    val msgId: String = "",
    val widthInPixel: Int,
    val heightInPixel: Int,
    val isSuccess: Boolean = false,
    internal var imageId: String = "",
    internal var originData: String = ""
) : BaseRoomSendMsgModel(msgId, imageUrl, srcUser) {

    /**
     * Leaves the URL, ids and originData empty and isSuccess false.
     */
    constructor(
        userTinyModel: RoomUserTinyModel,
        widthInPixel: Int,
        heightInPixel: Int
    ) : this(
        srcUser = userTinyModel,
        widthInPixel = widthInPixel,
        heightInPixel = heightInPixel
    )

    /**
     * Only state 1 counts as success. originData holds the serialized notification as ISO-8859-1,
     * which maps each byte to one char so the bytes can be recovered.
     */
    constructor(sendImage: LongLinkClientProto.NotifySendImage) : this(
        imageUrl = sendImage.image,
        srcUser = RoomUserBean(
            sendImage.sendUser
        ).convertToTinyEntity(),
        msgId = sendImage.msgId ?: "",
        widthInPixel = sendImage.width,
        heightInPixel = sendImage.high,
        isSuccess = sendImage.state == 1,
        imageId = sendImage.imageId,
        originData = String(sendImage.toByteArray(), StandardCharsets.ISO_8859_1)
    )
}
