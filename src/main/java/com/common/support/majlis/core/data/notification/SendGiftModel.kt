/*
 * Holds one gift notification, either given field by field or decoded from a NotifySendDiamondGift
 * protobuf by the secondary constructor, which maps each nested proto into its model type.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.GiftNotificationType
import com.common.support.majlis.core.type.TypeConstructor

import java.nio.charset.StandardCharsets

/**
 * The base class receives only msgId, gift and srcUser; the other fields stay in this class.
 */
data class SendGiftModel (
    val gift: GiftModel,
    val room: RoomInfoModel,
    val srcUser: RoomUserTinyModel,
    val targetUser: RoomUserTinyModel,
    val notificationType: GiftNotificationType,
    val giftNameList :List<LanguageTextModel>,
    val msgId : String,
    internal var originData:String,
    /**
     * 第一个是key 第二个是value
     */
    val customGiftParams: List<Pair<String,String>>,
    val winAmount :Long) : BaseRoomSendMsgModel(msgId,gift,srcUser) {

    /**
     * A missing gift name list or msgId becomes empty. originData keeps the raw proto bytes as an
     * ISO-8859-1 string, which maps each byte to one char, so the bytes can be recovered. Only the
     * first customized extra list is read, and its items become key-value pairs.
     */
    constructor(proto: LongLinkClientProto.NotifySendDiamondGift) : this(
        gift = GiftModel(proto.gift),
        room = RoomInfoModel(proto.room),
        srcUser = RoomUserTinyModel(proto.user),
        targetUser = RoomUserTinyModel(proto.toUser),
        notificationType = TypeConstructor.createGiftNotificationType(proto.hornTypeValue),
        giftNameList = proto.giftNameListList?.filterNotNull()?.map { LanguageTextModel(it) } ?: emptyList(),
        msgId = proto.msgId ?: "",
        originData = String(proto.toByteArray(),StandardCharsets.ISO_8859_1),
        customGiftParams = proto.customizedGiftExtraListList.getOrNull(0)?.customizedGiftExtraItemList?.map { it.key to it.value } ?: emptyList(),
        winAmount = proto.winAmount
    )
}
