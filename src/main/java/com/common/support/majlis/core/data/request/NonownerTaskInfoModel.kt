/*
 * Gathers a non-owner member's level progress and per-task details from a GetRoomMemberTaskResp
 * and carries them between Android components as a Parcelable. Each task detail is converted by
 * NonownerTaskDetailModel's protobuf constructor. The detail list is flattened into the parcel as
 * a count followed by each element's own fields. writeToParcel and Creator.createFromParcel
 * therefore stay correct only while NonownerTaskDetailModel keeps its own write order and read
 * order matched.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebProto

import ijiami_majlis.s.s.s

import java.util.ArrayList

data class NonownerTaskInfoModel(
    val currentGrowth: Long,
    val level: Int,
    val remainGrowth: Long,
    val taskDetails: List<NonownerTaskDetailModel>,
    val memberGroupName: String,
    val todayGrowth: Long,
    val todayMaxGrowth: Long,
    val isMaxLevel: Boolean
) : Parcelable {
    /**
     * currentExp maps to currentGrowth and requiredExp to remainGrowth. A null memberGroupName
     * becomes an empty string, so the non-null property always gets a value.
     */
    constructor(info: HttpApiWebProto.GetRoomMemberTaskResp) : this(
        info.currentExp.toLong(),
        info.currentLevel,
        info.requiredExp.toLong(),
        info.taskDetailsList.map { NonownerTaskDetailModel(it) },
        info.memberGroupName ?: "",
        info.todayExpEarned.toLong(),
        info.todayExpLimit.toLong(),
        info.isMaxLevelReached
    )



    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$currentGrowth${s.d(byteArrayOf(), "")}$level${s.d(byteArrayOf(), "")}$remainGrowth${s.d(byteArrayOf(), "")}$taskDetails${s.d(byteArrayOf(), "")}$memberGroupName${s.d(byteArrayOf(), "")}$todayGrowth${s.d(byteArrayOf(), "")}$todayMaxGrowth${s.d(byteArrayOf(), "")}$isMaxLevel"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(currentGrowth)
        parcel.writeInt(level)
        parcel.writeLong(remainGrowth)
        // The size goes first so the reader knows how many nested records to consume. With an
        // empty list, only the 0 is written.
        parcel.writeInt(taskDetails.size)
        // map is used only for its side effect. Each element writes its enum name and three longs
        // inline, with no separator between elements.
        taskDetails.map { it.writeToParcel(parcel, flags) }
        parcel.writeString(memberGroupName)
        parcel.writeLong(todayGrowth)
        parcel.writeLong(todayMaxGrowth)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isMaxLevel) 1 else 0)
    }
    class Creator : Parcelable.Creator<NonownerTaskInfoModel> {
        override fun createFromParcel(parcel: Parcel): NonownerTaskInfoModel {
            val currentGrowth = parcel.readLong()
            val level = parcel.readInt()
            val remainGrowth = parcel.readLong()
            // Example: a count of 2 reads two consecutive NonownerTaskDetailModel records before
            // reading memberGroupName, while a count of 0 leaves the list empty.
            val taskDetailSize = parcel.readInt()
            val taskDetails = ArrayList<NonownerTaskDetailModel>(taskDetailSize)
            for (i in 0 until taskDetailSize) {
                val taskDetail = NonownerTaskDetailModel.CREATOR.createFromParcel(parcel)
                taskDetails.add(taskDetail)
            }
            val memberGroupName = parcel.readString()
            val todayGrowth = parcel.readLong()
            val todayMaxGrowth = parcel.readLong()
            val isMaxLevel = parcel.readInt() != 0


            return NonownerTaskInfoModel(
                currentGrowth = currentGrowth,
                level = level,
                remainGrowth = remainGrowth,
                taskDetails = taskDetails,
                memberGroupName = memberGroupName!!,
                todayGrowth = todayGrowth,
                todayMaxGrowth = todayMaxGrowth,
                isMaxLevel = isMaxLevel
            )
        }
        override fun newArray(size: Int): Array<NonownerTaskInfoModel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonownerTaskInfoModel> = Creator()
    }
}
