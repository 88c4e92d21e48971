/*
 * Holds one ranking row as a Parcelable value, built from either a gift-rank or a recharge-rank
 * protobuf item. Gift rows put their score in the numeric points and diffPoints fields and leave
 * pointsStr empty. Recharge rows put theirs in pointsStr and diffPointsStr, with points set to 0
 * and diffPoints left at INVALID_POINTS. Code that reads a row must use the fields that match its
 * source.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
data class GiftRankModel(
    val userId: Long,
    val showId: String,
    val points: Long,
    val pointsStr:String,
    val diffPoints: Long = INVALID_POINTS,
    val diffPointsStr:String = "",
    val ranking: Int,
    val userName: String,
    val userAvatarUrl: String,
    val userLevel: Long,
    val vipLevel: Long,
    val userSex: SexType,
    val countryId: Int,
    val isUserOfficial: Boolean,
    val isWhiteUser: Boolean = false,
    val avatarFrameInfo: AvatarFrameModel? = null,
    val userMedal: List<UserInfoMedalWearModel>,
    val uniqueIdLevelType: UniqueIdLevelType
) : Parcelable {

    companion object {

        /**
         * Sentinel for diffPoints when no numeric gap is known; the recharge constructor keeps it
         * because that gap arrives as text.
         */
        const val INVALID_POINTS = -1L
        /**
         * Rebuilds a model through the Parcelize-generated creator, so the parcel must have been
         * written by this class.
         */
        fun createFromParcel(parcel: Parcel): GiftRankModel = parcelableCreator<GiftRankModel>().createFromParcel(parcel)
    }

    /**
     * Gift rows get userLevel 0, null for an absent avatar frame, and an empty medal list when the
     * proto list is null.
     */
    constructor(menuItem: HttpRoomProto.GiftRankItem) : this(
        userId = menuItem.userId,
        showId = menuItem.prettyId.orEmpty(),
        points = menuItem.points,
        diffPoints = menuItem.diffPoints,
        ranking = menuItem.sort.toInt(),
        userName = menuItem.name,
        userAvatarUrl = menuItem.image,
        userLevel = 0,
        vipLevel = menuItem.vipLevel,
        userSex = TypeConstructor.createSexType(menuItem.sex),
        countryId = menuItem.countryId,
        isUserOfficial = menuItem.isOfficial,
        isWhiteUser = menuItem.isWhiteUser,
        avatarFrameInfo =
        if (menuItem.hasAvatarFrame()) AvatarFrameModel(menuItem.avatarFrame) else
            null,
        userMedal = menuItem.userWearMedalList?.map {
            UserInfoMedalWearModel(it)
        } ?: listOf(),
        uniqueIdLevelType = TypeConstructor.createUniqueIdLevelType(menuItem.prettyLevel),
        pointsStr = ""
    )

    /**
     * Recharge rows always set isUserOfficial to false and, like gift rows, userLevel to 0.
     */
    constructor(item:HttpRoomProto.RechargeRankItem) : this(
        userId = item.userId,
        showId = item.prettyId,
        points = 0,
        ranking = item.sort.toInt(),
        userName = item.name,
        userAvatarUrl = item.image,
        userLevel = 0,
        vipLevel = item.vipLevel,
        userSex = TypeConstructor.createSexType(item.sex),
        countryId = item.countryId,
        isUserOfficial = false,
        isWhiteUser = item.isWhiteUser,
        avatarFrameInfo =
        if (item.hasAvatarFrame()) AvatarFrameModel(item.avatarFrame) else
            null,
        userMedal = item.userWearMedalList?.map {
            UserInfoMedalWearModel(it)
        } ?: listOf(),
        uniqueIdLevelType = TypeConstructor.createUniqueIdLevelType(item.prettyLevel),
        pointsStr = item.points,
        diffPointsStr = item.diffPoints
    )
}
