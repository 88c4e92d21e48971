/*
 * Holds a room's contribution ranking: the room id, points total, last update time, the ranked
 * contributors and the current user's own entry. It is built from a ContribRankResp or restored
 * from a Parcel. Each ContributorModel is written and read through that class's own parcel
 * methods. The list goes first, with its size ahead of it, so the reader knows how many entries to
 * take before the caller's own entry.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebProto

data class RoomContributeListModel(
    val roomId: Long,
    val sum: Long,
    val lastUpdateTime: Long,
    val contributors: List<ContributorModel>,
    val myself: ContributorModel
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomContributeListModel> {
            override fun createFromParcel(parcel: Parcel): RoomContributeListModel {
                val roomId = parcel.readLong()
                val sum = parcel.readLong()
                val lastUpdateTime = parcel.readLong()
                // This is the count that writeToParcel puts first. For example, a 3 here leads to
                // three contributor reads, and the next record is then read as myself.
                val size = parcel.readInt()
                val contributors = ArrayList<ContributorModel>(size)
                repeat(size) {
                    contributors += ContributorModel.CREATOR.createFromParcel(parcel)
                }
                val myself = ContributorModel.CREATOR.createFromParcel(parcel)
                return RoomContributeListModel(roomId, sum, lastUpdateTime, contributors, myself)
            }
            override fun newArray(size: Int): Array<RoomContributeListModel?> = arrayOfNulls(size)
        }
    }

    /**
     * A null member list gives an empty list, and null elements are dropped before mapping. For
     * example, [a, null, b] becomes two contributors.
     */
    constructor(proto: HttpApiWebProto.ContribRankResp) : this(
        proto.roomId,
        proto.pointsSum,
        proto.lastUpdateTs,
        proto.membersList?.filterNotNull()?.map(::ContributorModel) ?: emptyList(),
        ContributorModel(proto.myRank)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(roomId)
        dest.writeLong(sum)
        dest.writeLong(lastUpdateTime)
        dest.writeInt(contributors.size)
        contributors.forEach {
            it.writeToParcel(dest, flags)
        }
        // Written last, after every list entry, matching the read order in createFromParcel.
        myself.writeToParcel(dest, flags)
    }
}
