/*
 * Builds an immutable gift record from either of two protobuf gift item messages and lets it pass
 * between Android components as a Parcelable. Both secondary constructors map proto fields by
 * position onto the primary constructor, turning null name, icon, resource id and mark text into
 * empty strings and choosing a gift category from two level flags. writeToParcel and the nested
 * Creator must agree on field order and encoding. The static CREATOR field is what parcel
 * unmarshalling uses to rebuild instances.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.type.TypeConstructor

data class GiftModel(
    val id: Long,
    val name: String,
    val price: Int,
    val imageUrl: String,
    val region: RegionType,
    val sort: Int,
    val resId: String,
    val isActivity: Boolean,
    val isWeekStar: Boolean,
    val isCustomized: Boolean,
    val isMusic: Boolean,
    val isGlobal: Boolean,
    val markDesc: String,
    val giftType: GiftType,
    val memberLevelLimit: Int,
    val vipLevelLimit: Int,
    val activityImageUrl: String,
    val activityUrl: String,
    val currencyType: CurrencyType,
    val iconAnimationUrl: String,
    val isLuckGift: Boolean
) : Parcelable {

    /**
     * Several proto fields land under different names here: isSound becomes isMusic, isBigGift
     * becomes isGlobal, userMemberLevel and userVipLevel become the level limits, and gifUrl
     * becomes iconAnimationUrl.
     */
    constructor(proto: HttpRoomProto.PropItem) : this(
        proto.id, proto.name.orEmpty(), proto.price, proto.icon.orEmpty(),
        TypeConstructor.createRegionType(proto.region), proto.sort, proto.resourceId.orEmpty(),
        proto.isActivity, proto.isWeekStar, proto.isCustomized, proto.isSound,
        proto.isBigGift, proto.markDesc.orEmpty(),
        when {
            // The member flag is tested first, so a proto with both the member and VIP flags set
            // yields MEMBER, and one with neither yields CLASSIC.
            proto.isMemberLevelGift -> GiftType.MEMBER
            proto.isVipLevelGift -> GiftType.VIP
            else -> GiftType.CLASSIC
        }, proto.userMemberLevel, proto.userVipLevel,
        proto.activityIcon, proto.activityUrl, TypeConstructor.createCurrencyType(proto.currencyType), proto.gifUrl, proto.isLuckGift
    )

    /**
     * Uses the same field mapping as the room proto constructor, so a change to one mapping should
     * be mirrored in the other.
     */
    constructor(proto: HttpApiCommonProto.PropItem) : this(
        proto.id, proto.name.orEmpty(), proto.price, proto.icon.orEmpty(),
        TypeConstructor.createRegionType(proto.region), proto.sort, proto.resourceId.orEmpty(),
        proto.isActivity, proto.isWeekStar, proto.isCustomized, proto.isSound,
        proto.isBigGift, proto.markDesc.orEmpty(), when {
            proto.isMemberLevelGift -> GiftType.MEMBER
            proto.isVipLevelGift -> GiftType.VIP
            else -> GiftType.CLASSIC
        }, proto.userMemberLevel, proto.userVipLevel,
        proto.activityIcon, proto.activityUrl, TypeConstructor.createCurrencyType(proto.currencyType), proto.gifUrl, proto.isLuckGift
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout that createFromParcel reads back, one field at a
     * time.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(price)
        dest.writeString(imageUrl)
        // Enums are stored by constant name, and the reader's valueOf throws
        // IllegalArgumentException if that name is not a constant of the enum.
        dest.writeString(region.name)
        dest.writeInt(sort)
        dest.writeString(resId)
        // Booleans are written as ints, 1 for true and 0 for false, and are read back with a
        // non-zero test.
        dest.writeInt(if (isActivity) 1 else 0)
        dest.writeInt(if (isWeekStar) 1 else 0)
        dest.writeInt(if (isCustomized) 1 else 0)
        dest.writeInt(if (isMusic) 1 else 0)
        dest.writeInt(if (isGlobal) 1 else 0)
        dest.writeString(markDesc)
        dest.writeString(giftType.name)
        dest.writeInt(memberLevelLimit)
        dest.writeInt(vipLevelLimit)
        dest.writeString(activityImageUrl)
        dest.writeString(activityUrl)
        dest.writeString(currencyType.name)
        dest.writeString(iconAnimationUrl)
        dest.writeInt(if (isLuckGift) 1 else 0)
    }

    class Creator : Parcelable.Creator<GiftModel> {
        override fun createFromParcel(parcel: Parcel): GiftModel {
            // Arguments are read in exactly the write order, and each readString is asserted
            // non-null with !!, so a string field written as null throws NullPointerException
            // here.
            return GiftModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                RegionType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                GiftType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                CurrencyType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<GiftModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftModel> = Creator()
    }
}
