/*
 * Aggregates a user's gold, silver and copper medal counts with the medals they wear. It can be
 * built the same way from either the common-API or the room-API UserMedal message. Its parcel
 * layout is three longs, an int count, then each wear model's own fields. Creator reads these back
 * and delegates each entry to UserInfoMedalWearModel.CREATOR, so that class's layout is part of
 * this one.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto

data class UserInfoMedalModel(
        val goldNum: Long,
        val silverNum: Long,
        val copperNum: Long,
        val wearModelList: List<UserInfoMedalWearModel>
) : Parcelable {

    constructor(proto: HttpApiCommonProto.UserMedal) : this(
            proto.goldNum,
            proto.silverNum,
            proto.copperNum,
            proto.userWearMedalList?.map { UserInfoMedalWearModel(it) } ?: listOf()
    )

    constructor(proto: HttpRoomProto.UserMedal) : this(
            proto.goldNum,
            proto.silverNum,
            proto.copperNum,
            proto.userWearMedalList?.map { UserInfoMedalWearModel(it) } ?: listOf()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoMedalModel> = Creator()
    }

    class Creator : Parcelable.Creator<UserInfoMedalModel> {
        override fun createFromParcel(parcel: Parcel): UserInfoMedalModel {
            val goldNum = parcel.readLong()
            val silverNum = parcel.readLong()
            val copperNum = parcel.readLong()
            // The count tells how many wear records follow. For example, 2 means two int, string,
            // long groups are read in turn, and 0 gives an empty list.
            val size = parcel.readInt()
            val list = ArrayList<UserInfoMedalWearModel>(size)
            for (index in 0 until size) {
                list.add(UserInfoMedalWearModel.CREATOR.createFromParcel(parcel))
            }
            return UserInfoMedalModel(goldNum, silverNum, copperNum, list)
        }

        override fun newArray(size: Int): Array<UserInfoMedalModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(goldNum)
            writeLong(silverNum)
            writeLong(copperNum)
            // Entries are written inline with no type marker, so the reader must know they are
            // UserInfoMedalWearModel records and read exactly this many.
            writeInt(wearModelList.size)
            wearModelList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

}
