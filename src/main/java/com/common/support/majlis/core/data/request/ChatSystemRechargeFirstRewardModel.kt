/*
 * Holds one reward entry and implements Parcelable by hand, writing and reading its six fields in
 * a single fixed order. Its toString interleaves strings from s.d with each field value.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import ijiami_majlis.s.s.s

data class ChatSystemRechargeFirstRewardModel(
    val rewardType: Int,
    val image: String,
    val number: Int,
    val period: Long,
    val amount: Long,
    val gif: String
) : Parcelable {

    override fun toString(): String = buildString {
        append(s.d(byteArrayOf(), ""))
        append(rewardType)
        append(s.d(byteArrayOf(), ""))
        append(image)
        append(s.d(byteArrayOf(), ""))
        append(number)
        append(s.d(byteArrayOf(), ""))
        append(period)
        append(s.d(byteArrayOf(), ""))
        append(amount)
        append(s.d(byteArrayOf(), ""))
        append(gif)
    }

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel exactly: Int, String, Int, Long, Long, String.
     * Swapping any pair misreads every value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rewardType)
        parcel.writeString(image)
        parcel.writeInt(number)
        parcel.writeLong(period)
        parcel.writeLong(amount)
        parcel.writeString(gif)
    }

    companion object CREATOR : Parcelable.Creator<ChatSystemRechargeFirstRewardModel> {
        /**
         * The !! makes unparcelling throw if a string slot is null. The non-null image and gif
         * that writeToParcel writes keep that from happening for parcels this class produced.
         */
        override fun createFromParcel(parcel: Parcel): ChatSystemRechargeFirstRewardModel =
            ChatSystemRechargeFirstRewardModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ChatSystemRechargeFirstRewardModel?> = arrayOfNulls(size)
    }
}
