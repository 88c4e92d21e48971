/*
 * RoomUserBean holds one user's live state inside a room. The secondary constructor builds it from
 * a long-link UserModel message. Other code reads the state through public getters, since most
 * properties are internal or private, and changes it through a few update methods.
 * convertToTinyEntity and modify move the profile-style fields to and from a RoomUserTinyModel.
 * The VIP privilege checks are all derived from vipLevel.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.core.data.notification.GameUserInfoModel
import com.common.support.majlis.core.data.notification.MagicCardStateModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import com.common.support.majlis.core.type.ManagerRoleType
import com.common.support.majlis.core.type.PlatformRoleType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.utils.mapToGameInfoModel

/**
 * Only id, priority and countryCode are vals; the rest change in place. Being a data class,
 * equals, hashCode and copy cover every constructor property, so two beans for the same id differ
 * as soon as, for example, micNum or isSilenceByMe differ.
 */
data class RoomUserBean(
    /** 用户id */
    val id: Long,
    /** 用户昵称 */
    internal var nickname: String,
    /** 用户性别 */
    internal var sex: SexType,
    /** 用户头像, 值为空时显示默认头像 */
    internal var avatarUrl: String,
    /** 用户等级 */
    internal var level: Long,
    /** 房间角色 */
    internal var roomRole: RoomRoleType,
    /** 在麦上 */
    internal var isOnMic: Boolean,
    /** 麦位号 -1表示无麦 */
    internal var micNum: Int,
    /** 在房间里的排序优先级 */
    val priority: Long,
    /** 用户身份 */
    private var userRole: PlatformRoleType,
    /** 房管身份 */
    private var managerRole: ManagerRoleType,
    /** 用户vip等级 */
    internal var vipLevel: Long,
    /** 是否被禁言 */
    internal var isForbidden: Boolean,
    /** 头像边框 id */
    private var avatarSkinId: Int,
    /** 语种 */
    private var region: RegionType,
    /** 国家码 */
    private val countryCode: String,
    /** showId */
    internal var showId: String,
    /** 日贡献榜排名 */
    internal var dailyContributeRanking: Int,
    /** 周贡献排名 */
    internal var weeklyContributeRanking: Int,
    /** 应用 id */
    private var appId: Int,
    /** 第三方应用的 用户uid */
    private var appUserId: String,
    /** 会员等级 */
    internal var memberLevel: Int,
    /** 自己是否禁言了这个人 */
    internal var isSilenceByMe: Boolean = false,
    /** 用户头像边框信息 */
    internal var avatarFrameInfo: AvatarFrameModel? = null,
    /** 聊天气泡信息 */
    internal var bubbleInfo: BubbleModel? = null,
    /** 特殊ID */
    internal var isPremiumId: Boolean = false,
    /** 装扮信息 */
    internal var decorateInfo: DecorateModel? = null,
    /** 佩戴的勋章 */
    internal var userMedal: List<UserInfoMedalWearModel> = emptyList(),
    /** 游戏相关用户信息 */
    internal var gameInfoModel: GameUserInfoModel? = null,
    /** 唯一Id级别 */
    internal var uniqueIdLevelType: UniqueIdLevelType,
    /** 魔法卡 */
    internal var magicCard: MagicCardStateModel? = null
) {
    /**
     * Nullable proto strings (name, headPhoto, countryCode, prettyId, appUserId) fall back to "",
     * and sub-messages are wrapped only when their has*() check is true, otherwise null. hasMic
     * feeds two fields: hasMic = -1 gives isOnMic false and micNum -1 (INVALID_MIC_NUM), while
     * hasMic = 0 gives isOnMic true on seat 0. A null medal list becomes an empty list.
     * isSilenceByMe keeps its default false, because the message carries no such value.
     */
    constructor(userEntity: LongLinkUserProto.UserModel) : this(
        id = userEntity.userId,
        nickname = userEntity.name ?: "",
        sex = TypeConstructor.createSexType(userEntity.sex),
        avatarUrl = userEntity.headPhoto ?: "",
        level = userEntity.level,
        roomRole = TypeConstructor.createRoomRoleType(userEntity.userRole),
        isOnMic = userEntity.hasMic >= 0,//-1时未上麦
        micNum = userEntity.hasMic,
        priority = userEntity.priority,
        userRole = TypeConstructor.createUserRoleType(userEntity.sysRole),
        managerRole = TypeConstructor.createManagerRoleType(userEntity.manageRole),
        vipLevel = userEntity.royalLevel,
        isForbidden = userEntity.silenced,
        avatarSkinId = userEntity.headStyle,
        region = TypeConstructor.createRegionType(userEntity.region),
        countryCode = userEntity.countryCode ?: "",
        showId = userEntity.prettyId ?: "",
        dailyContributeRanking = userEntity.contribRank,
        weeklyContributeRanking = userEntity.weekContribRank,
        appId = userEntity.appId,
        appUserId = userEntity.appUserId ?: "",
        memberLevel = userEntity.memberLevel,
        avatarFrameInfo = if (userEntity.hasAvatarFrameInfo()) AvatarFrameModel(userEntity.avatarFrameInfo) else null,
        bubbleInfo = if (userEntity.hasBubbleInfo()) BubbleModel(userEntity.bubbleInfo) else null,
        isPremiumId = userEntity.isSpecial,
        decorateInfo = if (userEntity.hasProfileInfo()) DecorateModel(userEntity.profileInfo) else null,
        userMedal = userEntity.userWearMedalList?.map { UserInfoMedalWearModel(it) } ?: emptyList(),
        gameInfoModel = userEntity.moreInfo?.mapToGameInfoModel(),
        uniqueIdLevelType = TypeConstructor.createUniqueIdLevelType(userEntity.prettyLevel),
        magicCard = if (userEntity.hasUserHeadWearCard()) MagicCardStateModel(userEntity.userHeadWearCard) else null
    )

    /**
     * Copies the profile fields but leaves out isOnMic, micNum, priority, isForbidden,
     * countryCode, isSilenceByMe, gameInfoModel and magicCard. The nullable models and the medal
     * list are passed as the same references, not rebuilt.
     */
    fun convertToTinyEntity(): RoomUserTinyModel {
        return RoomUserTinyModel(
            id = id,
            nickname = nickname,
            sex = sex,
            avatarUrl = avatarUrl,
            level = level,
            roomRole = roomRole,
            userRole = userRole,
            managerRole = managerRole,
            vipLevel = vipLevel,
            avatarSkinId = avatarSkinId,
            region = region,
            showId = showId,
            dailyContributeRanking = dailyContributeRanking,
            weeklyContributeRanking = weeklyContributeRanking,
            appId = appId,
            appUserId = appUserId,
            memberLevel = memberLevel,
            avatarFrameInfo = avatarFrameInfo,
            bubbleInfo = bubbleInfo,
            isPremiumId = isPremiumId,
            decorateInfo = decorateInfo,
            userMedal = userMedal,
            uniqueIdLevelType = uniqueIdLevelType
        )
    }

    /**
     * Writes back exactly the fields that convertToTinyEntity fills, except id, so
     * modify(convertToTinyEntity()) leaves the bean as it was. Mic state, silence flags, country
     * code, game info and magic card are never touched here, so they must be updated by other
     * means.
     */
    internal fun modify(data: RoomUserTinyModel) {
        nickname = data.nickname
        sex = data.sex
        avatarUrl = data.avatarUrl
        level = data.level
        roomRole = data.roomRole
        userRole = data.userRole
        managerRole = data.managerRole
        vipLevel = data.vipLevel
        avatarSkinId = data.avatarSkinId
        region = data.region
        showId = data.showId
        dailyContributeRanking = data.dailyContributeRanking
        weeklyContributeRanking = data.weeklyContributeRanking
        appId = data.appId
        appUserId = data.appUserId
        memberLevel = data.memberLevel
        avatarFrameInfo = data.avatarFrameInfo
        bubbleInfo = data.bubbleInfo
        isPremiumId = data.isPremiumId
        decorateInfo = data.decorateInfo
        userMedal = data.userMedal
        uniqueIdLevelType = data.uniqueIdLevelType
    }

    /**
     * The getters below give read access to properties whose setters stay internal or private, so
     * callers can only change state through modify and the update methods.
     */
    fun getNickname(): String {
        return nickname
    }

    fun getSex(): SexType {
        return sex
    }

    fun getAvatarUrl(): String {
        return avatarUrl
    }

    fun getLevel(): Long {
        return level
    }

    fun getRoomRole(): RoomRoleType {
        return roomRole
    }

    fun getUserRole(): PlatformRoleType {
        return userRole
    }

    fun getManagerRole(): ManagerRoleType {
        return managerRole
    }

    fun getVipLevel(): Long {
        return vipLevel
    }

    fun getAvatarSkinId(): Int {
        return avatarSkinId
    }

    fun getRegion(): RegionType {
        return region
    }

    fun getShowId(): String {
        return showId
    }

    fun getAppId(): Int {
        return appId
    }

    fun getAppUserId(): String {
        return appUserId
    }

    fun getCountryCode(): String {
        return countryCode
    }

    fun isOnMic(): Boolean {
        return isOnMic
    }

    fun getMicNum(): Int {
        return micNum
    }

    fun isForbidden(): Boolean {
        return isForbidden
    }

    fun isSilenceByMe(): Boolean {
        return isSilenceByMe
    }

    fun getMemberLevel(): Int {
        return memberLevel
    }

    /**
     * The check is inclusive: a vipLevel equal to VipLevelConstants.minLevel() already counts as
     * VIP.
     */
    fun isVip(): Boolean {
        return vipLevel >= VipLevelConstants.minLevel()
    }

    fun getAvatarFrameInfo(): AvatarFrameModel? {
        return avatarFrameInfo
    }

    fun getMagicCard(): MagicCardStateModel? {
        return magicCard
    }

    fun getBubbleInfo(): BubbleModel? {
        return bubbleInfo
    }

    fun getDecorateInfo(): DecorateModel? {
        return decorateInfo
    }

    /**
     * 是否为官方账号
     */
    val isOfficial: Boolean get() {
        // This depends only on the platform role from sysRole, not on the room role.
        return userRole == PlatformRoleType.OFFICIAL
    }

    /**
     * 是否房间成员，不包含游客
     */
    fun isRoomMember(): Boolean {
        // Only these three room roles count, so any other RoomRoleType value, such as a guest,
        // returns false.
        return roomRole == RoomRoleType.MEMBER || roomRole == RoomRoleType.MANAGER || roomRole == RoomRoleType.OWNER
    }

    fun updateAvatarFrame(avatarFrame: AvatarFrameModel?) {
        // Stores the result of avatarFrame.copy() rather than the instance passed in, unlike
        // updateBubble, which keeps the reference it is given. Passing null clears the frame in
        // the same way as clearAvatarFrameInfo.
        this.avatarFrameInfo = avatarFrame?.copy()
    }

    fun updateBubble(bubble: BubbleModel?) {
        this.bubbleInfo = bubble
    }

    fun clearAvatarFrameInfo() {
        this.avatarFrameInfo = null
    }

    fun updateVip(level: Long, expireAtMillis: Long) {
        // Only vipLevel changes, so isVip and the three privilege checks below reflect the new
        // level on their next call.
        vipLevel = level
    }

    fun isPremiumId(): Boolean {
        return isPremiumId
    }

    fun getUniqueIdLevelType(): UniqueIdLevelType {
        return uniqueIdLevelType
    }

    /**
     * 是否允许更换聊天气泡
     */
    fun hasRoomChatBubblePrivilege(): Boolean {
        // Threshold is inclusive: levels 3 and up may change the chat bubble.
        return vipLevel >= 3
    }

    /**
     * 是否允许更换欢迎跑道
     */
    fun hasWelcomeRunwayPrivilege(): Boolean {
        // Inclusive at 4; with vipLevel 4, this and the bubble check are true while the theme
        // check below is still false.
        return vipLevel >= 4
    }

    /**
     * 是否允许更换房间主题
     */
    fun hasRoomThemePrivilege(): Boolean {
        // Strictly greater than 4, so the lowest level that passes is 5.
        return vipLevel > 4
    }

    fun getUserMedal(): List<UserInfoMedalWearModel> {
        return userMedal
    }

    /**
     * 更新会员等级
     */
    fun updateMemberLevel(memberLevel: Int) {
        // Changes only memberLevel and leaves vipLevel and the privilege checks alone.
        this.memberLevel = memberLevel
    }

    /**
     * INVALID_MIC_NUM matches the -1 that the proto constructor stores in micNum for a user who is
     * not on a mic seat.
     */
    companion object {
        // 未上麦, 此时麦位号无意义
        const val INVALID_MIC_NUM = -1
    }
}
