/*
 * Holds a total and a list of balance change entries built from a GetBalanceHistoryResp proto, and
 * flattens both into a Parcel so they can pass between Android components, while each entry writes
 * and reads itself through BalanceChangeModel.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

data class BalanceChangeListModel(
    val total: Long,
    val changeList: List<BalanceChangeModel>
) : Parcelable {

    /**
     * A null list becomes an empty one and null entries are dropped, so changeList never holds
     * nulls.
     */
    constructor(proto: HttpRoomProto.GetBalanceHistoryResp) : this(
        total = proto.total,
        changeList = proto.consumeListList?.filterNotNull()?.map { BalanceChangeModel(it) }?.toList() ?: emptyList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(total)
        // The count goes first because createFromParcel reads it to know how many entries follow;
        // for example, 3 means three BalanceChangeModel reads, and 0 gives an empty range with no
        // reads.
        parcel.writeInt(changeList.size)
        changeList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BalanceChangeListModel> {
        override fun createFromParcel(parcel: Parcel): BalanceChangeListModel {
            val total = parcel.readLong()
            val size = parcel.readInt()
            val changeList = (1..size).map {
                BalanceChangeModel.CREATOR.createFromParcel(parcel)
            }
            return BalanceChangeListModel(total, changeList)
        }

        override fun newArray(size: Int): Array<BalanceChangeListModel?> {
            return arrayOfNulls(size)
        }
    }
}
