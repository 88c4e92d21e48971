/*
 * Holds a user's profile view, gift wall, current room and friend relation, built either from a
 * GetUserProfileResp protobuf message or from a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, and nested models go through their own parcel methods.
 * canAddFriend is the one mutable field.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.UserRelationType

/**
 * 用户信息实体类
 *
 * @property userInfo UserInfoBasicModel?
 * @property giftWallList List<GiftWallModel>
 * @property roomInfo HallRoomModel?
 * @property relation UserRelationType
 * @constructor
 */
data class UserInfoTotalModel(
    val userInfo: UserInfoBasicModel?,
    val giftWallList: List<GiftWallModel>,
    val roomInfo: HallRoomModel?,
    val relation: UserRelationType,
    internal var canAddFriend: Boolean
) : Parcelable {
    /**
     * Absent userView or roomView messages become null rather than default objects. A friendStatus
     * of true maps to FRIEND and anything else to NONE, so no other relation comes from the proto.
     */
    constructor(proto: HttpRoomProto.GetUserProfileResp) : this(
        userInfo = proto.takeIf { it.hasUserView() }?.let { UserInfoBasicModel(it.userView) },
        giftWallList = proto.giftWallList?.map { GiftWallModel(it) }.orEmpty(),
        roomInfo = proto.takeIf { it.hasRoomView() }?.let { HallRoomModel(it.roomView) },
        relation = if (proto.friendStatus) UserRelationType.FRIEND else UserRelationType.NONE,
        canAddFriend = proto.canAddFriend
    )

    /**
     * canAddFriend is a primary-constructor property, so changing it also changes this instance's
     * equals and hashCode results.
     */
    fun updateUserCanAddFriend(canAddFriend: Boolean) {
        this.canAddFriend = canAddFriend
    }

    fun getCanAddFriend(): Boolean {
        return canAddFriend
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable model is preceded by a 1 or 0 presence flag and the gift list by its size, so
     * two gifts write 2 followed by both entries. The relation is stored by its enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userInfo?.let { user ->
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(giftWallList.size)
        giftWallList.forEach { it.writeToParcel(parcel, flags) }
        roomInfo?.let { room ->
            parcel.writeInt(1)
            room.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(relation.name)
        parcel.writeInt(if (canAddFriend) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoTotalModel> {
        /**
         * Reads the fields in the order they were written. readString!! and valueOf throw if the
         * relation name is missing or unknown.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoTotalModel {
            return UserInfoTotalModel(
                if (parcel.readInt() == 0) null else UserInfoBasicModel.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) { GiftWallModel.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else HallRoomModel.CREATOR.createFromParcel(parcel),
                UserRelationType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserInfoTotalModel?> {
            return arrayOfNulls(size)
        }
    }

}
