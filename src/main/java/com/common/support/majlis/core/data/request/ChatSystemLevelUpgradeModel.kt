/*
 * Carries a level-upgrade system message (text, reward type and icon URL) as a Parcelable; only
 * imageUrl has a SerializedName key, so the other two fields map to JSON under their own names.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 *  description :系统消息 等级提升实体
 */
data class ChatSystemLevelUpgradeModel(
        val content: String,
        val rewardType: String,
        @SerializedName("iconUrl")
        val imageUrl: String) : Parcelable {

    /**
     * Writes the three strings in constructor order, which createFromParcel reads back in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(rewardType)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatSystemLevelUpgradeModel> {
        override fun createFromParcel(parcel: Parcel): ChatSystemLevelUpgradeModel {
            return ChatSystemLevelUpgradeModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatSystemLevelUpgradeModel?> {
            return arrayOfNulls(size)
        }
    }
}
