package com.common.support.majlis.core.engine.user

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.UserAccountStatusModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.data.request.UserInfoChangeModel
import com.common.support.majlis.core.data.request.UserInfoTotalModel
import com.common.support.majlis.core.data.request.UserPrivacyModel
import com.common.support.majlis.core.data.request.UserRedDotInfoModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.bag.BagEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.store.StoreEngine
import com.common.support.majlis.core.engine.trade.TradeEngine
import com.common.support.majlis.core.engine.vip.VipEngine
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.UserRedDotType

import kotlinx.coroutines.flow.Flow

/**
 * The logged-in user: profile and its changes, privacy, account state, red dots, other users' profiles, and
 * the child engines of the user's chat, friends, wallet, VIP, recharge, store and bag.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
interface UserEngine : BaseEngine {

    fun getMyUserId(): Long

    fun getMyBasicInfo(): UserInfoBasicModel?

    fun getChildWalletEngine(): WalletEngine

    fun getChildChatEngine(): ChatEngine

    fun getChildFriendEngine(): FriendEngine

    fun getChildVipEngine(): VipEngine

    val myUserId: Long @JvmName("myUserIdValue") get() = getMyUserId()

    val myBasicInfo: UserInfoBasicModel? @JvmName("myBasicInfoValue") get() = getMyBasicInfo()

    val childWalletEngine: WalletEngine @JvmName("childWalletEngineValue") get() = getChildWalletEngine()

    val childChatEngine: ChatEngine @JvmName("childChatEngineValue") get() = getChildChatEngine()

    val childFriendEngine: FriendEngine @JvmName("childFriendEngineValue") get() = getChildFriendEngine()

    val childVipEngine: VipEngine @JvmName("childVipEngineValue") get() = getChildVipEngine()

    val childStoreEngine: StoreEngine

    val childBagEngine: BagEngine

    /** A recharge engine for the screen that pays ([situation]); it ends with the user. */
    fun getChildTradeEngine(situation: PaySituationType): TradeEngine

    // ---------------------------------------------------------------- my profile

    /** The profile and the relation card of the user last read by [queryUserInfo] for the user's own id. */
    fun getMyTotalInfo(): UserInfoTotalModel?

    suspend fun requestMyInfo(): Response<UserInfoBasicModel>

    /** Reads the profile again when [force] or when it was never read. */
    suspend fun queryMyInfo(force: Boolean): Response<UserInfoBasicModel>

    /** Changes of the user's profile made here or pushed by the server. */
    fun userInfoChangeFlow(): Flow<UserInfoChangeModel>

    val modifyNameNum: Int

    fun canModifyName(): Boolean

    suspend fun modifyUserName(name: String): Response<Unit>

    suspend fun modifyUserAvatar(avatarUrl: String): Response<Unit>

    suspend fun requestModifyUserNameAndAvatar(name: String, avatarUrl: String): Response<Unit>

    suspend fun modifyUserSex(sex: SexType): Response<Unit>

    suspend fun modifyUserCountry(countryId: Int): Response<Unit>

    suspend fun modifyUserBio(bio: String): Response<Unit>

    suspend fun modifyUserBirthday(day: Int, month: Int): Response<Unit>

    suspend fun modifyUserLanguage(languageCode: String): Response<Unit>

    /** Tells the server the SDK's language, without waiting. */
    fun syncUserLanguage(languageCode: String)

    /** Remembers the picked local image [localUri] of the uploaded avatar [serverUrl], shown until it loads. */
    fun storageUserImageUri(serverUrl: String, localUri: String)

    fun getLocalUserImageUri(serverUrl: String): String?

    fun wearAvatarFrameFlow(): Flow<AvatarFrameModel>

    fun unwearAvatarFrameFlow(): Flow<Unit>

    fun wearBubbleFlow(): Flow<BubbleModel>

    fun unwearBubbleFlow(): Flow<Unit>

    // ---------------------------------------------------------------- privacy and account

    suspend fun queryMyPrivacyInfo(): Response<UserPrivacyModel>

    suspend fun queryUserPrivacyInfo(userId: Long): Response<UserPrivacyModel>

    suspend fun updatePrivacySettingNotFollowStatus(notFollow: Boolean): Response<Unit>

    suspend fun updatePrivacySettingHideBirthdayStatus(hideBirthday: Boolean): Response<Unit>

    suspend fun updatePrivacySettingBlockFriendRequestStatus(blockFriendRequest: Boolean): Response<Unit>

    /** Marks the current privacy policy as seen by the user. */
    suspend fun requestUserUpdatePrivacy(): Response<Unit>

    suspend fun requestCleanNewUserRoleWindow(userId: Long): Response<Unit>

    suspend fun requestMyAccountStatus(): Response<UserAccountStatusModel>

    /** Emits when the server says the user's account was deleted. */
    fun myAccountDeletedFlowImpl(): Flow<Unit>

    // ---------------------------------------------------------------- red dots

    val myRedDotInfo: UserRedDotInfoModel?

    suspend fun requestMyRedDotInfo(): Response<UserRedDotInfoModel>

    suspend fun requestClickRedDot(type: UserRedDotType): Response<Unit>

    fun customServiceDotFlow(): Flow<Boolean>

    fun medalNewDotFlow(): Flow<Boolean>

    // ---------------------------------------------------------------- other users

    /** A user's profile; with [refreshStoredFriend] the stored copy of that user is brought up to date too. */
    suspend fun queryUserInfo(userId: Long, refreshStoredFriend: Boolean = false): Response<UserInfoTotalModel>

    suspend fun requestUserOnlineStatus(userId: Long): Response<Boolean>

    /** The room the user is in now, 0 when none. */
    suspend fun requestUserOnlineRoom(userId: Long): Response<Long>
}
