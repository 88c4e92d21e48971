/*
 * Carries a user's ID and balance from a GetUserBalanceResp. It is Parcelable so it can travel in
 * an Intent or Bundle.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

data class UserBalanceModel(
        val userId:Long,
        val balance:Long
):Parcelable{
    constructor(it:HttpRoomProto.GetUserBalanceResp):this(
            userId = it.userId,
            balance = it.balance
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order userId then balance must match createFromParcel. Both are Longs, so a mismatch
     * would silently swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeLong(balance)
    }

    companion object CREATOR : Parcelable.Creator<UserBalanceModel> {
        override fun createFromParcel(parcel: Parcel): UserBalanceModel {
            // Kotlin evaluates arguments left to right, so the first readLong fills userId and the
            // second fills balance.
            return UserBalanceModel(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<UserBalanceModel?> {
            return arrayOfNulls(size)
        }
    }
}
