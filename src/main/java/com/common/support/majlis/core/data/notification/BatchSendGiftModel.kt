/*
 * Holds a batch gift-send notification read from a long-link protobuf message. The secondary
 * constructor converts each proto field into a model type and passes msgId, gift and sender up to
 * BaseRoomSendMsgModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.GiftNotificationType
import com.common.support.majlis.core.type.TypeConstructor

import java.nio.charset.StandardCharsets

/**
 * isAllOnMic and isAllInRoom both test the same bType value, so at most one of them is true.
 */
data class BatchSendGiftModel(
    val gift: GiftModel,
    val room: RoomInfoModel,
    val srcUser: RoomUserTinyModel,
    val targetUserIds: List<Long>,
    val isAllOnMic: Boolean,
    val isAllInRoom: Boolean,
    val notificationType: GiftNotificationType,
    val giftNameList: List<LanguageTextModel>,
    val msgId: String,
    internal var originData: String,
    val customGiftParams: List<List<Pair<String, String>>>,
    val winAmount: Long
) : BaseRoomSendMsgModel(msgId, gift, srcUser) {

    constructor(proto: LongLinkClientProto.NotifyBatchSendDiamondGift) : this(
        gift = GiftModel(proto.gift),
        room = RoomInfoModel(proto.room),
        srcUser = RoomUserTinyModel(proto.user),
        targetUserIds = proto.toUserIdsList?.filterNotNull() ?: emptyList(),
        isAllOnMic = proto.bType == LongLinkClientProto.BathType.OnMic,
        isAllInRoom = proto.bType == LongLinkClientProto.BathType.InRoom,
        notificationType = TypeConstructor.createGiftNotificationType(proto.hornTypeValue),
        giftNameList = proto.giftNameListList?.filterNotNull()
            ?.map { LanguageTextModel(it) } ?: emptyList(),
        msgId = proto.msgId,
        // Raw proto bytes kept as ISO-8859-1 text
        originData = String(proto.toByteArray(), StandardCharsets.ISO_8859_1),
        customGiftParams = proto.customizedGiftExtraListList.map { giftExtra ->
            giftExtra.customizedGiftExtraItemList?.map { giftExtraItem ->
                giftExtraItem.key to giftExtraItem.value
            } ?: emptyList()
        },
        winAmount = proto.winAmount
    )
}
