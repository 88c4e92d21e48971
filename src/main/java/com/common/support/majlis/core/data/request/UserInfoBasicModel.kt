/*
 * Holds one user's basic profile as a Parcelable data class. It is built from either of two
 * protobuf user views, or read back from a Parcel. Both protobuf constructors send raw ints
 * through TypeConstructor factories, turn a role of 1 into the official flag and turn VIP end
 * seconds into milliseconds. After construction, the update methods overwrite the mutable fields
 * in place, so every holder of the same instance sees the change. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order: enums are stored by name,
 * and each nullable nested model is preceded by a 0/1 presence int.
 */
package com.common.support.majlis.core.data.request

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.core.data.notification.GameUserInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.DayMonthType
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.PlatformRoleType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.utils.mapToGameInfoModel

/**
 * The var fields are the ones the update methods change; the val fields stay fixed once built.
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the mutable ones.
 */
data class UserInfoBasicModel(
    val id: Long,
    internal var name: String,
    internal var sex: SexType,
    internal var avatarUrl: String,
    val isOfficial: Boolean,

    private var region: RegionType,
    internal var countryId: Int,
    internal var avatarFrameInfo: AvatarFrameModel? = null,
    val showId: String,
    internal var vipLevel: Long,
    public val expireTimeInMillis: Long,
    val isPremiumId: Boolean,
    private var birthDay: Int,
    private var birthMonth: Int,
    internal var bio: String,
    val level: Long, // 等级
    val levelMaxExp: Long, // 最大阈值
    val levelCurrentExp: Long, // 当前阈值
    val role: PlatformRoleType,
    internal val modifyNameNum: Int,
    internal var birthdayIsHidden: Boolean,
    val isColorful: Boolean,
    val haveViewBigAvatar: Boolean,
    val canDynamicAvatar: Boolean,
    internal var canFollowIntoRoom: Boolean,
    internal var language: LanguageType,
    private var frozenBalanceStatus: FrozenBalanceType,
    val decorateInfo: DecorateModel? = null,
    private val countryName: String,
    val userMedal: UserInfoMedalModel?,
    private var bubbleModel: BubbleModel?,
    val deletedType: UserDeletedType,
    val isFullLevel: Boolean,
    internal var gameInfoModel: GameUserInfoModel? = null,
    /** 靓号等级 **/
    var uniqueIdLevelType: UniqueIdLevelType = UniqueIdLevelType.NONE,
) : Parcelable {

    /**
     * Maps a room-service user view. Null strings become "". The same role int drives both
     * isOfficial (true only when it equals 1) and role. vipEndUnix is scaled to milliseconds, for
     * example 1700000000 becomes 1700000000000. Each nested model is built only when its has...()
     * check reports the field present, otherwise it is null. A null more gives a null
     * gameInfoModel.
     */
    constructor(data: HttpRoomProto.UserView) : this(
        data.userId,
        data.name ?: "",
        TypeConstructor.createSexType(data.sex),
        data.avatar ?: "",
        data.role == 1,
        TypeConstructor.createRegionType(data.region),
        data.countryId,
        if (data.hasAvatarFrame()) AvatarFrameModel(data.avatarFrame) else null,
        data.prettyId ?: "",
        data.vipLevel,
        data.vipEndUnix * 1000,
        data.isSpecial,
        data.birthDay,
        data.birthMonth,
        data.introduction ?: "",
        data.level,
        data.levelMaxExp,
        data.levelCurrentExp,
        TypeConstructor.createUserRoleType(data.role),
        data.modifyNameNum,
        data.birthdayIsHidden,
        data.isColorful,
        data.haveViewBigAvatar,
        data.canDynamicAvatar,
        data.canFollowIntoRoom,
        TypeConstructor.createLanguageType(data.language),
        TypeConstructor.createFrozenBalanceType(data.frozenStatus),
        if (data.hasProfileInfo()) DecorateModel(data.profileInfo) else null,
        data.countryName ?: "",
        if (data.hasUserMedal()) UserInfoMedalModel(data.userMedal) else null,
        if (data.hasBubbleInfo()) BubbleModel(data.bubbleInfo) else null,
        TypeConstructor.createUserDeletedType(data.deleted),
        data.isFullLevel == 1,
        data.more?.mapToGameInfoModel(),
        uniqueIdLevelType = TypeConstructor.createUniqueIdLevelType(data.prettyLevel)
    )

    /**
     * Same mapping for the common API view, with these differences: deletedType is fixed to
     * UNKNOWN and isFullLevel to false. gameInfoModel and uniqueIdLevelType fall back to their
     * defaults, null and NONE.
     */
    constructor(data: HttpApiCommonProto.UserView) : this(
        data.userId,
        data.name ?: "",
        TypeConstructor.createSexType(data.sex),
        data.avatar ?: "",
        data.role == 1,
        TypeConstructor.createRegionType(data.region),
        data.countryId,
        if (data.hasAvatarFrame()) AvatarFrameModel(data.avatarFrame) else null,
        data.prettyId ?: "",
        data.vipLevel,
        data.vipEndUnix * 1000,
        data.isSpecial,
        data.birthDay,
        data.birthMonth,
        data.introduction ?: "",
        data.level,
        data.levelMaxExp,
        data.levelCurrentExp,
        TypeConstructor.createUserRoleType(data.role),
        data.modifyNameNum,
        data.birthdayIsHidden,
        data.isColorful,
        data.haveViewBigAvatar,
        data.canDynamicAvatar,
        data.canFollowIntoRoom,
        TypeConstructor.createLanguageType(data.language),
        TypeConstructor.createFrozenBalanceType(data.frozenStatus),
        if (data.hasProfileInfo()) DecorateModel(data.profileInfo) else null,
        data.countryName ?: "",
        if (data.hasUserMedal()) UserInfoMedalModel(data.userMedal) else null,
        if (data.hasBubbleInfo()) BubbleModel(data.bubbleInfo) else null,
        UserDeletedType.UNKNOWN,
        false
    )

    /**
     * Copies only these eight profile fields from the change model. Region, the birthday-hidden
     * flag, VIP level, frame and bubble are left as they were and change only through the
     * single-field updaters below.
     */
    fun updateUserInfo(userInfoChangeModel: UserInfoChangeModel) {
        name = userInfoChangeModel.name
        sex = userInfoChangeModel.sex
        avatarUrl = userInfoChangeModel.avatarUrl
        countryId = userInfoChangeModel.countryId
        birthDay = userInfoChangeModel.birthDay
        birthMonth = userInfoChangeModel.birthMonth
        bio = userInfoChangeModel.bio
        language = userInfoChangeModel.language
    }

    /**
     * Each updater mutates this instance in place. Since equals and hashCode depend on these
     * fields, an instance stored in a hash-based collection before the call may no longer match
     * its old hash afterwards.
     */
    fun updateUserBirthdayIsHidden(birthdayIsHidden: Boolean) {
        this.birthdayIsHidden = birthdayIsHidden
    }

    fun updateUserCanFollowIntoRoom(canFollowIntoRoom: Boolean) {
        this.canFollowIntoRoom = canFollowIntoRoom
    }

    fun updateUserFrozenBalanceStatus(frozenStatus: FrozenBalanceType) {
        this.frozenBalanceStatus = frozenStatus
    }

    fun updateUserRegionType(regionType: RegionType) {
        region = regionType
    }

    fun updateVipLevel(vipLevel: Long) {
        this.vipLevel = vipLevel
    }

    /**
     * Passing null removes the frame; writeToParcel then writes a 0 marker in place of the model.
     */
    fun updateAvatarFrameInfo(avatarFrameInfo: AvatarFrameModel?) {
        this.avatarFrameInfo = avatarFrameInfo
    }

    fun updateBubbleInfo(bubbleModel: BubbleModel?) {
        this.bubbleModel = bubbleModel
    }

    /**
     * Explicit getters for the private and internal fields. On the JVM, internal property
     * accessors get mangled names, so these functions do not clash with them.
     */
    fun getName() = name

    fun getSex() = sex

    fun getAvatarUrl() = avatarUrl

    fun getCountryId() = countryId

    /**
     * Computed on every read. It asks the user engine for a locally stored copy of the avatar and
     * falls back to the remote avatarUrl when that lookup returns null.
     */
    val avatarUrlIfLocalExist: String get() {
        val imageFileUri = MajlisCoreEngine.getUserEngine().getLocalUserImageUri(avatarUrl)
        return imageFileUri ?: avatarUrl
    }

    fun getRegionType() = region

    fun getAvatarFrameInfo() = avatarFrameInfo

    fun getVipLevel() = vipLevel

    fun getBirthDay() = birthDay

    /**
     * A day or month of 0 counts as not set and yields "". Otherwise day 5 with month 3 gives "5 "
     * followed by the name DayMonthType returns for month 3. It does not check birthdayIsHidden;
     * callers decide whether to show the result.
     */
    fun getShowBirthday(context: Context): String {
        return if (birthDay == 0 || birthMonth == 0) {
            ""
        } else {
            "$birthDay ${DayMonthType.getMonthShowName(context, birthMonth)}"
        }
    }

    fun getBirthMonth() = birthMonth

    fun getLanguage() = language

    fun getFrozenBalanceStatus() = frozenBalanceStatus

    fun getBio() = bio

    fun getBirthdayIsHidden() = birthdayIsHidden

    fun getCanFollowIntoRoom() = canFollowIntoRoom

    fun getCountryName() = countryName

    fun getBubbleInfo() = bubbleModel

    /**
     * Returns 0 because nothing written here is a file descriptor or other special Parcelable
     * content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is a contract with createFromParcel. Adding, removing or moving a field
     * on only one side shifts every later read and corrupts the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(sex.name)
        parcel.writeString(avatarUrl)
        // Booleans travel as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isOfficial) 1 else 0)

        // Enums are stored by name and read back with valueOf, which throws
        // IllegalArgumentException if the name is not a constant of the reader's enum.
        parcel.writeString(region.name)
        parcel.writeInt(countryId)
        // Nullable nested models are written as a 0 marker when absent, or as a 1 marker followed
        // by the model's own parcel data. The reader checks the same marker before calling that
        // model's CREATOR.
        if (avatarFrameInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because avatarFrameInfo is a var, so Kotlin will not smart-cast it
            // after the null check. decorateInfo and userMedal are vals and need no !!.
            avatarFrameInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(showId)
        parcel.writeLong(vipLevel)
        parcel.writeLong(expireTimeInMillis)
        parcel.writeInt(if (isPremiumId) 1 else 0)

        parcel.writeInt(birthDay)
        parcel.writeInt(birthMonth)
        parcel.writeString(bio)
        parcel.writeLong(level)
        parcel.writeLong(levelMaxExp)
        parcel.writeLong(levelCurrentExp)
        parcel.writeString(role.name)
        parcel.writeInt(modifyNameNum)
        parcel.writeInt(if (birthdayIsHidden) 1 else 0)
        parcel.writeInt(if (isColorful) 1 else 0)
        parcel.writeInt(if (haveViewBigAvatar) 1 else 0)
        parcel.writeInt(if (canDynamicAvatar) 1 else 0)
        parcel.writeInt(if (canFollowIntoRoom) 1 else 0)
        parcel.writeString(language.name)
        parcel.writeString(frozenBalanceStatus.name)
        if (decorateInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            decorateInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(countryName)
        if (userMedal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userMedal.writeToParcel(parcel, flags)
        }
        if (bubbleModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bubbleModel!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(deletedType.name)
        parcel.writeInt(if (isFullLevel) 1 else 0)
        if (gameInfoModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gameInfoModel!!.writeToParcel(parcel, flags)
        }
        // This is the last field written, so a new field appended here must also be read last in
        // createFromParcel.
        parcel.writeString(uniqueIdLevelType.name)
    }

    /**
     * Wraps this user in a FriendModel that is built from the whole instance.
     */
    fun createFriendEntity(): FriendModel {
        return FriendModel(this)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoBasicModel> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so these reads run in
         * the same order as writeToParcel, not in constructor-parameter order. Each readString()!!
         * relies on the writer never writing null for these non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoBasicModel {
            return UserInfoBasicModel(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                sex = SexType.valueOf(parcel.readString()!!),
                avatarUrl = parcel.readString()!!,
                isOfficial = parcel.readInt() != 0,
                region = RegionType.valueOf(parcel.readString()!!),
                countryId = parcel.readInt(),
                avatarFrameInfo = if (parcel.readInt() == 0) null else AvatarFrameModel.CREATOR.createFromParcel(parcel),
                showId = parcel.readString()!!,
                vipLevel = parcel.readLong(),
                expireTimeInMillis = parcel.readLong(),
                isPremiumId = parcel.readInt() != 0,
                birthDay = parcel.readInt(),
                birthMonth = parcel.readInt(),
                bio = parcel.readString()!!,
                level = parcel.readLong(),
                levelMaxExp = parcel.readLong(),
                levelCurrentExp = parcel.readLong(),
                role = PlatformRoleType.valueOf(parcel.readString()!!),
                modifyNameNum = parcel.readInt(),
                birthdayIsHidden = parcel.readInt() != 0,
                isColorful = parcel.readInt() != 0,
                haveViewBigAvatar = parcel.readInt() != 0,
                canDynamicAvatar = parcel.readInt() != 0,
                canFollowIntoRoom = parcel.readInt() != 0,
                language = LanguageType.valueOf(parcel.readString()!!),
                frozenBalanceStatus = FrozenBalanceType.valueOf(parcel.readString()!!),
                decorateInfo = if (parcel.readInt() == 0) null else DecorateModel.CREATOR.createFromParcel(parcel),
                countryName = parcel.readString()!!,
                userMedal = if (parcel.readInt() == 0) null else UserInfoMedalModel.CREATOR.createFromParcel(parcel),
                bubbleModel = if (parcel.readInt() == 0) null else BubbleModel.CREATOR.createFromParcel(parcel),
                deletedType = UserDeletedType.valueOf(parcel.readString()!!),
                isFullLevel = parcel.readInt() != 0,
                gameInfoModel = if (parcel.readInt() == 0) null else GameUserInfoModel.CREATOR.createFromParcel(parcel),
                uniqueIdLevelType = UniqueIdLevelType.valueOf(parcel.readString()!!),
            )
        }

        /**
         * Creates the typed array Android uses when a Parcel holds an array of these models; every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<UserInfoBasicModel?> {
            return arrayOfNulls(size)
        }
    }
}
