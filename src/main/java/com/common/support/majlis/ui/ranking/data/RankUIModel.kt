/*
 * Holds one row of a ranking list for display. A row comes from a gift ranking record, from a
 * member group ranking record that carries room fields instead of user fields, or is an all-zero
 * footer row. The class implements Parcelable by hand: writeToParcel emits the fields in
 * declaration order, and CREATOR.createFromParcel reads them back by position in that same order.
 * Any field that is added, removed or reordered must therefore change in both places together.
 * Enums travel as their names and booleans as 0 or 1 ints, and the optional frame and the medal
 * list are each preceded by a presence flag or a count.
 */
package com.common.support.majlis.ui.ranking.data

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.request.GiftRankModel
import com.common.support.majlis.core.data.request.MemberGroupRankModel
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.core.type.UniqueIdLevelType
import ijiami_majlis.s.s.s

/**
 * The group constructor fills level and vipLevel with -1 and sex with UNSPECIFIED and leaves
 * pointsStr and diffPointsStr empty, so those values differ from a footer's zeros.
 */
data class RankUIModel(
    val rank: Int,
    val avatarUrl: String,
    val name: String,
    val sex: SexType,
    val level: Long,
    val vipLevel: Long,
    val points: Long,
    val pointsStr: String = "",
    val diffPoints: Long,
    val diffPointsStr: String = "",
    val id: Long,
    val countryId: Int,
    val isUserOfficial: Boolean,
    val isWhiteUser: Boolean = false,
    val isFooter: Boolean, // 用于标记是否为页脚，页脚的数值字段均为0
    val avatarFrameInfo: AvatarFrameModel?=null,
    val userMedal: List<UserInfoMedalWearModel> = emptyList(),
    val uniqueIdLevelType: UniqueIdLevelType = UniqueIdLevelType.NONE,
):Parcelable{

    /**
     * GiftRankModel -> RankUIModel
     */
    constructor(model: GiftRankModel) : this(
        rank = model.ranking,
        avatarUrl = model.userAvatarUrl,
        name = model.userName,
        sex = model.userSex,
        level = model.userLevel,
        vipLevel = model.vipLevel,
        points = model.points,
        pointsStr = model.pointsStr,
        diffPoints = model.diffPoints,
        diffPointsStr = model.diffPointsStr,
        id = model.userId,
        countryId = model.countryId,
        isUserOfficial = model.isUserOfficial,
        isWhiteUser = model.isWhiteUser,
        isFooter = false,
        avatarFrameInfo = model.avatarFrameInfo,
        userMedal = model.userMedal,
        uniqueIdLevelType = model.uniqueIdLevelType
    )

    /**
     * MemberGroupRankModel -> RankUIModel
     */
    constructor(model: MemberGroupRankModel) : this(
        rank = model.rank,
        avatarUrl = model.roomAvatarUrl,
        name = model.roomName,
        sex = SexType.UNSPECIFIED,
        level = -1L,
        vipLevel = -1L,
        points = model.growth,
        diffPoints = model.diffGrowth,
        id = model.roomId,
        countryId = model.countryId,
        isUserOfficial = false,
        isWhiteUser = model.isWhiteUser,
        isFooter = false,
        uniqueIdLevelType = model.uniqueIdLevelType
    )

    /**
     * 积分大于0，或积分文本非空且不为两个特定取值时，视为有积分
     */
    val hasPoints: Boolean
        get() = points>0L || (pointsStr.isNotEmpty() && pointsStr != s.d(byteArrayOf(), "") && pointsStr != s.d(byteArrayOf(), ""))

    companion object {
        // JvmField exposes CREATOR as a static field, which is the name Android's Parcelable
        // mechanism looks up.
        @JvmField
        val CREATOR: Parcelable.Creator<RankUIModel> = object : Parcelable.Creator<RankUIModel> {
            override fun createFromParcel(parcel: Parcel): RankUIModel {
                // Arguments are positional and must follow writeToParcel's order exactly.
                // readString()!! throws if a null string was read, and valueOf throws
                // IllegalArgumentException for an enum name this build does not know.
                return RankUIModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    SexType.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else AvatarFrameModel.CREATOR.createFromParcel(parcel),
                    ArrayList<UserInfoMedalWearModel>().apply {
                        // The count written before the medals decides how many are read; with 0
                        // the list stays empty.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(UserInfoMedalWearModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    UniqueIdLevelType.valueOf(parcel.readString()!!)
                )
            }

            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<out RankUIModel?> = arrayOfNulls(size)
        }

        // Builds the footer row: every numeric field is 0, strings are empty and isFooter is true,
        // while the remaining fields keep their defaults.
        fun createFooterModel(): RankUIModel {
            return RankUIModel(
                rank = 0,
                avatarUrl = "",
                name = "",
                sex = SexType.UNSPECIFIED,
                level = 0L,
                vipLevel = 0L,
                points = 0L,
                diffPoints = 0L,
                id = 0L,
                countryId = 0,
                isUserOfficial = false,
                isFooter = true

            )
        }
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel, for example rank, then
     * avatarUrl, then name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rank)
        dest.writeString(avatarUrl)
        dest.writeString(name)
        // The enum is stored by name, so renaming a SexType constant makes parcels that hold the
        // old name fail in valueOf.
        dest.writeString(sex.name)
        dest.writeLong(level)
        dest.writeLong(vipLevel)
        dest.writeLong(points)
        dest.writeString(pointsStr)
        dest.writeLong(diffPoints)
        dest.writeString(diffPointsStr)
        dest.writeLong(id)
        dest.writeInt(countryId)
        // Booleans are packed as 1 or 0 and read back with != 0.
        dest.writeInt(if (isUserOfficial) 1 else 0)
        dest.writeInt(if (isWhiteUser) 1 else 0)
        dest.writeInt(if (isFooter) 1 else 0)
        // 写入avatarFrameInfo
        if (avatarFrameInfo == null) {
            // A 0 flag tells the reader to pass null for the frame; a 1 means the frame's own
            // fields follow.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            avatarFrameInfo.writeToParcel(dest, flags)
        }
        // 写入userMedal列表
        dest.writeInt(userMedal.size)
        // Each medal writes itself in place, and the count written just before tells the reader
        // how many to expect.
        for (medal in userMedal) {
            medal.writeToParcel(dest, flags)
        }
        // Written last, so it must also be read last.
        dest.writeString(uniqueIdLevelType.name)
    }
}
