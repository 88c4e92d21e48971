/*
 * Holds one row of the member ranking list and makes it Parcelable. writeToParcel writes the
 * fields in a fixed order, and Creator reads them back in that same order. The secondary
 * constructors fill in sex as UNSPECIFIED and level as -1, and they store their roomId argument in
 * id.
 */
package com.common.support.majlis.ui.room.membergroup.data

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.core.type.UniqueIdLevelType

/**
 * 成员等级排行榜，UI model
 * @param rank 排行
 * @param avatar 头像
 * @param name 名字
 * @param sex 性别
 * @param level 等级
 * @param growth 成长值
 * @param id id
 * @param countryId countryId
 */
data class MemberGroupRankUIModel(
    val rank: Int,
    val avatar: String,
    val name: String,
    val sex: SexType,
    val level: Int,
    val growth: Long,
    val id: Long,
    val countryId: Int,
    val vipLevel: Long = 0,
    val avatarFrameInfo: AvatarFrameModel? = null,
    val userMedal: List<UserInfoMedalWearModel> = emptyList(),
    val uniqueIdLevelType: UniqueIdLevelType = UniqueIdLevelType.NONE,
) : Parcelable {
    /**
     * Fields it does not take fall back to the primary defaults: vipLevel 0, no avatar frame, no
     * medals and uniqueIdLevelType NONE.
     */
    constructor(
        rank: Int,
        avatar: String,
        name: String,
        growth: Long,
        roomId: Long,
        countryId: Int
    ) : this(
        rank,
        avatar,
        name,
        SexType.UNSPECIFIED,
        -1,
        growth,
        roomId,
        countryId
    )
    /**
     * Same as the shorter constructor, but it also carries the VIP level, avatar frame and medals.
     * uniqueIdLevelType still defaults to NONE.
     */
    constructor(
        rank: Int,
        avatar: String,
        name: String,
        growth: Long,
        roomId: Long,
        countryId: Int,
        vipLevel: Long,
        avatarFrameInfo: AvatarFrameModel? = null,
        userMedal: List<UserInfoMedalWearModel> = emptyList()
    ) : this(
        rank,
        avatar,
        name,
        SexType.UNSPECIFIED,
        -1,
        growth,
        roomId,
        countryId,
        vipLevel,
        avatarFrameInfo,
        userMedal
    )

    class Creator : Parcelable.Creator<MemberGroupRankUIModel> {
        // Reads must match the write order field for field, so changing either method means
        // changing both. Enum names pass through valueOf, which throws if a name has no matching
        // constant.
        override fun createFromParcel(parcel: Parcel): MemberGroupRankUIModel =
            MemberGroupRankUIModel(
                rank = parcel.readInt(),
                avatar = parcel.readString()!!,
                name = parcel.readString()!!,
                sex = SexType.valueOf(parcel.readString()!!),
                level = parcel.readInt(),
                growth = parcel.readLong(),
                id = parcel.readLong(),
                countryId = parcel.readInt(),
                vipLevel = parcel.readLong(),
                avatarFrameInfo = if (parcel.readInt() == 0) null else AvatarFrameModel.CREATOR.createFromParcel(parcel),
                userMedal = MutableList(parcel.readInt()) { UserInfoMedalWearModel.CREATOR.createFromParcel(parcel) },
                uniqueIdLevelType = UniqueIdLevelType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<MemberGroupRankUIModel?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberGroupRankUIModel> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rank)
        parcel.writeString(avatar)
        parcel.writeString(name)
        // The enum is stored by name, so renaming a constant breaks parcels written before the
        // rename.
        parcel.writeString(sex.name)
        parcel.writeInt(level)
        parcel.writeLong(growth)
        parcel.writeLong(id)
        parcel.writeInt(countryId)
        parcel.writeLong(vipLevel)
        // A 1 or 0 flag goes first so the reader knows whether frame data follows.
        avatarFrameInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The count is written as a prefix. With two medals, this writes 2 and then two medal
        // records, which MutableList reads back.
        parcel.writeInt(userMedal.size)
        userMedal.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(uniqueIdLevelType.name)
    }
}
