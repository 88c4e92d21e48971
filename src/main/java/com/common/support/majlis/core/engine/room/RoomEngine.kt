package com.common.support.majlis.core.engine.room

import com.common.support.majlis.core.data.bean.RoomInfoBean
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.data.notification.NewUserRewardModel
import com.common.support.majlis.core.data.notification.RoomActivityStatusModel
import com.common.support.majlis.core.data.notification.RoomInfoChangeModel
import com.common.support.majlis.core.data.notification.UserLoginRoomModel
import com.common.support.majlis.core.data.notification.UserLogoutRoomModel
import com.common.support.majlis.core.data.notification.WearPropModel
import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.core.data.request.FruitPartyModel
import com.common.support.majlis.core.data.request.RoomBackgroundModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.data.request.RoomTypeModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.avatarframe.AvatarFrameEngine
import com.common.support.majlis.core.engine.contribute.ContributeEngine
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.member.MemberEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.mic.MicEngine
import com.common.support.majlis.core.engine.micemoji.MicEmojiEngine
import com.common.support.majlis.core.engine.msg.MsgEngine
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.core.engine.passport.PassTaskEngine
import com.common.support.majlis.core.engine.profile.ProfileEngine
import com.common.support.majlis.core.engine.recreation.RecreationEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.roomuser.RoomUserEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.core.type.RoomType

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

import unnamed.MagicCardEngine

/**
 * Room engine is do something at room, this is main engine.
 * It also refer to some to do-somethings to other engine,
 * like: mic engine, user engine, message engine and so on
 */
interface RoomEngine : BaseEngine {

    companion object {
        /** The engine of the room the user is in (created by the login to the room). */
        operator fun invoke(): RoomEngine = MajlisCoreEngine.requireRoomEngine()
    }

    /**
     * The basic information of room
     */
    val roomInfo: RoomInfoBean

    /**
     * Child engine's work in room
     */
    val childAvatarFrameEngine: AvatarFrameEngine
    /**
     * Like the avatar frame engine above, these child engines are read-only properties. An
     * interface val only promises a getter, so nothing here guarantees that two reads return the
     * same instance.
     */
    val childMicEmojiEngine: MicEmojiEngine
    val childContributeEngine: ContributeEngine
    val childGiftEngine: GiftEngine
    /**
     * Unlike the other child engines, this type is imported from the unnamed package rather than
     * from a subpackage of core.engine.
     */
    val childMagicCardEngine: MagicCardEngine
    val childMemberEngine: MemberEngine
    val childMemberGroupEngine: MemberGroupEngine
    val childMicEngine: MicEngine
    val childOnlineEngine: OnlineEngine
    val childPassTaskEngine: PassTaskEngine
    val childRecreationEngine: RecreationEngine
    val childRoleEngine: RoleEngine
    val childMsgEngine: MsgEngine
    val childMusicEngine: MusicEngine
    val childUserEngine: RoomUserEngine

    /**
     * The profile engine is obtained through a function, not a val like the children above. The
     * interface does not promise that repeated calls share one instance, so a caller that needs
     * the same engine across uses has to keep the returned reference.
     */
    fun createChildProfileEngine(): ProfileEngine

    /**
     * Request to renew channel key
     */
    suspend fun renewChannelKey(): Response<String?>

    /**
     * Request to get room types
     */
    suspend fun requestRoomTypes(): Response<List<RoomTypeModel>?>

    /**
     * Request to get all activity info
     */
    suspend fun requestActivities(): Response<List<ActivityModel>?>

    /**
     * Request to get fruit party
     */
    suspend fun requestFruitParty(): Response<FruitPartyModel?>

    /**
     * Request to get background of room
     */
    suspend fun requestBackgrounds(): Response<List<RoomBackgroundModel>?>

    /**
     * Request to get room salary value
     */
    suspend fun requestSalaryValue(): Response<Long?>

    /**
     * Request to share room to game
     */
    suspend fun requestShareRoomToGame(content: String): Response<Unit>

    /**
     * Receive user login room
     */
    fun userLoginRoomFlow(): Flow<UserLoginRoomModel>

    /**
     * Receive user logout room
     */
    fun userLogoutRoomFlow(): Flow<UserLogoutRoomModel>

    /**
     * Receive wear prop in room
     */
    fun wearPropFlow(): Flow<WearPropModel>

    /**
     * Receive to get new user reward
     */
    fun newUserRewardFlow(): Flow<NewUserRewardModel>

    /**
     * Receive room activity status
     */
    fun roomActivityStatusFlow(): Flow<RoomActivityStatusModel>

    /**
     * Receive room basic information changes
     */
    fun roomInfoChangeFlow(): Flow<RoomInfoChangeModel>

    /**
     * Receive to kick out room
     */
    fun kickOutRoomFlow(): Flow<KickOutRoomModel>

    /**
     * Get room salary value
     */
    fun roomSalaryValue(): Long

    /**
     * Receive to get room salary value
     */
    fun roomSalaryValueFlow(): Flow<Long>

    /**
     * Update room's information
     */
    fun updateRoomInfo(roomProfileModel: RoomProfileModel)

    /**
     * Update room's image url
     */
    suspend fun updateRoomImage(imageUrl: String): Response<Unit>

    /**
     * Update room's name
     */
    suspend fun updateRoomName(name: String): Response<Unit>

    /**
     * Update room's announcement
     */
    suspend fun updateRoomAnnouncement(notice: String): Response<Unit>

    suspend fun updateRoomNotice(notice: String): Response<Unit> = updateRoomAnnouncement(notice)

    /**
     * update lock mic permission for admin
     */
    suspend fun updateAdminPermissionLockMic(canLock: Boolean): Response<Unit>

    /**
     * update set background permission for admin
     */
    suspend fun updateAdminPermissionSetBackground(canSet: Boolean): Response<Unit>

    /**
     * update set lucky number permission for admin
     */
    suspend fun updateAdminPermissionSetLuckyNumber(canSet: Boolean): Response<Unit>

    /**
     * update set time count permission for admin
     */
    suspend fun updateAdminPermissionSetTimeCount(canSet: Boolean): Response<Unit>

    /**
     * update set lucky draw permission for admin
     */
    suspend fun updateAdminPermissionSetLuckyDraw(canSet: Boolean): Response<Unit>

    /**
     * Request to upgrade room and return the upgraded type
     */
    suspend fun upgradeRoom(roomType: RoomType): Response<RoomType?>

    /**
     * Update room's background
     */
    suspend fun updateRoomBackground(backgroundModel: RoomBackgroundModel): Response<Unit>

    /**
     * Request to update room's dues
     */
    suspend fun updateRoomDues(dues: Int): Response<Unit>

    /**
     * Request to update room mic's quantity
     */
    suspend fun updateRoomMicQuantity(quantity: Int): Response<Unit>

    /**
     * Request to update room mic's rule
     */
    suspend fun updateRoomMicRule(isAllCanOnMic: Boolean): Response<Unit>

    /**
     * check out room setting is modifiable
     */
    suspend fun isRoomSettingModifiable(modifyType: RoomSettingIsModifiableType): Response<Unit>

    /**
     * Receive room deleted
     */
    fun roomDeletedFlow(): Flow<Long>

    /**
     * Receive exit room
     */
    fun exitRoomFlow(): Flow<String>

    /**
     * Request to kick out room
     */
    suspend fun kickOutRoom(targetUser: RoomUserTinyModel): Response<Unit>

    /**
     * store room image url uri
     */
    fun storageRoomImageUri(url: String, uri: String)
}
