/*
 * Builds a parcelable gift wall entry from either of two protobuf gift wall messages, which map
 * their fields the same way. Both secondary constructors turn numeric status codes into flags and
 * a single status enum. The select flag is UI state kept outside the parcel.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.GiftLevelType
import com.common.support.majlis.core.type.GiftStatusType
import com.common.support.majlis.core.type.TypeConstructor

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class GiftWallModel(
    val giftId: Long,
    val name: String,
    val price: Int,
    val imageUrl: String,
    val count: Long,
    val level: GiftLevelType,
    val takeOff: Boolean,
    val lighted: Boolean,
    val status: GiftStatusType
) : Parcelable {
    /**
     * Exposes the Parcelize-generated creator as a CREATOR property on the companion.
     */
    companion object { val CREATOR: Parcelable.Creator<GiftWallModel> get() = parcelableCreator() }

    // Selection state only; not written to the parcel
    @IgnoredOnParcel
    var select: Boolean = false

    /**
     * Null name or image becomes an empty string; takeOff is set only when giftStatus is 1,
     * lighted only when lightStatus is 2.
     */
    constructor(proto: HttpRoomProto.GiftWall) : this(
        proto.giftId,
        proto.name ?: "",
        proto.price,
        proto.image ?: "",
        proto.num,
        TypeConstructor.createGiftLevelType(proto.quality),
        proto.giftStatus == 1,
        proto.lightStatus == 2,
        when {
            // Order matters: giftStatus 1 with lightStatus 2 yields takeOff and lighted both true,
            // yet status TAKE_OFF.
            proto.giftStatus == 1 -> GiftStatusType.TAKE_OFF
            proto.lightStatus == 2 -> GiftStatusType.LIGHTED
            proto.lightStatus == 1 -> GiftStatusType.UN_LIGHT
            else -> GiftStatusType.UNKNOWN
        }
    )

    /**
     * Mirrors the room proto mapping, so any change to the codes must be made in both
     * constructors.
     */
    constructor(proto: HttpApiCommonProto.GiftWall) : this(
        proto.giftId,
        proto.name ?: "",
        proto.price,
        proto.image ?: "",
        proto.num,
        TypeConstructor.createGiftLevelType(proto.quality),
        proto.giftStatus == 1,
        proto.lightStatus == 2,
        when {
            proto.giftStatus == 1 -> GiftStatusType.TAKE_OFF
            proto.lightStatus == 2 -> GiftStatusType.LIGHTED
            proto.lightStatus == 1 -> GiftStatusType.UN_LIGHT
            else -> GiftStatusType.UNKNOWN
        }
    )
}
