/*
 * Holds one task's growth figures for a non-owner member, built from a MemberTaskDetail protobuf
 * message and passed between Android components as a Parcelable. The secondary constructor maps
 * the message's taskType through TypeConstructor and converts three counters to Long.
 * writeToParcel and Creator.createFromParcel must write and read the same four values in the same
 * order: the enum name, then three longs.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.MemberGroupTaskType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_majlis.s.s.s

data class NonownerTaskDetailModel(
    val taskType: MemberGroupTaskType,
    val todayGrowth: Long,
    val todayMaxGrowth: Long,
    val taskMinGrowth: Long,
) : Parcelable {
    /**
     * Field mapping: getExp becomes todayGrowth, maxExp becomes todayMaxGrowth and single becomes
     * taskMinGrowth, each converted with toLong.
     */
    constructor(model: HttpApiCommonProto.MemberTaskDetail) : this(
        TypeConstructor.createMemberGroupTaskType(model.taskType),
        model.getExp.toLong(),
        model.maxExp.toLong(),
        model.single.toLong()
    )



    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$taskType${s.d(byteArrayOf(), "")}$todayGrowth${s.d(byteArrayOf(), "")}$todayMaxGrowth${s.d(byteArrayOf(), "")}$taskMinGrowth"
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name, so the reader depends on MemberGroupTaskType still
        // having a constant with exactly that name.
        parcel.writeString(taskType.name)
        parcel.writeLong(todayGrowth)
        parcel.writeLong(todayMaxGrowth)
        parcel.writeLong(taskMinGrowth)
    }
    class Creator : Parcelable.Creator<NonownerTaskDetailModel> {
        override fun createFromParcel(parcel: Parcel): NonownerTaskDetailModel {
            return NonownerTaskDetailModel(
                MemberGroupTaskType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }
        override fun newArray(size: Int): Array<NonownerTaskDetailModel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonownerTaskDetailModel> = Creator()
    }
}
