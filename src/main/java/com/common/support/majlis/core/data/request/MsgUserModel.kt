/*
 * Carries a message user's id and nickname, built from a long-link AtUser and written to a Parcel
 * as a long followed by a string.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class MsgUserModel(
    val id: Long,
    val nickname: String
): Parcelable {
    constructor(atUser: LongLinkClientProto.AtUser): this(
        id = atUser.userId,
        nickname = atUser.name ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MsgUserModel> {
        override fun createFromParcel(parcel: Parcel): MsgUserModel {
            return MsgUserModel(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MsgUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
