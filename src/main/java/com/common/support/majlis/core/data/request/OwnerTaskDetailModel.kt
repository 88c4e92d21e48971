/*
 * Holds one owner-side task's completion count and unit, built from a TaskFinishInfo protobuf
 * message and passed between Android components as a Parcelable. The protobuf constructor maps
 * taskType through TypeConstructor and converts the finish count to Long. The parcel layout is the
 * enum name, then a long, then an int, and Creator.createFromParcel reads the values back in that
 * same order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.MemberGroupTaskType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_majlis.s.s.s

data class OwnerTaskDetailModel(
    val taskType: MemberGroupTaskType,
    val finishNum: Long,
    val taskUnit: Int
) : Parcelable {
    constructor(model: HttpApiCommonProto.TaskFinishInfo) : this(
        TypeConstructor.createMemberGroupTaskType(model.taskType),
        model.getFinishNum().toLong(),
        model.taskUnit
    )



    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$taskType${s.d(byteArrayOf(), "")}$finishNum${s.d(byteArrayOf(), "")}$taskUnit"
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskType.name)
        parcel.writeLong(finishNum)
        // taskUnit is written as an int after the long, so the reader must call readLong before
        // readInt. Swapping the two calls would misread both values.
        parcel.writeInt(taskUnit)
    }
    class Creator : Parcelable.Creator<OwnerTaskDetailModel> {
        override fun createFromParcel(parcel: Parcel): OwnerTaskDetailModel {



            return OwnerTaskDetailModel(
                MemberGroupTaskType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<OwnerTaskDetailModel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerTaskDetailModel> = Creator()
    }
}
