/*
 * Carries a first-recharge system message and its reward list as a Parcelable. The list is
 * flattened as a count followed by each reward's own parcel data. createFromParcel reads that
 * count and then that many rewards, so the reward type's writer and its CREATOR must stay in step.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

/**
 *  description :系统消息 首充实体
 */
data class ChatSystemRechargeFirstModel(
        val content: String,
        val rechargeType: Int,
        val popUp: Boolean,
        val rewards: List<ChatSystemRechargeFirstRewardModel>)
    : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(rechargeType)
        // popUp is written as 1 or 0 and is read back as true for any nonzero int.
        parcel.writeInt(if (popUp) 1 else 0)

        rewards.let {
            parcel.writeInt(it.size)
            it.forEach { model ->
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatSystemRechargeFirstModel> {
        override fun createFromParcel(parcel: Parcel): ChatSystemRechargeFirstModel {
            return ChatSystemRechargeFirstModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                mutableListOf<ChatSystemRechargeFirstRewardModel>().apply {
                    // The count of 0 until n equals n when n is positive and 0 otherwise, so a
                    // stored size of 3 reads three rewards, while a negative size reads none.
                    repeat((0 until parcel.readInt()).count()) {
                        add(
                                ChatSystemRechargeFirstRewardModel.CREATOR.createFromParcel(parcel))
                    }

                })
        }

        override fun newArray(size: Int): Array<ChatSystemRechargeFirstModel?> {
            return arrayOfNulls(size)
        }
    }
}
