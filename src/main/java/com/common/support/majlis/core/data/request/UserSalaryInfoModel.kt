/*
 * Holds a user's wage summary built from a GetUserWageInfoResp and passes it between Android
 * components as a Parcelable. The secondary constructor copies the proto's fields and wraps each
 * wage config entry in a SalaryConfigModel. writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order. The config list is stored as a count followed by each entry's
 * own parcel form.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

data class UserSalaryInfoModel(
    val toReceivedSalary: Long, // 待领取工资
    val lastDayPoints: Long, // 积分(昨日)
    val rewardRate: Double, // 工资率
    val lastDaySalary: Long, // 工资(昨日)
    val wageConfigList: List<SalaryConfigModel>
) : Parcelable {

    constructor(proto: HttpApiWebExtraProto.GetUserWageInfoResp) : this(
        toReceivedSalary = proto.pendingWage,
        lastDayPoints = proto.yesterdayPoints,
        rewardRate = proto.rewardRate,
        lastDaySalary = proto.yesterdayWage,
        wageConfigList = proto.wageConfigListList?.filterNotNull()?.map { SalaryConfigModel(it) }
            ?: emptyList()
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(toReceivedSalary)
        dest.writeLong(lastDayPoints)
        dest.writeDouble(rewardRate)
        dest.writeLong(lastDaySalary)
        // The size prefix tells createFromParcel how many SalaryConfigModel records follow; with
        // zero, none are written and the list reads back empty.
        dest.writeInt(wageConfigList.size)
        wageConfigList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<UserSalaryInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserSalaryInfoModel {
            val toReceivedSalary = parcel.readLong()
            val lastDayPoints = parcel.readLong()
            val rewardRate = parcel.readDouble()
            val lastDaySalary = parcel.readLong()
            val wageConfigListSize = parcel.readInt()
            val wageConfigList = mutableListOf<SalaryConfigModel>().also { list ->
                repeat(wageConfigListSize) {
                    list.add(SalaryConfigModel.CREATOR.createFromParcel(parcel))
                }
            }
            return UserSalaryInfoModel(
                toReceivedSalary,
                lastDayPoints,
                rewardRate,
                lastDaySalary,
                wageConfigList
            )
        }

        override fun newArray(size: Int): Array<UserSalaryInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
