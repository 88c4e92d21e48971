/*
 * Holds a room's experience limits and its list of experience sums, built either from a
 * GetExpInfoResp proto or from a Parcel. The proto constructor renames the three limit fields and
 * converts each non-null ExpSum into an ExpInfoModel. writeToParcel and CREATOR.createFromParcel
 * share one layout: roomId, then the three limits as longs, then an int count, then each entry's
 * own parcel record. The two must therefore change together.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto

import ijiami_majlis.s.s.s

data class RoomExpInfoModel(
    val roomId: Long,
    val singleDayMaxExp: Long,
    val singleRoomMaxExp: Long,
    val singleMicMaxExp: Long,
    val expInfoList: List<ExpInfoModel>
) : Parcelable {
    /**
     * A null expSumList becomes an empty list, and null elements are dropped, so expInfoList is
     * never null.
     */
    constructor(proto: HttpApiWebProto.GetExpInfoResp) : this(
        roomId = proto.roomId,
        singleDayMaxExp = proto.userMax,
        singleRoomMaxExp = proto.roomMax,
        singleMicMaxExp = proto.userOnMicMax,
        expInfoList = proto.expSumList?.filterNotNull()?.map { sum: HttpApiCommonProto.ExpSum ->
            ExpInfoModel(sum)
        } ?: listOf()
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomExpInfoModel> {
        override fun createFromParcel(parcel: Parcel): RoomExpInfoModel {
            return RoomExpInfoModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.let {
                    // The count comes from writeToParcel. For two entries the parcel holds four
                    // longs, then the int 2, then two ExpInfoModel records, read back in that same
                    // order.
                    val size = parcel.readInt()
                    mutableListOf<ExpInfoModel>().apply {
                        repeat(size) {
                            this.add(ExpInfoModel.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RoomExpInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$roomId${s.d(byteArrayOf(), "")}$singleDayMaxExp${s.d(byteArrayOf(), "")}$singleRoomMaxExp${s.d(byteArrayOf(), "")}$singleMicMaxExp${s.d(byteArrayOf(), "")}$expInfoList"
    }

    /**
     * Field order here must match createFromParcel exactly, because Parcel reads are positional
     * and a mismatch shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeLong(singleDayMaxExp)
        parcel.writeLong(singleRoomMaxExp)
        parcel.writeLong(singleMicMaxExp)
        parcel.writeInt(expInfoList.size)
        expInfoList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
