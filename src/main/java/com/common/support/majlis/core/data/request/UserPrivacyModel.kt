/*
 * Holds three privacy switches, mapped from the privacy message of a FindPrivacyResp protobuf and
 * carried across Parcels as three ints in constructor order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

/**
 * 用户隐私设置model
 *
 * @property canFollowIntoRoom 是否允许别人关注后加入房间
 * @property birthdayIsShown   是否公开生日信息
 * @property blockFriendRequest 是否禁止加好友
 * @constructor
 */
data class UserPrivacyModel(
    val canFollowIntoRoom: Boolean,
    val birthdayIsShown: Boolean,
    val blockFriendRequest: Boolean
) : Parcelable {
    /**
     * followIntoRoom, viewBirthday and rejectRelationApply fill canFollowIntoRoom, birthdayIsShown
     * and blockFriendRequest, in that order.
     */
    constructor(
        proto: HttpRoomProto.FindPrivacyResp
    ) : this(
        proto.privacy.followIntoRoom,
        proto.privacy.viewBirthday,
        proto.privacy.rejectRelationApply
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canFollowIntoRoom) 1 else 0)
        parcel.writeInt(if (birthdayIsShown) 1 else 0)
        parcel.writeInt(if (blockFriendRequest) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPrivacyModel> {
        /**
         * Any nonzero int reads back as true. The three values must be read in the order
         * writeToParcel wrote them, or the switches swap.
         */
        override fun createFromParcel(parcel: Parcel): UserPrivacyModel {
            return UserPrivacyModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserPrivacyModel?> {
            return arrayOfNulls(size)
        }
    }
}
