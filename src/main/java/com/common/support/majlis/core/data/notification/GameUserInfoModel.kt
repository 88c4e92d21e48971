/*
 * Carries a game account's server id, nickname and combat power as nullable strings so the values
 * can be passed through a Parcel.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcel
import android.os.Parcelable

data class GameUserInfoModel(
    val serverId: String?,
    val nickName: String?,
    val combatPower: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameUserInfoModel> = Creator()
    }

    class Creator : Parcelable.Creator<GameUserInfoModel> {
        override fun createFromParcel(source: Parcel): GameUserInfoModel = GameUserInfoModel(
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<GameUserInfoModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    /**
     * The strings are written in the same order createFromParcel reads them, and null values come
     * back as null because no !! is applied on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(serverId)
        writeString(nickName)
        writeString(combatPower)
        Unit
    }
}
