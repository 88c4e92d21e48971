/*
 * Carries a user's display data for sharing into a room, either as a plain value or passed through
 * Android's Parcel mechanism. An instance is built from a UserInfoBasicModel or a FriendModel
 * through the secondary constructors, or rebuilt from a Parcel by Creator. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them. Each nullable model is
 * preceded by an int presence flag.
 */
package com.common.support.majlis.core.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel

data class RoomShareUserBean(
    val id: Long,
    val showId: String,
    val name: String,
    val sex: SexType,
    val level: Long,
    val avatar: String,
    val isOfficial: Boolean,
    val vipLevel: Long,
    val avatarFrameModel: AvatarFrameModel? = null,
    val bubbleModel: BubbleModel? = null,
    val isPremiumId: Boolean,
    val isOnline: Boolean = false
) : Parcelable {
    companion object {
        /**
         * Builds a placeholder where only the id is set: strings are empty, numbers are zero, sex
         * is UNSPECIFIED, both models are null and isOnline takes its default false.
         */
        fun createDefault(userId: Long = 0): RoomShareUserBean = RoomShareUserBean(
            userId, "", "", SexType.UNSPECIFIED, 0, "", false, 0,
            null, null, false
        )

        @JvmField
        val CREATOR: Parcelable.Creator<RoomShareUserBean> = Creator()
    }

    // Not part of the parcel, equals or hashCode
    var selected: Boolean = false

    /**
     * A null showId becomes an empty string, and the bubble comes from getBubbleInfo() rather than
     * from a field.
     */
    constructor(data: UserInfoBasicModel, isTargetUserOnline: Boolean = false) : this(
        id = data.id,
        showId = data.showId ?: "",
        name = data.name,
        sex = data.sex,
        level = data.level,
        avatar = data.avatarUrl,
        isOfficial = data.isOfficial,
        vipLevel = data.vipLevel,
        avatarFrameModel = data.avatarFrameInfo,
        bubbleModel = data.getBubbleInfo(),
        isPremiumId = data.isPremiumId,
        isOnline = isTargetUserOnline
    )

    /**
     * Friend entries are always marked offline here, whatever their real state.
     */
    constructor(data: FriendModel) : this(
        id = data.id,
        showId = data.showId,
        name = data.name,
        sex = data.sex,
        level = data.level,
        avatar = data.headerUrl,
        isOfficial = data.isOfficial,
        vipLevel = data.vipLevel,
        avatarFrameModel = data.avatarFrameModel,
        bubbleModel = data.bubbleModel,
        isPremiumId = data.isPremiumId,
        isOnline = false
    )

    /**
     * A null string read here fails on !!, and a sex name that no longer matches a SexType
     * constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        SexType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else AvatarFrameModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BubbleModel.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(showId)
        parcel.writeString(name)
        // Sex is stored by its enum name, so renaming a SexType constant breaks reading parcels
        // written with the old name.
        parcel.writeString(sex.name)
        parcel.writeLong(level)
        parcel.writeString(avatar)
        parcel.writeInt(if (isOfficial) 1 else 0)
        parcel.writeLong(vipLevel)
        // The flag 1 tells the reading constructor that a nested AvatarFrameModel follows, and the
        // flag 0 tells it to use null.
        if (avatarFrameModel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            avatarFrameModel.writeToParcel(parcel, flags)
        }
        if (bubbleModel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            bubbleModel.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPremiumId) 1 else 0)
        parcel.writeInt(if (isOnline) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RoomShareUserBean> {

        override fun createFromParcel(parcel: Parcel): RoomShareUserBean {
            return RoomShareUserBean(parcel)
        }

        override fun newArray(size: Int): Array<RoomShareUserBean?> {
            return arrayOfNulls(size)
        }
    }
}
