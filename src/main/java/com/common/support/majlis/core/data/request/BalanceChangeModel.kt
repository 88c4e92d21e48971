/*
 * Holds one balance change entry converted from a ConsumeLog proto, and writes it to a Parcel or
 * rebuilds it from one. The field order in writeToParcel and createFromParcel must match exactly,
 * because Parcel values carry no names.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.BalanceChangeType
import com.common.support.majlis.core.type.TypeConstructor

data class BalanceChangeModel (
    val userId: Long,
    val type: BalanceChangeType,
    val amount: Long,
    val time: String,
    val name: String,
    val timestamp: Long
) : Parcelable {

    /**
     * TypeConstructor turns the proto's balanceType into a BalanceChangeType, createTime becomes
     * time, and createTimeUnix becomes timestamp.
     */
    constructor(proto: HttpRoomProto.ConsumeLog) : this(
        userId = proto.userId,
        type = TypeConstructor.createBalanceChangeType(proto.balanceType),
        amount = proto.amount,
        time = proto.createTime,
        name = proto.name,
        timestamp = proto.createTimeUnix
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        // The enum is stored by its constant name, and valueOf in createFromParcel throws
        // IllegalArgumentException if no constant has that name.
        parcel.writeString(type.name)
        parcel.writeLong(amount)
        parcel.writeString(time)
        parcel.writeString(name)
        parcel.writeLong(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<BalanceChangeModel> {
        override fun createFromParcel(parcel: Parcel): BalanceChangeModel {
            // A string that reads back as null fails at !! with a NullPointerException.
            return BalanceChangeModel(
                userId = parcel.readLong(),
                type = BalanceChangeType.valueOf(parcel.readString()!!),
                amount = parcel.readLong(),
                time = parcel.readString()!!,
                name = parcel.readString()!!,
                timestamp = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BalanceChangeModel?> {
            return arrayOfNulls(size)
        }
    }
}
