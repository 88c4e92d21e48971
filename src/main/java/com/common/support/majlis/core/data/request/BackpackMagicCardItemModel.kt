/*
 * Holds one backpack magic card entry, built from a HeadWearCardPackItem proto and passed between
 * Android components as a Parcelable. The proto constructor turns integer flags into booleans,
 * seconds into milliseconds and the coin code into a currency enum. writeToParcel and
 * Creator.createFromParcel must handle the ten fields in the same order and with the same types.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.MagicCardCurrencyType
import com.common.support.majlis.core.type.TypeConstructor

data class BackpackMagicCardItemModel(
    val id: Long,
    val name: String,
    val isDynamic: Boolean,
    val staticImageUrl: String,
    val dynamicImageName: String,
    val price: Int,
    val quantity: Long,
    val expiredInMillis: Long,
    val isNew: Boolean,
    val coinType: MagicCardCurrencyType
) : Parcelable {
    /**
     * Only effectType 1 and tag 1 count as true. The expired value is multiplied by 1000L, so 5
     * becomes 5000 milliseconds, computed as a Long.
     */
    constructor(proto: HttpRoomProto.HeadWearCardPackItem) : this(
        proto.headWearCardId,
        proto.name,
        proto.effectType == 1,
        proto.image,
        proto.animationName,
        proto.price,
        proto.number,
        proto.expired * 1000L,
        proto.tag == 1,
        TypeConstructor.createMagicCardCurrencyType(proto.coinType)
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(if (isDynamic) 1 else 0)
        parcel.writeString(staticImageUrl)
        parcel.writeString(dynamicImageName)
        parcel.writeInt(price)
        parcel.writeLong(quantity)
        parcel.writeLong(expiredInMillis)
        parcel.writeInt(if (isNew) 1 else 0)
        // The enum is stored by its name, and createFromParcel rebuilds it with valueOf, which
        // throws if the name matches no constant.
        parcel.writeString(coinType.name)
    }

    class Creator : Parcelable.Creator<BackpackMagicCardItemModel> {
        /**
         * Fields are read back in exactly the write order, and each boolean comes back true for
         * any nonzero int.
         */
        override fun createFromParcel(parcel: Parcel) = BackpackMagicCardItemModel(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0,
            MagicCardCurrencyType.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<BackpackMagicCardItemModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackpackMagicCardItemModel> = Creator()
    }
}
