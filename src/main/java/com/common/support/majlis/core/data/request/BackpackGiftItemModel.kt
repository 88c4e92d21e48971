/*
 * Wraps an optional GiftModel from a backpack prop entry, together with its quantity, its expiry
 * in milliseconds and a new flag that is set when tag is 1. The gift is parcelled inline behind a
 * 1 or 0 presence marker, and Creator reads that marker first to decide whether GiftModel.CREATOR
 * reads the next bytes.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

data class BackpackGiftItemModel(
    val data: GiftModel?,
    val quantity: Long,
    val expiredInMillis: Long,
    val isNew: Boolean,
) : Parcelable {
    /**
     * expired times 1000 gives milliseconds, so 86400 becomes 86400000. A missing prop gives null
     * data.
     */
    constructor(proto: HttpRoomProto.RoomPropInfo) : this(
        data = proto.prop?.let { GiftModel(it) },
        quantity = proto.num,
        expiredInMillis = 1000 * proto.expired,
        isNew = proto.tag == 1
    )

    // region: Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeLong(quantity)
        parcel.writeLong(expiredInMillis)
        parcel.writeInt(if (isNew) 1 else 0)
    }

    class Creator : Parcelable.Creator<BackpackGiftItemModel> {
        override fun createFromParcel(parcel: Parcel): BackpackGiftItemModel {
            return BackpackGiftItemModel(
                data = let {
                    // 0 means no gift follows, and any other value means the GiftModel fields come
                    // next, so this read must come before quantity.
                    val isNull = parcel.readInt()
                    return@let when (isNull) {
                        0 -> null
                        else -> GiftModel.CREATOR.createFromParcel(parcel)
                    }
                },
                quantity = parcel.readLong(),
                expiredInMillis = parcel.readLong(),
                isNew = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BackpackGiftItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackpackGiftItemModel> = Creator()
    }
    // endregion
}
