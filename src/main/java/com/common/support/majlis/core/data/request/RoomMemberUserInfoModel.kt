/*
 * Holds one room member's profile as an immutable value, filled either from the
 * HttpApiCommonProto.RoomMemberUserInfo network message or from an Android Parcel. The secondary
 * constructor maps proto fields onto the model, while writeToParcel and CREATOR.createFromParcel
 * form a pair that must read and write the same fields in the same order. Nested avatar frames and
 * medals are written by their own Parcelable code inside this stream.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType

data class RoomMemberUserInfoModel(
    val userId: Long,
    val showId: String,
    val memberLevel: Int,
    val level: Int,
    val sex: SexType,
    val growth: Long,
    val rank: Int,
    val nickname: String,
    val avatarUrl: String,
    val updateTime: Long,
    val vipLevel: Int,
    val avatarFrameInfo: AvatarFrameModel? = null,
    val userMedal: List<UserInfoMedalWearModel> = emptyList(),
    val isPremiumId: Boolean = false,
    val uniqueIdLevelType: UniqueIdLevelType
) : Parcelable {
    /**
     * Proto names differ from model names: prettyId becomes showId, points becomes growth, name
     * becomes nickname, dateTime becomes updateTime, isSpecial becomes isPremiumId and prettyLevel
     * becomes uniqueIdLevelType. Null strings and a null medal list become empty values, and a
     * frame is built only when hasAvatarFrame() is true.
     */
    constructor(p: HttpApiCommonProto.RoomMemberUserInfo) : this(
        p.userId,
        p.prettyId ?: "",
        p.memberLevel,
        p.level,
        TypeConstructor.createSexType(p.gender),
        p.points,
        p.rank,
        p.name ?: "",
        p.avatar ?: "",
        p.dateTime,
        p.vipLevel,
        if (p.hasAvatarFrame()) AvatarFrameModel(p.avatarFrame) else null,
        p.userWearMedalList?.map { UserInfoMedalWearModel(it) } ?: emptyList(),
        p.isSpecial,
        TypeConstructor.createUniqueIdLevelType(p.prettyLevel)
    )

    /**
     * Every write here has a matching read in createFromParcel at the same position, so adding,
     * removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(showId)
        parcel.writeInt(memberLevel)
        parcel.writeInt(level)
        // Enums travel by constant name and are rebuilt with valueOf, which throws if the name
        // matches no constant.
        parcel.writeString(sex.name)
        parcel.writeLong(growth)
        parcel.writeInt(rank)
        parcel.writeString(nickname)
        parcel.writeString(avatarUrl)
        parcel.writeLong(updateTime)
        parcel.writeInt(vipLevel)
        val frame = avatarFrameInfo
        // A 0 or 1 flag before the frame lets the reader know whether frame data follows.
        if (frame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            frame.writeToParcel(parcel, flags)
        }
        val medalList = userMedal
        // The list is written with its size first, so two medals give the count 2 followed by both
        // medals' data.
        parcel.writeInt(medalList.size)
        for (medal in medalList) {
            medal.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPremiumId) 1 else 0)
        parcel.writeString(uniqueIdLevelType.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RoomMemberUserInfoModel> {
        override fun createFromParcel(parcel: Parcel): RoomMemberUserInfoModel {
            val userId = parcel.readLong()
            // The non-null assertion holds because every string field is non-null when written.
            val showId = parcel.readString()!!
            val memberLevel = parcel.readInt()
            val level = parcel.readInt()
            val sex = SexType.valueOf(parcel.readString()!!)
            val growth = parcel.readLong()
            val rank = parcel.readInt()
            val nickname = parcel.readString()!!
            val avatarUrl = parcel.readString()!!
            val updateTime = parcel.readLong()
            val vipLevel = parcel.readInt()
            // Any nonzero flag is taken as meaning frame data follows.
            val avatarFrameInfo = if (parcel.readInt() == 0) {
                null
            } else {
                AvatarFrameModel.CREATOR.createFromParcel(parcel)
            }
            val medalListSize = parcel.readInt()
            val medalList = ArrayList<UserInfoMedalWearModel>(medalListSize)
            repeat(medalListSize) {
                medalList.add(UserInfoMedalWearModel.CREATOR.createFromParcel(parcel))
            }
            // The int written for isPremiumId is read back as true when nonzero.
            val isPremiumId = parcel.readInt() != 0
            val uniqueIdLevelType = UniqueIdLevelType.valueOf(parcel.readString()!!)
            return RoomMemberUserInfoModel(
                userId,
                showId,
                memberLevel,
                level,
                sex,
                growth,
                rank,
                nickname,
                avatarUrl,
                updateTime,
                vipLevel,
                avatarFrameInfo,
                medalList,
                isPremiumId,
                uniqueIdLevelType
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RoomMemberUserInfoModel>(size)
    }
}
