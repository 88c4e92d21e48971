/*
 * Holds one card option taken from a HeadWearCardConfig proto and carries it between Android
 * components as a Parcelable. The proto constructor keeps every field non-null. writeToParcel and
 * Creator must agree on field order and types. equals and hashCode both cover all seven fields, so
 * equal cards hash alike.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

import ijiami_majlis.s.s.s

data class MagicCardModel(
    val id: Int,
    val isDynamic: Boolean,
    val staticImageUrl: String,
    val dynamicImageName: String,
    val price: Int,
    val coinType: Int,
    val label: String,
) : Parcelable {

    /**
     * coinType 1 means gold and 2 means diamond; any other value makes both flags false.
     */
    val isGoldCurrency: Boolean
        get() = this.coinType == 1

    val isDiamondCurrency: Boolean
        get() = this.coinType == 2

    /**
     * Only effectType 1 counts as dynamic, and a null image or animationName becomes an empty
     * string.
     */
    constructor(proto: HttpRoomProto.HeadWearCardConfig) : this(
        id = proto.id,
        isDynamic = proto.effectType == 1,
        staticImageUrl = proto.image ?: "",
        dynamicImageName = proto.animationName ?: "",
        price = proto.price,
        coinType = proto.coinType,
        label = proto.label,
    )

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + id +
            s.d(byteArrayOf(), "") + isDynamic +
            s.d(byteArrayOf(), "") + staticImageUrl +
            s.d(byteArrayOf(), "") + dynamicImageName +
            s.d(byteArrayOf(), "") + price +
            s.d(byteArrayOf(), "") + coinType +
            s.d(byteArrayOf(), "") + label
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagicCardModel) return false
        if (this.id != other.id) return false
        if (this.isDynamic != other.isDynamic) return false
        if (this.staticImageUrl != other.staticImageUrl) return false
        if (this.dynamicImageName != other.dynamicImageName) return false
        if (this.price != other.price) return false
        if (this.coinType != other.coinType) return false
        return this.label == other.label
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, adding 1 or 0 for isDynamic;
     * id 2 with isDynamic true gives 2*31+1 = 63 before the strings are folded in.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result *= 31
        result += if (isDynamic) 1 else 0
        result *= 31
        result += staticImageUrl.hashCode()
        result *= 31
        result += dynamicImageName.hashCode()
        result *= 31
        result += price.hashCode()
        result *= 31
        result += coinType.hashCode()
        result *= 31
        result += label.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as int 1 or 0, and Creator reads the fields back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(if (isDynamic) 1 else 0)
        dest.writeString(staticImageUrl)
        dest.writeString(dynamicImageName)
        dest.writeInt(price)
        dest.writeInt(coinType)
        dest.writeString(label)
    }

    class Creator : Parcelable.Creator<MagicCardModel> {
        /**
         * The !! on each string throws if that slot in the parcel holds null.
         */
        override fun createFromParcel(parcel: Parcel): MagicCardModel {
            return MagicCardModel(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MagicCardModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Android framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MagicCardModel> = Creator()
    }
}
