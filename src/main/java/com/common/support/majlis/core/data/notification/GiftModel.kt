/*
 * Holds one gift's display, price, count and purchase limits, filled from a long-link GiftView
 * message by the secondary constructor. That constructor turns null name, image and resource id
 * into empty strings and converts the size and currency codes through TypeConstructor.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.GiftSizeType
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.type.TypeConstructor

data class GiftModel(
    val id: Long,//礼物id
    val name: String,//礼物名称
    val imageUrl: String,
    val price: Int,//礼物售价
    val size: GiftSizeType,//礼物尺寸
    val count: Int,//礼物数量
    val currencyType: CurrencyType,//礼物售卖类型
    val resId: String,//礼物资源Id
    val isCustomGift: Boolean,//是否是自定义礼物，true：是
    val isMusicGift: Boolean,//是否是音乐礼物，true：是
    val isGlobalGift: Boolean,//是否是全服礼物，true：是
    val giftType: GiftType,//礼物限制类型
    val memberLevelLimit: Int,//贵族等级
    val vipLevelLimit: Int//vip等级
) {
    /**
     * Arguments are positional, so their order must match the primary constructor; isBigGift fills
     * isGlobalGift, and the user member and VIP levels fill the two limits.
     */
    constructor(proto: LongLinkClientProto.GiftView) : this(
        proto.giftId,
        proto.name ?: "",
        proto.image ?: "",
        proto.price,
        TypeConstructor.createGiftSizeType(proto.fTypeValue),
        proto.num,
        TypeConstructor.createCurrencyType(proto.currencyType),
        proto.resourceId ?: "",
        proto.isCustomized,
        proto.isSound,
        proto.isBigGift,
        when {
            // The VIP flag is checked first, so a gift flagged as both VIP and member becomes VIP;
            // a gift with neither flag becomes CLASSIC.
            proto.isVipLevelGift -> GiftType.VIP//vip礼物
            proto.isMemberLevelGift -> GiftType.MEMBER//贵族
            else -> GiftType.CLASSIC//经典礼物
        },
        proto.userMemberLevel,
        proto.userVipLevel
    )
}
