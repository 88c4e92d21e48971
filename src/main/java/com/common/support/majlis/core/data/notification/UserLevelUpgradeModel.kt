/*
 * Holds a user's level-upgrade reward, built from a NotifyUserLevelUpgrade long-link message and
 * passed between Android components as a Parcelable. The proto constructor copies every field. For
 * reward types 1 and 4 only, it first runs the GIF value through MajlisMemoryUtil.getAnimationUrl.
 * writeToParcel and CREATOR must use the same field order so that a parcelled copy equals the
 * original.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.utils.MajlisMemoryUtil

import ijiami_majlis.s.s.s

data class UserLevelUpgradeModel(
    /**
     * 等级id
     **/
    val levelId: Int,

    /**
     * 奖励类型
     * 1 和 4 时 rewardGif 会解析为动画地址
     */
    val rewardType: Int,

    /**
     * 名称
     */
    val rewardName: String,

    /**
     * 礼物封面
     */
    val rewardUrl: String,

    /**
     * 礼物动画
     */
    val rewardGif: String,
) : Parcelable {

    constructor(proto: LongLinkClientProto.NotifyUserLevelUpgrade) : this(
        proto.levelId,
        proto.rewardType,
        proto.rewardName,
        proto.rewardUrl,
        when (proto.rewardType) {
            1,4-> MajlisMemoryUtil.getAnimationUrl(proto.rewardGif)
            else -> {
                proto.rewardGif
            }
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLevelUpgradeModel) return false

        if (levelId != other.levelId) return false
        if (rewardType != other.rewardType) return false
        if (rewardName != other.rewardName) return false
        if (rewardUrl != other.rewardUrl) return false
        if (rewardGif != other.rewardGif) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, so two models that are equal
        // under equals give the same hash.
        return ((((levelId.hashCode() * 31
                + rewardType.hashCode()) * 31
                + rewardName.hashCode()) * 31
                + rewardUrl.hashCode()) * 31
                + rewardGif.hashCode())
    }

    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}${levelId}" +
                "${s.d(byteArrayOf(), "")}${rewardType}" +
                "${s.d(byteArrayOf(), "")}${rewardName}" +
                "${s.d(byteArrayOf(), "")}${rewardUrl}" +
                "${s.d(byteArrayOf(), "")}${rewardGif}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes two ints then three strings, and createFromParcel reads them back in this exact
     * order, so adding or reordering a field must change both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(levelId)
        parcel.writeInt(rewardType)
        parcel.writeString(rewardName)
        parcel.writeString(rewardUrl)
        parcel.writeString(rewardGif)
    }

    companion object CREATOR : Parcelable.Creator<UserLevelUpgradeModel> {
        override fun createFromParcel(parcel: Parcel): UserLevelUpgradeModel {
            return UserLevelUpgradeModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserLevelUpgradeModel?> {
            return arrayOfNulls(size)
        }
    }
}
