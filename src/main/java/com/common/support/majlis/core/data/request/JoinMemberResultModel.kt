/*
 * Holds the balance reported when a member joins a room, taken from a long-link join response, and
 * parcels it as a presence flag followed by the value so that a null balance survives the round
 * trip.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class JoinMemberResultModel(
    val balance: Long?
): Parcelable {
    // -1 marks a missing balance
    constructor(model: LongLinkClientProto.RoomMemberJoinRes): this(
        model.balance.takeIf { it != -1L }
    )

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<JoinMemberResultModel> = object : Parcelable.Creator<JoinMemberResultModel> {
            override fun createFromParcel(parcel: Parcel) =
                JoinMemberResultModel(
                    balance = if (parcel.readInt() == 0) null else parcel.readLong()
                )

            override fun newArray(size: Int) = arrayOfNulls<JoinMemberResultModel>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        balance.let {
            if (it == null) {
                // A null balance writes only the 0 flag; a balance of 500 writes 1 then 500, and
                // the creator reads the long only after a nonzero flag.
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(it)
            }
        }
    }

    override fun describeContents() = 0
}
