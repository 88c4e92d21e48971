/*
 * Pairs a user id with the id of the room that user is currently in, taken from a
 * UserOnlineRoomInfo protobuf. It is parceled as two plain longs.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto

import ijiami_majlis.s.s.s

data class FriendInRoomInfo(
    val userId: Long,
    val roomId: Long
) : Parcelable {
    constructor(resp: HttpApiCommonProto.UserOnlineRoomInfo) : this(
        resp.userId,
        resp.roomId
    )

    /**
     * userId is written before roomId. createFromParcel reads two longs in the same left-to-right
     * order, so swapping either side would swap the two ids.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeLong(roomId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + userId + s.d(byteArrayOf(), "") + roomId + ""
    }

    companion object CREATOR : Parcelable.Creator<FriendInRoomInfo> {
        override fun createFromParcel(parcel: Parcel): FriendInRoomInfo {
            return FriendInRoomInfo(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<FriendInRoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
