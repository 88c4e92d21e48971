/*
 * Holds one contributor's ranking entry as a parcelable value, built either from explicit fields
 * or from a RoomMemberContrib protobuf message. The secondary constructor maps the proto fields
 * one by one, turning null strings into empty ones and converting gender and pretty level through
 * TypeConstructor.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class ContributorModel(
    val userId: Long, //贡献者用户id
    val showId: String, //Show ID
    val avatarUrl: String, //头像
    val avatarSkinId:Int, //头像框id
    val level: Long, //级别
    val sex: SexType, //性别
    val points: Long, //贡献数
    val ranking: Int, //名次
    val nickname: String, //昵称
    val vipLevel: Long, //vip 等级
    val avatarFrameInfo: AvatarFrameModel? = null, // 头像框信息
    val userMedal: List<UserInfoMedalWearModel> = emptyList(), // 勋章
    val isPremiumId: Boolean = false, //是否为靓号  true 是 false 否
    val uniqueIdLevelType: UniqueIdLevelType
) : Parcelable {
    /**
     * Exposes the Parcelize-generated creator as ContributorModel.CREATOR so other code can reach
     * it by that name.
     */
    companion object { val CREATOR: Parcelable.Creator<ContributorModel> get() = parcelableCreator() }

    /**
     * Several fields are renamed here: showId comes from prettyId, vipLevel from royalLevel,
     * isPremiumId from isSpecial and ranking from rank. A null medal list becomes an empty list.
     */
    constructor(proto: HttpApiCommonProto.RoomMemberContrib) : this(
        userId = proto.userId,
        showId = proto.prettyId ?: "",
        avatarUrl = proto.avatar ?: "",
        avatarSkinId = proto.skinId,
        level = proto.level,
        sex = TypeConstructor.createSexType(proto.gender),
        points = proto.points,
        ranking = proto.rank,
        nickname = proto.name ?: "",
        vipLevel = proto.royalLevel,
        avatarFrameInfo = if (proto.hasAvatarFrame()) {
            // The frame is built only when hasAvatarFrame() reports the field as set. Otherwise
            // avatarFrameInfo stays null instead of being built from the proto's default frame.
            AvatarFrameModel(proto.avatarFrame)
        } else null,
        userMedal = proto.userWearMedalList?.map { wear ->
            UserInfoMedalWearModel(wear)
        } ?: emptyList(),
        isPremiumId = proto.isSpecial,
        uniqueIdLevelType = TypeConstructor.createUniqueIdLevelType(proto.prettyLevel),
    )
}
