/*
 * Holds one lucky-gift broadcast entry, copying the protobuf data into plain fields, a region type
 * and a list of localized gift names.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor

data class LuckGlobalGiftModel(
    val roomId: Long,
    val senderId: Long,
    val senderName: String,
    val giftId: Long,
    val winAmount: Long,
    var region: RegionType,
    val giftUrl: String,
    val targetUserName: String,
    val count: Int,
    val giftNameList: List<LanguageTextModel>
) {
    /**
     * The target name comes from getTargetUserName, so a bTypeValue of 0 or 1 replaces toUserName
     * with a fixed string. Null entries in the gift name list are dropped, and a null list becomes
     * an empty one.
     */
    constructor(proto: LongLinkClientProto.LuckyGiftBroadcastData) : this(
        proto.roomId,
        proto.senderId,
        proto.senderName,
        proto.giftId,
        proto.winAmount,
        TypeConstructor.createRegionType(proto.region),
        proto.giftUrl,
        getTargetUserName(proto.bTypeValue, proto.toUserName),
        proto.giftCount,
        proto.giftNameListList?.filterNotNull()?.map { LanguageTextModel(it) } ?: emptyList()
    )
}
