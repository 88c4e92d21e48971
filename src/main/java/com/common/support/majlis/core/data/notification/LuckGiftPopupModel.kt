/*
 * Turns a lucky-gift popup message from the long-link protobuf into a Parcelable model, so it can
 * pass between Android components inside a Parcel. The proto constructor copies the fields and
 * derives magnification from them. writeToParcel and Creator.createFromParcel must keep the same
 * field order.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import kotlin.math.roundToInt

data class LuckGiftPopupModel(
    val roomId: Long,
    val userId: Long,
    val giftId: Long,
    val giftCount: Int,
    val giftPrice: Long,
    val winAmount: Long,
    val giftUrl: String,
    val magnification: Int,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LuckGiftPopupModel> = Creator()
    }

    class Creator : Parcelable.Creator<LuckGiftPopupModel> {
        override fun createFromParcel(parcel: Parcel): LuckGiftPopupModel {
            // Reads the fields in exactly the order writeToParcel writes them, so reordering
            // either side shifts every later field. giftUrl is asserted non-null.
            return LuckGiftPopupModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LuckGiftPopupModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeLong(userId)
        parcel.writeLong(giftId)
        parcel.writeInt(giftCount)
        parcel.writeLong(giftPrice)
        parcel.writeLong(winAmount)
        parcel.writeString(giftUrl)
        parcel.writeInt(magnification)
    }

    /**
     * Magnification is winAmount divided by giftPrice, rounded to the nearest whole number: a win
     * of 500 on a price of 100 gives 5, and 250 on 100 gives 2.5, which rounds to 3.
     */
    constructor(proto: LongLinkClientProto.LuckyGiftPopupMsg) : this(
        proto.roomId,
        proto.userId,
        proto.giftId,
        proto.giftCount,
        proto.giftPrice,
        proto.winAmount,
        proto.giftUrl,
        (proto.winAmount.toDouble() / proto.giftPrice).roundToInt(),
    )
}
