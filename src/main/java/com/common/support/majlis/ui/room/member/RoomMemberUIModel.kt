/*
 * Holds one room member's data for the UI and passes it across Android parcels, with the encoding
 * written out by hand. An instance is built either from explicit values or by copying a
 * RoomMemberModel. writeToParcel and Creator.createFromParcel must use the same field order and
 * encodings: enums go as name strings, booleans as 0 or 1 ints, the optional avatar frame as a
 * presence flag before its data, and medals as a count followed by each medal. Only role is a var,
 * so it can change after construction.
 */
package com.common.support.majlis.ui.room.member

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.request.RoomMemberModel
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.UniqueIdLevelType

data class RoomMemberUIModel(
    val userId: Long,
    val nickname: String,
    val level: Int,
    val sex: SexType,
    val avatarUrl: String,
    val avatarSkinId: Int,
    var role: RoomRoleType,
    val isOfficial: Boolean,
    val showId: String,
    val vipLevel: Long,
    val ranking: Int,
    val avatarFrameInfo: AvatarFrameModel? = null,
    val userMedal: List<UserInfoMedalWearModel> = emptyList(),
    val isPremiumId: Boolean = false,
    val memberLevel: Int,
    val uniqueIdLevelType: UniqueIdLevelType
) : Parcelable {

    /**
     * Copies each RoomMemberModel field into the primary constructor, in the same order as its
     * parameters.
     */
    constructor(data: RoomMemberModel) : this(
        data.userId,
        data.nickname,
        data.level,
        data.sex,
        data.avatarUrl,
        data.avatarSkinId,
        data.role,
        data.isOfficial,
        data.showId,
        data.vipLevel,
        data.ranking,
        data.avatarFrameInfo,
        data.userMedal,
        data.isPremiumId,
        data.memberLevel,
        data.uniqueIdLevelType
    )

    class Creator : Parcelable.Creator<RoomMemberUIModel> {
        override fun createFromParcel(parcel: Parcel): RoomMemberUIModel {
            // Fields are read in exactly the order writeToParcel writes them, and any mismatch
            // shifts every later read. The !! calls throw if a string read back as null, and
            // valueOf throws IllegalArgumentException for a name that is not a constant of its
            // enum.
            return RoomMemberUIModel(
                userId = parcel.readLong(),
                nickname = parcel.readString()!!,
                level = parcel.readInt(),
                sex = SexType.valueOf(parcel.readString()!!),
                avatarUrl = parcel.readString()!!,
                avatarSkinId = parcel.readInt(),
                role = RoomRoleType.valueOf(parcel.readString()!!),
                isOfficial = parcel.readInt() != 0,
                showId = parcel.readString()!!,
                vipLevel = parcel.readLong(),
                ranking = parcel.readInt(),
                avatarFrameInfo = if (parcel.readInt() != 0) AvatarFrameModel.CREATOR.createFromParcel(parcel) else null,
                userMedal = List(parcel.readInt()) {
                    // The count is read first and then the builder runs once per element, so a
                    // count of 2 reads two medals in a row.
                    UserInfoMedalWearModel.CREATOR.createFromParcel(parcel)
                },
                isPremiumId = parcel.readInt() != 0,
                memberLevel = parcel.readInt(),
                uniqueIdLevelType = UniqueIdLevelType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RoomMemberUIModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomMemberUIModel> = Creator()
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(nickname)
        parcel.writeInt(level)
        // Enums are written by name and restored with valueOf, so renaming a constant breaks
        // reading parcels written under the old name.
        parcel.writeString(sex.name)
        parcel.writeString(avatarUrl)
        parcel.writeInt(avatarSkinId)
        parcel.writeString(role.name)
        parcel.writeInt(if (isOfficial) 1 else 0)
        parcel.writeString(showId)
        parcel.writeLong(vipLevel)
        parcel.writeInt(ranking)
        // Writes 1 followed by the frame's data, or 0 alone; the reader checks this flag before
        // reading a frame.
        if (avatarFrameInfo != null) {
            parcel.writeInt(1)
            avatarFrameInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The count comes before the items so the reader knows how many to read, and an empty list
        // writes only 0.
        parcel.writeInt(userMedal.size)
        userMedal.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPremiumId) 1 else 0)
        parcel.writeInt(memberLevel)
        parcel.writeString(uniqueIdLevelType.name)
    }
}
