/*
 * Describes one worn medal by seat, icon and rank. It can be built from three different protobuf
 * messages that share these fields, and each maps a null icon to an empty string. The parcel
 * layout is an int, a string and a long. The same layout is also nested inside
 * UserInfoMedalModel's parcel, so changing it affects both classes.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto

data class UserInfoMedalWearModel(
        val seat: Int,
        val icon: String,
        val rank: Long
) : Parcelable {

    /**
     * Turning a null icon into an empty string keeps the non-null read in Creator from throwing.
     */
    constructor(proto: HttpApiCommonProto.UserWearMedal) : this(
            proto.seat,
            proto.icon ?: "",
            proto.rank
    )

    constructor(proto: HttpRoomProto.UserWearMedal) : this(
            proto.seat,
            proto.icon ?: "",
            proto.rank
    )

    constructor(proto: LongLinkUserProto.UserWearMedal) : this(
            proto.seat,
            proto.icon ?: "",
            proto.rank
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoMedalWearModel> = Creator()
    }

    class Creator : Parcelable.Creator<UserInfoMedalWearModel> {
        /**
         * Reads seat, icon and rank in the same order writeToParcel wrote them. No count or marker
         * surrounds the record, so the parent parcel relies on this fixed length.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoMedalWearModel = UserInfoMedalWearModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong()
        )

        override fun newArray(size: Int): Array<UserInfoMedalWearModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(seat)
            writeString(icon)
            writeLong(rank)
        }
    }
}
