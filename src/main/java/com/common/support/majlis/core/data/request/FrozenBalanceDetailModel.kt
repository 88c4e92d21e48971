/*
 * Carries a user's outstanding diamond and gold debt plus a list of refund history records, built
 * either from the GetUserDebtInfoResp protobuf or from a Parcel. writeToParcel puts the two
 * amounts first, then the list length, then each record in turn. The private Parcel constructor
 * reads them back in that same order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

import ijiami_majlis.s.s.s

data class FrozenBalanceDetailModel(val diamondsDebt: Long,
                                    val goldsDebt: Long,
                                    val historyList: List<FrozenBalanceRefundHistoryModel>): Parcelable {
    /**
     * A null record list gives an empty history and null entries are dropped, so historyList never
     * holds nulls; each remaining record is wrapped in FrozenBalanceRefundHistoryModel.
     */
    constructor(proto: HttpRoomProto.GetUserDebtInfoResp)
            : this(proto.diamond, proto.gold, proto.recordList?.filterNotNull()?.map { FrozenBalanceRefundHistoryModel(it) } ?: emptyList())

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        mutableListOf<FrozenBalanceRefundHistoryModel>().apply {

            // Reads the count written by writeToParcel, then that many records; for example, a
            // count of 2 reads two records in a row. A zero or negative count gives an empty list.
            repeat(parcel.readInt()) {
                add(FrozenBalanceRefundHistoryModel.CREATOR.createFromParcel(parcel))
            }
        })

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Compares both debt amounts and then the history list element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrozenBalanceDetailModel) return false

        if (this.diamondsDebt != other.diamondsDebt) return false
        if (this.goldsDebt != other.goldsDebt) return false
        if (this.historyList != other.historyList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = diamondsDebt.hashCode()
        result = 31 * result + goldsDebt.hashCode()
        result = 31 * result + historyList.hashCode()

        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(s.d(byteArrayOf(), ""))
            .append(this.diamondsDebt)
            .append(s.d(byteArrayOf(), ""))
            .append(this.goldsDebt)
            .append(s.d(byteArrayOf(), ""))
            .append(this.historyList)
            .append("").toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(diamondsDebt)
        dest.writeLong(goldsDebt)
        // The size goes first so the reader knows how many records follow.
        dest.writeInt(historyList.size)
        historyList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FrozenBalanceDetailModel> {

        override fun createFromParcel(parcel: Parcel): FrozenBalanceDetailModel {
            return FrozenBalanceDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<FrozenBalanceDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
