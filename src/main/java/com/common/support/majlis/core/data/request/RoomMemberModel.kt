/*
 * Holds one room member's identity, level, role and badge data, built from a protobuf room member
 * message and passed between Android components as a Parcelable. The secondary constructor maps
 * proto fields, turning gender, role and pretty level into types through TypeConstructor and using
 * empty strings or an empty list for null values. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order and encoding: enums as names, booleans as 0 or 1, the frame
 * after a presence flag and the medals after a count.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType

data class RoomMemberModel(
    val userId: Long,
    val nickname: String,
    val level: Int,
    val sex: SexType,
    val avatarUrl: String,
    val avatarSkinId: Int,
    val role: RoomRoleType,
    val isOfficial: Boolean,
    val showId: String,
    val vipLevel: Long,
    val ranking: Int,
    val avatarFrameInfo: AvatarFrameModel? = null,
    val userMedal: List<UserInfoMedalWearModel> = emptyList(),
    val isPremiumId: Boolean = false,
    var memberLevel: Int,
    var uniqueIdLevelType:UniqueIdLevelType
) : Parcelable {

    //由房间成员协议数据初始化
    constructor(roomMember: HttpApiCommonProto.RoomMember) : this(
        userId = roomMember.userId,
        nickname = roomMember.name.orEmpty(),
        level = roomMember.level,
        sex = TypeConstructor.createSexType(roomMember.gender),
        avatarUrl = roomMember.avatar.orEmpty(),
        avatarSkinId = roomMember.skinId,
        role = TypeConstructor.createRoomRoleType(roomMember.role),
        isOfficial = roomMember.official == 1,
        showId = roomMember.prettyId.orEmpty(),
        vipLevel = roomMember.royalLevel,
        ranking = roomMember.top10,
        avatarFrameInfo = if (roomMember.hasAvatarFrame()) {
            // The hasAvatarFrame check comes first because a protobuf getter for an unset message
            // returns a default instance, not null, so the frame stays null only when the message
            // has none.
            AvatarFrameModel(
                proto = roomMember.avatarFrame
            )
        } else {
            null
        },
        userMedal = roomMember.userWearMedalList?.map {
            // Each worn medal in the message becomes one model in the same order, and a null list
            // becomes an empty one.
            UserInfoMedalWearModel(it)
        } ?: emptyList(),
        isPremiumId = roomMember.isSpecial,
        memberLevel = roomMember.memberLevel,
        uniqueIdLevelType = TypeConstructor.createUniqueIdLevelType(roomMember.prettyLevel)
    )

    class Creator : Parcelable.Creator<RoomMemberModel> {
        override fun createFromParcel(parcel: Parcel): RoomMemberModel {
            // Reads must follow the exact write order of writeToParcel; a null string stops the
            // read at !!, and valueOf throws if a stored name matches no enum constant.
            return RoomMemberModel(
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
                avatarFrameInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    // A nonzero flag means the frame's own fields follow at once in the parcel.
                    AvatarFrameModel.CREATOR.createFromParcel(parcel)
                },
                userMedal = List(parcel.readInt()) {
                    // Reads exactly the count written before the medals, for example 3 reads three
                    // medals in their written order.
                    UserInfoMedalWearModel.CREATOR.createFromParcel(parcel)
                },
                isPremiumId = parcel.readInt() != 0,
                memberLevel = parcel.readInt(),
                uniqueIdLevelType = UniqueIdLevelType.valueOf(parcel.readString()!!)
            )
        }

        // Gives the platform an empty typed array of the requested size to fill.
        override fun newArray(size: Int): Array<RoomMemberModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RoomMemberModel> = Creator()
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeString(nickname)
        dest.writeInt(level)
        // The read side rebuilds the enum from this name with valueOf.
        dest.writeString(sex.name)
        dest.writeString(avatarUrl)
        dest.writeInt(avatarSkinId)
        dest.writeString(role.name)
        dest.writeInt(if (isOfficial) 1 else 0)
        dest.writeString(showId)
        dest.writeLong(vipLevel)
        dest.writeInt(ranking)
        // The local copy lets the compiler smart-cast it to non-null for the writeToParcel call.
        val frameInfo = avatarFrameInfo
        if (frameInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            frameInfo.writeToParcel(dest, flags)
        }
        // The size goes first so the reader knows how many medals to read.
        dest.writeInt(userMedal.size)
        userMedal.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isPremiumId) 1 else 0)
        dest.writeInt(memberLevel)
        // This is the last field, so a new field has to be added at the same position here and in
        // createFromParcel.
        dest.writeString(uniqueIdLevelType.name)
    }
}
