/*
 * Parcelable reward record built from a long-link NotifyNewUserReward proto, so it can be written
 * into a Parcel and restored through the generated Parcelize code.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewUserRewardModel(
    val goldAmount: Long,
    val giftId: Long,
    val giftNum: Int,
    val giftName: String,
    val giftUrl: String,
    val roomId: Long,
    val userId: Long,
) : Parcelable {
    /**
     * Copies proto fields one to one; only giftName and giftUrl go through orEmpty, so a null
     * there becomes an empty string in these non-null properties.
     */
    constructor(proto: LongLinkClientProto.NotifyNewUserReward) : this(
        goldAmount = proto.goldAmount,
        giftId = proto.giftId,
        giftNum = proto.giftNum,
        giftName = proto.giftName.orEmpty(),
        giftUrl = proto.giftUrl.orEmpty(),
        roomId = proto.roomId,
        userId = proto.userId,
    )
}
