/*
 * Turns a server RelationApply protobuf into an immutable friend request between two users, with
 * its status and its create and update times in milliseconds. The model is Parcelable, so it can
 * be passed in Android Bundles and Intents. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order. Each user is written and read through UserInfoBasicModel's own parcel
 * methods.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.FriendApplyStatusType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_majlis.s.s.s

data class FriendApplyModel(
    val applyId: Long,
    val currentUser: UserInfoBasicModel,
    val targetUser: UserInfoBasicModel,
    val status: FriendApplyStatusType,
    val createTimeMillis: Long,
    val updateTimeMillis: Long
) : Parcelable {
    // Unix seconds from the server are converted to milliseconds
    constructor(proto: HttpApiCommonProto.RelationApply) : this(
        applyId = proto.id,
        currentUser = UserInfoBasicModel(proto.userInfo),
        targetUser = UserInfoBasicModel(proto.targetUserInfo),
        status = TypeConstructor.createAgreeType(proto.agree.number),
        createTimeMillis = proto.createdAtUnix * 1000,
        updateTimeMillis = proto.updatedAtUnix * 1000
    )

    /**
     * Fields go out in constructor order, and the two users are written inline one after the
     * other. Any field added, removed or reordered here must be changed the same way in
     * createFromParcel, or every later read will be misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(applyId)
        currentUser.writeToParcel(parcel, flags)
        targetUser.writeToParcel(parcel, flags)
        // The status is stored by its enum name, not its ordinal, so reordering the constants is
        // harmless. Renaming a constant makes the enum valueOf lookup in createFromParcel throw
        // for data written before the rename.
        parcel.writeString(status.name)
        parcel.writeLong(createTimeMillis)
        parcel.writeLong(updateTimeMillis)
    }

    /**
     * Compares the same six fields the constructor takes, in the same way the generated data class
     * equality would.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendApplyModel) return false

        if (applyId != other.applyId) return false
        if (currentUser != other.currentUser) return false
        if (targetUser != other.targetUser) return false
        if (status != other.status) return false
        if (createTimeMillis != other.createTimeMillis) return false
        if (updateTimeMillis != other.updateTimeMillis) return false

        return true
    }

    /**
     * Combines the same six fields that equals checks, using a multiplier of 31, so equal models
     * always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = applyId.hashCode()
        result = 31 * result + currentUser.hashCode()
        result = 31 * result + targetUser.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + createTimeMillis.hashCode()
        result = 31 * result + updateTimeMillis.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + applyId + s.d(byteArrayOf(), "") + currentUser + s.d(byteArrayOf(), "") +
                targetUser + s.d(byteArrayOf(), "") + status + s.d(byteArrayOf(), "") +
                createTimeMillis + s.d(byteArrayOf(), "") + updateTimeMillis + ""
    }

    companion object CREATOR : Parcelable.Creator<FriendApplyModel> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads match the write order: the
         * first user read becomes currentUser and the second becomes targetUser. A null status
         * string throws a NullPointerException through the double-bang operator.
         */
        override fun createFromParcel(parcel: Parcel): FriendApplyModel {
            return FriendApplyModel(
                parcel.readLong(),
                UserInfoBasicModel.CREATOR.createFromParcel(parcel),
                UserInfoBasicModel.CREATOR.createFromParcel(parcel),
                FriendApplyStatusType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FriendApplyModel?> {
            return arrayOfNulls(size)
        }
    }
}
