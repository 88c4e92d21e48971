/*
 * Holds a compact snapshot of a user in a room, built either from a long-link protobuf
 * UserTinyModel or from an Android Parcel, and written back to a Parcel. The secondary constructor
 * converts the raw proto values to enums through TypeConstructor. It also turns null strings into
 * empty ones and absent sub-messages into null. writeToParcel and createFromParcel must read and
 * write the same fields in the same order. Each nullable nested model is preceded by an int flag,
 * and the medal list by its size. A few methods derive privilege checks from vipLevel.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.core.data.notification.MagicCardStateModel
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import com.common.support.majlis.core.type.ManagerRoleType
import com.common.support.majlis.core.type.PlatformRoleType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the mutable
 * vars, so changing nickname, level or a ranking changes the hash of an instance already stored in
 * a hash-based collection.
 */
data class RoomUserTinyModel(
    val id: Long,
    internal var nickname: String,
    val sex: SexType,
    internal var avatarUrl: String,
    var level: Long,
    internal var roomRole: RoomRoleType,
    val userRole: PlatformRoleType,
    val managerRole: ManagerRoleType,
    var vipLevel: Long,
    val avatarSkinId: Int,
    val region: RegionType,
    val showId: String,
    var dailyContributeRanking: Int,
    var weeklyContributeRanking: Int,
    val appId: Int,
    val appUserId: String,
    val memberLevel: Int,
    internal var avatarFrameInfo: AvatarFrameModel? = null,
    internal var bubbleInfo: BubbleModel? = null,
    internal var isPremiumId: Boolean = false,
    internal var decorateInfo: DecorateModel? = null,
    internal var userMedal: List<UserInfoMedalWearModel>,
    internal var uniqueIdLevelType: UniqueIdLevelType,
    internal var magicCard: MagicCardStateModel? = null,
) : Parcelable {

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where the
     * Parcelable machinery looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<RoomUserTinyModel> {
        override fun createFromParcel(parcel: Parcel): RoomUserTinyModel {
            // Fields are read positionally in exactly the order writeToParcel writes them. Enums
            // are restored by name, so valueOf throws IllegalArgumentException if a name no longer
            // matches a constant. The !! calls throw if a string slot holds null. Each nullable
            // model is read only when its leading flag is nonzero; for example, a flag of 0 yields
            // null and consumes no further bytes.
            return RoomUserTinyModel(
                parcel.readLong(),
                parcel.readString()!!,
                SexType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readLong(),
                RoomRoleType.valueOf(parcel.readString()!!),
                PlatformRoleType.valueOf(parcel.readString()!!),
                ManagerRoleType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readInt(),
                RegionType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else AvatarFrameModel.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else BubbleModel.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else DecorateModel.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) {
                    // List(n) calls this block n times in order, each call reading one medal from
                    // the current parcel position; a size of 0 gives an empty list.
                    UserInfoMedalWearModel.CREATOR.createFromParcel(parcel)
                },
                UniqueIdLevelType.valueOf(parcel.readString()!!),
                magicCard = parcel.readInt().let { if (it == 0) null else MagicCardStateModel.CREATOR.createFromParcel(parcel) },
            )
        }

        /**
         * Required by Parcelable.Creator; the array starts filled with nulls for the caller to
         * populate.
         */
        override fun newArray(size: Int): Array<RoomUserTinyModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The proto's userRole feeds roomRole, sysRole feeds userRole, royalLevel feeds vipLevel and
     * prettyId feeds showId. Nested models are built only when the matching has*() check is true.
     * For the medal list, null entries are dropped and a null list becomes empty.
     */
    constructor(proto: LongLinkUserProto.UserTinyModel): this(
        id = proto.userId,
        nickname = proto.name ?: "",
        sex = TypeConstructor.createSexType(proto.sex),
        avatarUrl = proto.headPhoto ?: "",
        level = proto.level,
        roomRole = TypeConstructor.createRoomRoleType(proto.userRole),
        userRole = TypeConstructor.createUserRoleType(proto.sysRole),
        managerRole = TypeConstructor.createManagerRoleType(proto.manageRole),
        vipLevel = proto.royalLevel,
        avatarSkinId = proto.headStyle,
        region = TypeConstructor.createRegionType(proto.region),
        showId = proto.prettyId ?: "",
        dailyContributeRanking = proto.contribRank,
        weeklyContributeRanking = proto.weekContribRank,
        appId = proto.appId,
        appUserId = proto.appUserId ?: "",
        memberLevel = proto.memberLevel,
        avatarFrameInfo = if (proto.hasAvatarFrameInfo()) AvatarFrameModel(proto.avatarFrameInfo) else null,
        bubbleInfo = if (proto.hasBubbleInfo()) BubbleModel(proto.bubbleInfo) else null,
        isPremiumId = proto.isSpecial,
        decorateInfo = if (proto.hasProfileInfo()) DecorateModel(proto.profileInfo) else null,
        userMedal = proto.userWearMedalList?.filterNotNull()?.map { UserInfoMedalWearModel(it) } ?: emptyList(),
        uniqueIdLevelType = TypeConstructor.createUniqueIdLevelType(proto.prettyLevel),
        magicCard = if (proto.hasUserHeadWearCard()) MagicCardStateModel(proto.userHeadWearCard) else null,
    )

    /**
     * Read-only public view of the internal magicCard field.
     */
    val magicCardInfo: MagicCardStateModel? get() = magicCard

    fun getAvatarFrameInfo(): AvatarFrameModel? = avatarFrameInfo

    fun getBubbleInfo(): BubbleModel? = bubbleInfo

    fun getDecorateInfo(): DecorateModel? = decorateInfo

    fun isPremiumId(): Boolean = isPremiumId

    fun getUniqueIdLevelType(): UniqueIdLevelType = uniqueIdLevelType

    val isOfficial: Boolean get() {
        return this.userRole == PlatformRoleType.OFFICIAL
    }

    /**
     * The threshold comes from VipLevelConstants.minLevel() rather than a literal, unlike the two
     * privilege checks below.
     */
    fun isVip() = vipLevel >= VipLevelConstants.minLevel()

    fun hasRoomNotificationPrivilege(): Boolean {
        // The comparison is strict: vipLevel 3 returns false, and 4 returns true.
        return vipLevel > 3
    }

    fun hasGiftRunwayPrivilege(): Boolean {
        // The comparison is inclusive: vipLevel 6 returns false, and 7 returns true.
        return vipLevel >= 7
    }

    /**
     * Any field added, removed or reordered here must be mirrored in createFromParcel, or every
     * later read shifts and misparses.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nickname)
        parcel.writeString(sex.name)
        parcel.writeString(avatarUrl)
        parcel.writeLong(level)
        parcel.writeString(roomRole.name)
        parcel.writeString(userRole.name)
        parcel.writeString(managerRole.name)
        parcel.writeLong(vipLevel)
        parcel.writeInt(avatarSkinId)
        parcel.writeString(region.name)
        parcel.writeString(showId)
        parcel.writeInt(dailyContributeRanking)
        parcel.writeInt(weeklyContributeRanking)
        parcel.writeInt(appId)
        parcel.writeString(appUserId)
        parcel.writeInt(memberLevel)
        // The presence flag is written first: 0 alone for null, or 1 followed by the model's own
        // fields.
        if (avatarFrameInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avatarFrameInfo!!.writeToParcel(parcel, flags)
        }
        if (bubbleInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bubbleInfo!!.writeToParcel(parcel, flags)
        }
        // The flag is written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isPremiumId) 1 else 0)
        if (decorateInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            decorateInfo!!.writeToParcel(parcel, flags)
        }
        // The count precedes the elements so the reader knows how many medals to read.
        parcel.writeInt(userMedal.size)
        for (medal in userMedal) {
            medal.writeToParcel(parcel, flags)
        }
        // The enum is stored by name and decoded with valueOf, so the reader must see the same set
        // of constant names.
        parcel.writeString(uniqueIdLevelType.name)
        if (magicCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            magicCard!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }
}
