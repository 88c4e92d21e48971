/*
 * Pairs a user id with a ranking. It is built from a RoomContrib protobuf or restored from a
 * parcel, and it parcels itself as a Long followed by an Int.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto

import ijiami_majlis.s.s.s

data class ContributeModel(
    val userId: Long,
    val ranking: Int
) : Parcelable {

    /**
     * Copies uid and rank from the protobuf message one-to-one.
     */
    constructor(proto: LongLinkRoomProto.RoomContrib) : this(proto.uid, proto.rank)

    override fun toString(): String = buildString {
        append(s.d(byteArrayOf(), ""))
        append(userId)
        append(s.d(byteArrayOf(), ""))
        append(ranking)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeInt(ranking)
    }

    companion object CREATOR : Parcelable.Creator<ContributeModel> {
        /**
         * Reads in the same order writeToParcel writes, Long before Int, so the two must change
         * together.
         */
        override fun createFromParcel(parcel: Parcel): ContributeModel =
            ContributeModel(parcel.readLong(), parcel.readInt())

        override fun newArray(size: Int): Array<ContributeModel?> = arrayOfNulls(size)
    }
}
