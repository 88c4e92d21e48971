/*
 * Holds the logged-in user's state for one userId: the basic profile, the full profile with
 * relation card, the red-dot info and the local avatar image URIs, plus lazily built child
 * engines. The wallet, VIP and store engines read the profile through lambdas, so they always see
 * the current cached copy. Construction starts coroutines that fetch the profile, apply pushed
 * profile changes, track frozen balance status and follow medal red-dot pushes. Profile edits go
 * through modify, which on success builds a full change and sends it through onInfoChanged, the
 * same path that server pushes take. The cached profiles are set only by queryUserInfo, and only
 * for the user's own id.
 */
package com.common.support.majlis.core.engine.user

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.UserRedDotNotifyInfoModel
import com.common.support.majlis.core.data.request.PrivacyUpdateModel
import com.common.support.majlis.core.data.request.UserAccountStatusModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.data.request.UserInfoChangeModel
import com.common.support.majlis.core.data.request.UserInfoTotalModel
import com.common.support.majlis.core.data.request.UserPrivacyModel
import com.common.support.majlis.core.data.request.UserRedDotInfoModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.bag.BagEngine
import com.common.support.majlis.core.engine.bag.BagEngineImpl
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.chat.ChatEngineImpl
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.friend.FriendEngineImpl
import com.common.support.majlis.core.engine.friend.repo.FriendDaoRepo
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.store.StoreEngine
import com.common.support.majlis.core.engine.store.StoreEngineImpl
import com.common.support.majlis.core.engine.trade.TradeEngine
import com.common.support.majlis.core.engine.trade.TradeEngineImpl
import com.common.support.majlis.core.engine.vip.VipEngine
import com.common.support.majlis.core.engine.vip.VipEngineImpl
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.core.engine.wallet.WalletEngineImpl
import com.common.support.majlis.core.engine.wallet.frozenStatusChangeFlow
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationLocalRequestId
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.core.type.UserRedDotType

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class UserEngineImpl(
    private val userId: Long,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), UserEngine {

    /**
     * The older API; in this class it is used only for the online room lookup, and every other
     * request goes through newHttpApi.
     */
    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /**
     * Null until the first successful fetch of the own profile. Before then, edits are still sent
     * to the server but are not applied locally.
     */
    @Volatile private var myInfo: UserInfoBasicModel? = null
    /**
     * Replaced as a whole on each successful fetch of the own profile; the block-friend-request
     * setting patches it in place.
     */
    @Volatile private var myTotalInfo: UserInfoTotalModel? = null
    /**
     * Set by requestMyRedDotInfo; requestClickRedDot only clears its medal flag.
     */
    @Volatile private var redDotInfo: UserRedDotInfoModel? = null
    /**
     * Has no replay, so a collector only gets changes that happen after it starts. The buffer of 8
     * lets emit go on without waiting for slow collectors until 8 changes are queued.
     */
    private val infoChangeFlow = MutableSharedFlow<UserInfoChangeModel>(extraBufferCapacity = 8)
    /**
     * Replay of 1 keeps the deleted signal for collectors that start after it was emitted.
     */
    private val accountDeletedFlow = MutableSharedFlow<Unit>(replay = 1)
    /**
     * Both dots start false and change only through requestMyRedDotInfo, medal pushes or a medal
     * click.
     */
    private val customServiceDot = MutableStateFlow(false)
    private val medalNewDot = MutableStateFlow(false)
    private val localImageUris = ConcurrentHashMap<String, String>()

    /**
     * The lambda is read when the wallet asks, so it sees null before the first profile fetch and
     * the latest copy after it.
     */
    private val walletEngine: WalletEngine by lazy { WalletEngineImpl(userId, { myInfo?.getFrozenBalanceStatus() }, this) }
    /**
     * Building the chat engine also builds the wallet engine, because the wallet is passed in.
     */
    private val chatEngine: ChatEngine by lazy { ChatEngineImpl(userId, walletEngine, this) }
    private val friendEngine: FriendEngine by lazy { FriendEngineImpl(userId, this) }
    private val vipEngine: VipEngine by lazy { VipEngineImpl(userId, { myInfo }, this) }
    override val childStoreEngine: StoreEngine by lazy { StoreEngineImpl({ myInfo }, this) }
    override val childBagEngine: BagEngine by lazy { BagEngineImpl(this) }

    /**
     * Each block runs in its own coroutine, so the initial fetch and the three subscriptions start
     * without waiting for one another.
     */
    init {
        // Fills myInfo and myTotalInfo through queryUserInfo; the result is not otherwise used.
        launchCoroutine { requestMyInfo() }
        launchCoroutine {
            // Payloads that parse to null are dropped by filterNotNull. The rest go through
            // onInfoChanged, just like local edits.
            NotificationPublisher.subscribe(NotificationCode.USER_INFO_CHANGE) {
                LongLinkClientProto.NotifyUserInfoChange.parseFrom(it)
            }.filterNotNull().collect { onInfoChanged(UserInfoChangeModel(it)) }
        }
        // The new status is applied only if the profile is already cached; a change that arrives
        // before the first fetch is not kept.
        launchCoroutine { frozenStatusChangeFlow(userId).collect { myInfo?.updateUserFrozenBalanceStatus(it) } }
        launchCoroutine {
            NotificationPublisher.subscribe(NotificationCode.USER_RED_DOT) {
                LongLinkClientProto.NotifyUserRedDotMessage.parseFrom(it)
            }.filterNotNull().map { UserRedDotNotifyInfoModel(it) }.collect {
                // Only medal pushes for this user change the dot; other users and other dot types
                // are ignored.
                if (it.userId == userId && it.redDotType == UserRedDotType.MEDAL) medalNewDot.value = it.show
            }
        }
    }

    override fun getMyUserId(): Long = userId

    override fun getMyBasicInfo(): UserInfoBasicModel? = myInfo

    override fun getChildWalletEngine(): WalletEngine = walletEngine

    override fun getChildChatEngine(): ChatEngine = chatEngine

    override fun getChildFriendEngine(): FriendEngine = friendEngine

    override fun getChildVipEngine(): VipEngine = vipEngine

    /**
     * A new trade engine is built on every call, unlike the other children, which are created
     * once.
     */
    override fun getChildTradeEngine(situation: PaySituationType): TradeEngine = TradeEngineImpl(situation, this)

    // ---------------------------------------------------------------- my profile

    override fun getMyTotalInfo(): UserInfoTotalModel? = myTotalInfo

    /**
     * Goes through queryUserInfo for the own id, which also refreshes the caches, and keeps only
     * the basic profile. Code and message pass through unchanged, and the data is null when the
     * fetch failed or had no userInfo.
     */
    override suspend fun requestMyInfo(): Response<UserInfoBasicModel> {
        val response = queryUserInfo(userId)
        return Response.create(response.code, response.message, response.data?.userInfo)
    }

    /**
     * When force is false and a profile is cached, the answer comes from the cache without a
     * request. Otherwise, with force true or nothing cached yet, the profile is fetched.
     */
    override suspend fun queryMyInfo(force: Boolean): Response<UserInfoBasicModel> =
        myInfo?.takeUnless { force }?.let { Response.createSuccessResponse(it) } ?: requestMyInfo()

    override fun userInfoChangeFlow(): Flow<UserInfoChangeModel> = infoChangeFlow.asSharedFlow()

    /** Applies [change] to the profile and tells the screens. */
    private suspend fun onInfoChanged(change: UserInfoChangeModel) {
        // Looks up a locally picked image for the new avatar URL so screens can show it before the
        // server image loads; the value is null when none was stored.
        change.localImageUrl = getLocalUserImageUri(change.avatarUrl)
        // Does nothing before the first fetch, but the change is still emitted to collectors.
        myInfo?.updateUserInfo(change)
        infoChangeFlow.emit(change)
    }

    /**
     * This is 0 while the profile is not loaded, so canModifyName stays false until the first
     * fetch succeeds.
     */
    override val modifyNameNum: Int get() = myInfo?.modifyNameNum ?: 0

    override fun canModifyName(): Boolean = modifyNameNum > 0

    /**
     * A successful name change also rereads the whole profile from the server, on top of the local
     * update that modify already made.
     */
    override suspend fun modifyUserName(name: String): Response<Unit> =
        modify { setName(name) }.also { if (it.isSuccess) requestMyInfo() }

    override suspend fun modifyUserAvatar(avatarUrl: String): Response<Unit> = modify { setAvatar(avatarUrl) }

    override suspend fun requestModifyUserNameAndAvatar(name: String, avatarUrl: String): Response<Unit> =
        modify { setName(name).setAvatar(avatarUrl) }.also { if (it.isSuccess) requestMyInfo() }

    override suspend fun modifyUserSex(sex: SexType): Response<Unit> = modify { setSex(sex.value) }

    override suspend fun modifyUserCountry(countryId: Int): Response<Unit> = modify { setCountryId(countryId) }

    override suspend fun modifyUserBio(bio: String): Response<Unit> = modify { setIntroduction(bio) }

    override suspend fun modifyUserBirthday(day: Int, month: Int): Response<Unit> =
        modify { setBirthDay(day).setBirthMonth(month) }

    override suspend fun modifyUserLanguage(languageCode: String): Response<Unit> =
        modify { setLanguage(TypeConstructor.createLanguageType(languageCode).value) }

    /**
     * Fire-and-forget: the response is discarded, and any failure is not reported to the caller.
     */
    override fun syncUserLanguage(languageCode: String) {
        launchCoroutine { modifyUserLanguage(languageCode) }
    }

    /** Sends the fields [fill] sets; on success the profile takes them and the screens are told. */
    private suspend fun modify(fill: HttpRoomProto.ModifyUserProfileReq.Builder.() -> Unit): Response<Unit> {
        // Only the fields that fill sets are present in the request, and the has-checks below use
        // this to tell sent fields from untouched ones.
        val request = HttpRoomProto.ModifyUserProfileReq.newBuilder().apply(fill).build()
        // The reply body is mapped to Unit; only success or failure matters here.
        val response = requestApi({ newHttpApi.modifyUserInfo(request) }) { }
        val info = myInfo
        // Skipped when no profile is cached. The server still keeps the edit, but screens get no
        // change.
        if (response.isSuccess && info != null) {
            // Unsent fields come from the cached profile. For example, modifyUserBio("hi") sends
            // only the introduction, so the change carries bio "hi" along with the cached name,
            // sex, avatar, country, birthday and language.
            onInfoChanged(
                UserInfoChangeModel(
                    if (request.hasName()) request.name else info.getName(),
                    if (request.hasSex()) TypeConstructor.createSexType(request.sex) else info.getSex(),
                    if (request.hasAvatar()) request.avatar else info.getAvatarUrl(),
                    if (request.hasCountryId()) request.countryId else info.getCountryId(),
                    if (request.hasBirthDay()) request.birthDay else info.getBirthDay(),
                    if (request.hasBirthMonth()) request.birthMonth else info.getBirthMonth(),
                    if (request.hasIntroduction()) request.introduction else info.getBio(),
                    if (request.hasLanguage()) TypeConstructor.createLanguageType(request.language) else info.getLanguage()
                )
            )
        }
        return response
    }

    override fun storageUserImageUri(serverUrl: String, localUri: String) {
        // Keyed by the exact server URL of the uploaded avatar; a later call with the same URL
        // replaces the earlier local URI.
        localImageUris[serverUrl] = localUri
    }

    override fun getLocalUserImageUri(serverUrl: String): String? = localImageUris[serverUrl]

    /**
     * These four flows carry local notifications addressed by request id, with null items dropped.
     * Each call makes a new subscription.
     */
    override fun wearAvatarFrameFlow(): Flow<AvatarFrameModel> =
        NotificationPublisher.subscribe<AvatarFrameModel>(NotificationLocalRequestId.WEAR_AVATAR_FRAME).filterNotNull()

    override fun unwearAvatarFrameFlow(): Flow<Unit> =
        NotificationPublisher.subscribe<Unit>(NotificationLocalRequestId.UNWEAR_AVATAR_FRAME).filterNotNull()

    override fun wearBubbleFlow(): Flow<BubbleModel> =
        NotificationPublisher.subscribe<BubbleModel>(NotificationLocalRequestId.WEAR_BUBBLE).filterNotNull()

    override fun unwearBubbleFlow(): Flow<Unit> =
        NotificationPublisher.subscribe<Unit>(NotificationLocalRequestId.UNWEAR_BUBBLE).filterNotNull()

    // ---------------------------------------------------------------- privacy and account

    override suspend fun queryMyPrivacyInfo(): Response<UserPrivacyModel> = queryUserPrivacyInfo(userId)

    /**
     * The parameter shadows the own userId field, so this queries whichever user is passed in.
     */
    override suspend fun queryUserPrivacyInfo(userId: Long): Response<UserPrivacyModel> = requestApi({
        newHttpApi.queryUserPrivacyInfo(HttpRoomProto.FindPrivacyReq.newBuilder().setUserId(userId).build())
    }) { UserPrivacyModel(it) }

    /**
     * The server flag is the opposite of notFollow: for example, notFollow true sends
     * followIntoRoom false. On success, the cached profile gets that same can-follow value.
     */
    override suspend fun updatePrivacySettingNotFollowStatus(notFollow: Boolean): Response<Unit> =
        updatePrivacy { setFollowIntoRoom(!notFollow) }.also { if (it.isSuccess) myInfo?.updateUserCanFollowIntoRoom(!notFollow) }

    /**
     * Sent inverted as viewBirthday. The cache, however, stores the hidden flag as given.
     */
    override suspend fun updatePrivacySettingHideBirthdayStatus(hideBirthday: Boolean): Response<Unit> =
        updatePrivacy { setViewBirthday(!hideBirthday) }.also { if (it.isSuccess) myInfo?.updateUserBirthdayIsHidden(hideBirthday) }

    /**
     * Sent as given, but on success the cache updated is myTotalInfo rather than myInfo, storing
     * the inverse as can-add-friend.
     */
    override suspend fun updatePrivacySettingBlockFriendRequestStatus(blockFriendRequest: Boolean): Response<Unit> =
        updatePrivacy { setRejectRelationApply(blockFriendRequest) }
            .also { if (it.isSuccess) myTotalInfo?.updateUserCanAddFriend(!blockFriendRequest) }

    private suspend fun updatePrivacy(fill: HttpRoomProto.UpdatePrivacyReq.Builder.() -> Unit): Response<Unit> = requestApi({
        newHttpApi.updateUserPrivacy(HttpRoomProto.UpdatePrivacyReq.newBuilder().apply(fill).build())
    }) { }

    /**
     * Two requests: first read the current policy, then acknowledge it only if it is new.
     */
    override suspend fun requestUserUpdatePrivacy(): Response<Unit> {
        val policy = requestApi({
            newHttpApi.requestGetUserPrivacyPolicyInfo(HttpRoomProto.GetUserPrivacyPolicyInfoReq.getDefaultInstance())
        }) { PrivacyUpdateModel(it) }
        // If reading the policy fails, its code and message are returned without data, and no
        // acknowledgement is sent.
        val model = policy.data ?: return Response.create(policy.code, policy.message)
        // When the policy is not new, this succeeds without a second request.
        if (!model.newFlag) return Response.createSuccessResponse(Unit)
        // The acknowledgement names the policy by the updateUnix value returned from the first
        // request.
        return requestApi({
            newHttpApi.requestUserLookPrivacyPolicyInfo(
                HttpRoomProto.UserLookPrivacyPolicyInfoReq.newBuilder().setUpdateUnix(model.updateUnix).build()
            )
        }) { }
    }

    override suspend fun requestCleanNewUserRoleWindow(userId: Long): Response<Unit> = requestApi({
        newHttpApi.requestCleanNewUserRoleWindow(HttpRoomProto.CleanNewUserRoleWindowReq.getDefaultInstance())
    }) { }

    override suspend fun requestMyAccountStatus(): Response<UserAccountStatusModel> = requestApi({
        newHttpApi.requestUserAccountStatus(HttpRoomProto.GetAccountStatusReq.getDefaultInstance())
    }) { UserAccountStatusModel(it) }

    override fun myAccountDeletedFlowImpl(): Flow<Unit> = accountDeletedFlow.asSharedFlow()

    // ---------------------------------------------------------------- red dots

    override val myRedDotInfo: UserRedDotInfoModel? get() = redDotInfo

    /**
     * Only a response with data updates the cache and both dots; a failed request leaves them as
     * they were.
     */
    override suspend fun requestMyRedDotInfo(): Response<UserRedDotInfoModel> = requestApi({
        newHttpApi.requestUserRedDotInfo(HttpRoomProto.GetUserInfoRedDotReq.getDefaultInstance())
    }) { UserRedDotInfoModel(it) }.also { response ->
        response.data?.let {
            redDotInfo = it
            // Either flag turns the dot on. For example, no customer-service dot but a new
            // feedback dot still gives true.
            customServiceDot.value = it.showCustomsServiceDot || it.showCustomerFeedbackNewDot
            medalNewDot.value = it.showMedalNewDot
        }
    }

    /**
     * The click is sent for any type, but only a successful medal click changes local state.
     */
    override suspend fun requestClickRedDot(type: UserRedDotType): Response<Unit> = requestApi({
        newHttpApi.requestUserClickRedDot(HttpRoomProto.UserClickRedDotReq.newBuilder().setRedDotType(type.value).build())
    }) { }.also {
        if (it.isSuccess && type == UserRedDotType.MEDAL) {
            medalNewDot.value = false
            // The copy keeps every other red-dot field and turns off only the medal flag.
            redDotInfo = redDotInfo?.copy(showMedalNewDot = false)
        }
    }

    /**
     * As state flows, these give new collectors the current value at once.
     */
    override fun customServiceDotFlow(): Flow<Boolean> = customServiceDot.asStateFlow()

    override fun medalNewDotFlow(): Flow<Boolean> = medalNewDot.asStateFlow()

    // ---------------------------------------------------------------- other users

    override suspend fun queryUserInfo(userId: Long, refreshStoredFriend: Boolean): Response<UserInfoTotalModel> {
        val response = requestApi({
            newHttpApi.requestUserInfo(HttpRoomProto.GetUserProfileReq.newBuilder().setUserId(userId).build())
        }) { UserInfoTotalModel(it) }
        // A failed response or one without data is returned without touching any cache.
        val total = response.data ?: return response
        // Only a fetch of the own id writes the caches, so looking at other users never overwrites
        // them.
        if (userId == this.userId) {
            myTotalInfo = total
            total.userInfo?.let { info ->
                myInfo = info
                // Emitted on every fetch of the own profile that reports deletion; the replay
                // buffer holds it for later collectors.
                if (info.deletedType == UserDeletedType.DELETED) accountDeletedFlow.emit(Unit)
            }
        }
        // Applies to any fetched user, including the own id, whenever the caller asks for it.
        if (refreshStoredFriend) total.userInfo?.let { FriendDaoRepo.updateFriendInfo(it) }
        return response
    }

    override suspend fun requestUserOnlineStatus(userId: Long): Response<Boolean> = requestApi({
        newHttpApi.requestUserOnlineStatus(HttpRoomProto.GetUserOnlineStatusReq.newBuilder().setUserId(userId).build())
    }) { it.online }

    /**
     * Goes through the older httpApi and answers with the reply's roomId.
     */
    override suspend fun requestUserOnlineRoom(userId: Long): Response<Long> = requestApi({
        httpApi.getUserOnlineRoom(HttpApiWebExtraProto.GetUserRoomOnlineReq.newBuilder().setUserId(userId).build())
    }) { it.roomId }
}
