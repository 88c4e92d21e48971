/*
 * Holds one entered room built from a login result. It fills a RoomInfoBean, joins the voice
 * channel through an RTC SDK chosen by the room's audio support type, and creates child engines
 * that share that bean, the user, the role engine and the RTC instance. Properties initialize from
 * top to bottom, so the reward channel subscribes first and roomInfo and roomId exist before rtc
 * and the children that take them. The init block then links follow changes to messages and
 * listens for info-change pushes. Pushes and successful setting requests are written into roomInfo
 * and re-emitted on infoChange. destroy tears down children, leaves the channel and releases the
 * RTC instance.
 */
package com.common.support.majlis.core.engine.room

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.data.bean.RoomInfoBean
import com.common.support.majlis.core.data.notification.CountdownStateModel
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.data.notification.NewUserRewardModel
import com.common.support.majlis.core.data.notification.RoomActivityStatusModel
import com.common.support.majlis.core.data.notification.RoomInfoChangeModel
import com.common.support.majlis.core.data.notification.UserLoginRoomModel
import com.common.support.majlis.core.data.notification.UserLogoutRoomModel
import com.common.support.majlis.core.data.notification.WearPropModel
import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.core.data.request.FruitPartyModel
import com.common.support.majlis.core.data.request.LoginRoomResultModel
import com.common.support.majlis.core.data.request.RoomBackgroundModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.data.request.RoomTypeModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.avatarframe.AvatarFrameEngine
import com.common.support.majlis.core.engine.avatarframe.AvatarFrameEngineImpl
import com.common.support.majlis.core.engine.contribute.ContributeEngine
import com.common.support.majlis.core.engine.contribute.ContributeEngineImpl
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.gift.GiftEngineImpl
import com.common.support.majlis.core.engine.member.MemberEngine
import com.common.support.majlis.core.engine.member.MemberEngineImpl
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngineImpl
import com.common.support.majlis.core.engine.mic.MicEngine
import com.common.support.majlis.core.engine.mic.MicEngineImpl
import com.common.support.majlis.core.engine.micemoji.MicEmojiEngine
import com.common.support.majlis.core.engine.micemoji.MicEmojiEngineImpl
import com.common.support.majlis.core.engine.msg.MsgEngine
import com.common.support.majlis.core.engine.msg.MsgEngineImpl
import com.common.support.majlis.core.engine.msg.msgRoomId
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.engine.music.MusicEngineImpl
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.core.engine.online.OnlineEngineImpl
import com.common.support.majlis.core.engine.passport.PassTaskEngine
import com.common.support.majlis.core.engine.passport.PassTaskEngineImpl
import com.common.support.majlis.core.engine.profile.ProfileEngine
import com.common.support.majlis.core.engine.profile.ProfileEngineImpl
import com.common.support.majlis.core.engine.profile.requestRoomProfile
import com.common.support.majlis.core.engine.recreation.RecreationEngine
import com.common.support.majlis.core.engine.recreation.RecreationEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.role.RoleEngineImpl
import com.common.support.majlis.core.engine.roomuser.RoomUserEngine
import com.common.support.majlis.core.engine.roomuser.RoomUserEngineImpl
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.AudioSupporterType
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.utils.logE
import com.common.support.rtc.AgoraOperationImpl
import com.common.support.rtc.RTCConfig
import com.common.support.rtc.RTCSdk
import com.common.support.rtc.TencentOperationImpl
import com.common.support.rtc.listener.RTCEventListener
import com.common.support.rtc.operation.EmptyOperationImpl
import com.common.support.rtc.operation.RTCOperation

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow

import unnamed.MagicCardEngine
import unnamed.MagicCardEngineImpl

/**
 * The room the user logged in to ([loginResult]): its info, its child engines, the voice channel and the room's
 * notifications. [profile] is the room's profile when the caller has it; otherwise it is asked for here.
 */
internal class RoomEngineImpl(
    loginResult: LoginRoomResultModel,
    profile: RoomProfileModel? = null,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), RoomEngine {

    /** The new user's reward, kept from the room's login (first, before the slower parts) until the room screen takes it. */
    private val newUserReward = Channel<NewUserRewardModel>(Channel.UNLIMITED).also { channel ->
        onNotify(NotificationCode.NEW_USER_REWARD, { NewUserRewardModel(LongLinkClientProto.NotifyNewUserReward.parseFrom(it)) }) {
            // The channel is unlimited, so send never suspends and rewards are kept until
            // collected. Through receiveAsFlow, each reward goes to only one collector.
            channel.send(it)
        }
    }

    /**
     * Starts from the given profile or from one built from the login's room fields. The server's
     * profile replaces it in the init block.
     */
    override val roomInfo = RoomInfoBean(loginResult.room, profile ?: initialProfile(loginResult.room))
    /**
     * Also sets the package-level msgRoomId, which then points at this room.
     */
    private val roomId = roomInfo.roomId.also { msgRoomId = it }
    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }
    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }

    /**
     * The channel join uses the user ids on mics other than the logged-in user. For example, mic
     * users 5, 9 and one with no userInfo, with self being 9, give [5].
     */
    private val rtc: RTCOperation = createRtc().also { rtc ->
        val others = loginResult.takenMicList.mapNotNull { it.userInfo?.id }.filter { it != loginResult.user.id }
        // Passes whether RECORD_AUDIO is granted. A failed join is only logged; the engine is
        // still built.
        rtc.joinChannel(roomInfo.audioSupportKey, roomInfo.channelName, loginResult.user.id, others, hasMicPermission()) {
            logE(logTag) { "join channel ${roomInfo.channelName} failed: $it" }
        }
        rtc.addEventListener(object : RTCEventListener {
            // On token expiry a new channel key is requested; renewChannelKey hands it to
            // rtc.updateToken.
            override fun onTokenExpire() {
                launchCoroutine { renewChannelKey() }
            }
        })
    }

    override val childUserEngine: RoomUserEngine = RoomUserEngineImpl(roomId, loginResult.user, this)
    /**
     * role, mic, msg and recreation are kept as concrete types because this class calls members
     * the interfaces don't expose: update, resize, updateFollowMsgAndEmit and timeCountNotify.
     */
    private val role = RoleEngineImpl(roomId, loginResult.user, this)
    override val childRoleEngine: RoleEngine get() = role
    /**
     * The mic engine starts from the login's taken and locked mic lists and shares the same rtc
     * instance used for the channel.
     */
    private val mic = MicEngineImpl(roomInfo, childUserEngine, rtc, loginResult.takenMicList, loginResult.lockedMicList, this)
    override val childMicEngine: MicEngine get() = mic
    override val childOnlineEngine: OnlineEngine = OnlineEngineImpl(roomId, this)
    override val childGiftEngine: GiftEngine = GiftEngineImpl(roomId, this)
    override val childAvatarFrameEngine: AvatarFrameEngine = AvatarFrameEngineImpl(roomId, this)
    /**
     * msg takes the room, user, role, gift, online and avatar-frame engines, so those must be
     * built before it.
     */
    private val msg = MsgEngineImpl(
        loginResult.room, childUserEngine, role, childGiftEngine, childOnlineEngine, childAvatarFrameEngine, this
    )
    override val childMsgEngine: MsgEngine get() = msg
    override val childMicEmojiEngine: MicEmojiEngine = MicEmojiEngineImpl(roomId, childUserEngine, this)
    override val childContributeEngine: ContributeEngine = ContributeEngineImpl(roomId, this)
    override val childMagicCardEngine: MagicCardEngine = MagicCardEngineImpl(roomId, this)
    override val childMemberEngine: MemberEngine = MemberEngineImpl(roomInfo, this)
    override val childMemberGroupEngine: MemberGroupEngine = MemberGroupEngineImpl(roomId, this)
    override val childPassTaskEngine: PassTaskEngine = PassTaskEngineImpl(roomId, loginResult.taskList, this)
    private val recreation = RecreationEngineImpl(roomInfo, role, this)
    override val childRecreationEngine: RecreationEngine get() = recreation
    /**
     * Music playback shares the rtc instance, so it plays in the same channel that destroy later
     * leaves.
     */
    override val childMusicEngine: MusicEngine = MusicEngineImpl(rtc, this)

    /**
     * Holds up to 16 changes for slow collectors. emit suspends when the buffer is full; tryEmit
     * then returns false and drops the change.
     */
    private val infoChange = MutableSharedFlow<RoomInfoChangeModel>(extraBufferCapacity = 16)
    /**
     * Stays 0 until requestSalaryValue succeeds.
     */
    private val salary = MutableStateFlow(0L)
    /**
     * Maps a remote image url to a local uri stored by storageRoomImageUri. It is read when an
     * IMAGE change for that url arrives.
     */
    private val localImages = ConcurrentHashMap<String, String>()

    init {
        // A follow change seen by the role engine updates and re-emits the matching follow
        // message.
        role.onFollowChange = msg::updateFollowMsgAndEmit
        onNotify(NotificationCode.ROOM_INFO_CHANGE, { RoomInfoChangeModel(LongLinkClientProto.NotifyRoomInfoChange.parseFrom(it)) }) {
            // Pushes for other rooms are ignored.
            if (it.id != roomId) return@onNotify
            // roomInfo is updated before emitting, so collectors already read the new values.
            applyInfoChange(it)
            infoChange.emit(it)
        }
        // A given profile is applied at once; otherwise it is requested. A failed request leaves
        // the profile built from the login.
        if (profile != null) updateRoomInfo(profile) else launchCoroutine { requestRoomProfile(roomId).data?.let(::updateRoomInfo) }
    }

    /**
     * Without an application the RTC layer is an EmptyOperationImpl. The SDK is initialized once
     * with both app ids. TENCENT rooms use Tencent, and every other audio support type uses Agora.
     */
    private fun createRtc(): RTCOperation {
        val application = MajlisCoreInternal.applicationOrNull ?: return EmptyOperationImpl()
        if (!RTCSdk.isInitialized()) {
            RTCSdk.init(RTCConfig.Builder().apply {
                agoraAppKey = MajlisConfig.getRtcAgoraAppId()
                tencentAppId = MajlisConfig.getRtcTencentAppId()
            }.build())
        }
        return when (roomInfo.audioSupport) {
            AudioSupporterType.TENCENT -> TencentOperationImpl.createInstance(application)
            else -> AgoraOperationImpl.createInstance(application)
        }
    }

    /**
     * Only the fields of the listed change types are copied. The five admin permission flags are
     * copied on every change, whatever its types.
     */
    private fun applyInfoChange(change: RoomInfoChangeModel) = with(roomInfo) {
        change.changeType.forEach { type ->
            when (type) {
                RoomInfoChangeType.NAME -> name = change.name
                RoomInfoChangeType.IMAGE -> {
                    imageUrl = change.imageUrl
                    // Writes onto the change model itself, so collectors of infoChange get the
                    // local uri. It is null when none was stored for that url.
                    change.localImageUrl = localImages[change.imageUrl]
                }
                RoomInfoChangeType.ANNOUNCEMENT -> announcement = change.announcement
                RoomInfoChangeType.MIC_QUANTITY -> {
                    micCount = change.micQuantity
                    // The mic engine's seat list is resized together with the count, so both stay
                    // at the same size.
                    mic.resize(change.micQuantity)
                }
                RoomInfoChangeType.DUES -> {
                    dues = change.dues
                    minDues = change.minDues
                }
                RoomInfoChangeType.BACKGROUND -> {
                    backgroundId = change.backgroundId
                    backgroundUrl = change.backgroundUrl
                }
                RoomInfoChangeType.MEMBER_NUM -> memberCount = change.memberNum.toInt()
                RoomInfoChangeType.MEMBER_GROUP_MAME -> memberGroupName = change.memberGroupName
                else -> {}
            }
        }
        canAdminLockMic = change.canAdminLockMic
        canAdminSetLuckyNumber = change.canAdminSetLuckyNumber
        canAdminSetLuckyDraw = change.canAdminSetLuckyDraw
        canAdminSetTimeCount = change.canAdminSetTimeCount
        canAdminSetBackground = change.canAdminSetBackground
    }

    /**
     * Each call makes a new ProfileEngine. Each one gets updateRoomInfo, so profile results it
     * fetches flow back into this room.
     */
    override fun createChildProfileEngine(): ProfileEngine = ProfileEngineImpl(roomId, ::updateRoomInfo, this)

    /**
     * One profile updates three places: the info bean, the role engine and the countdown state of
     * the recreation engine.
     */
    override fun updateRoomInfo(roomProfileModel: RoomProfileModel) {
        roomInfo.update(roomProfileModel)
        role.update(roomProfileModel)
        recreation.timeCountNotify(CountdownStateModel(roomProfileModel.timeInfo))
    }

    /**
     * The new key reaches rtc.updateToken only when the answer has one; otherwise the old token
     * stays.
     */
    override suspend fun renewChannelKey(): Response<String?> = requestApi({
        socketApi.renewChannelKey(LongLinkClientProto.RenewChannelKeyReq.newBuilder().setRoomId(roomId).build())
    }) { it.channelKey as String? }.also { response -> response.data?.let { rtc.updateToken(it) } }

    override suspend fun requestRoomTypes(): Response<List<RoomTypeModel>?> = requestApi({
        httpApi.roomTypeInfo(HttpApiWebProto.GetRoomTypeInfoReq.newBuilder().setRoomId(roomId).build())
    }) { resp -> resp.listList.map { RoomTypeModel(it) } }

    override suspend fun requestActivities(): Response<List<ActivityModel>?> = requestApi({
        httpApi.roomActivity(HttpApiWebProto.GetRoomActivityListReq.newBuilder().setRoomId(roomId).build())
    }) { resp -> resp.listList.map { ActivityModel(it) } }

    override suspend fun requestFruitParty(): Response<FruitPartyModel?> = requestApi({
        httpApi.requestFruitParty(HttpRoomProto.CheckFruitPartyVisibilityReq.newBuilder().setRoomId(roomId).build())
    }) { FruitPartyModel(it) }

    override suspend fun requestBackgrounds(): Response<List<RoomBackgroundModel>?> = requestApi({
        httpApi.getRoomBgList(HttpApiWebExtraProto.GetRoomBackendListReq.newBuilder().setRoomId(roomId).build())
    }) { resp -> resp.listList.map { RoomBackgroundModel(it) } }

    /**
     * The cached salary and its flow change only when the answer has a value.
     */
    override suspend fun requestSalaryValue(): Response<Long?> = requestApi({
        httpApi.getUserRoomReceiveWage(HttpApiWebExtraProto.GetUserRoomReceiveWageReq.newBuilder().setRoomId(roomId).build())
    }) { it.wage as Long? }.also { response -> response.data?.let { salary.value = it } }

    override suspend fun requestShareRoomToGame(content: String): Response<Unit> = requestApi({
        httpApi.shareRoom(HttpApiWebProto.SendSharedRoomReq.newBuilder().setRoomId(roomId).setContent(content).build())
    }) { }

    /**
     * Each call subscribes anew through notifyFlow; nothing is cached here.
     */
    override fun userLoginRoomFlow(): Flow<UserLoginRoomModel> = notifyFlow(NotificationCode.USER_LOGIN_ROOM) {
        UserLoginRoomModel(LongLinkClientProto.NoticeUserLog.parseFrom(it))
    }

    override fun userLogoutRoomFlow(): Flow<UserLogoutRoomModel> = notifyFlow(NotificationCode.USER_LOGOUT_ROOM) {
        UserLogoutRoomModel(LongLinkClientProto.NoticeUserLog.parseFrom(it))
    }

    /**
     * Wear-prop pushes for other rooms are dropped.
     */
    override fun wearPropFlow(): Flow<WearPropModel> = notifyFlow(NotificationCode.WEAR_PROP) {
        WearPropModel(LongLinkClientProto.NotifyPackGoodsChange.parseFrom(it))
    }.filter { it.roomId == roomId }

    /**
     * Shares the channel, so with two collectors each reward reaches only one of them.
     */
    override fun newUserRewardFlow(): Flow<NewUserRewardModel> = newUserReward.receiveAsFlow()

    override fun roomActivityStatusFlow(): Flow<RoomActivityStatusModel> = notifyFlow(NotificationCode.ROOM_ACTIVITY_STATUS) {
        RoomActivityStatusModel(LongLinkClientProto.NotifyTaskCompletion.parseFrom(it))
    }

    override fun roomInfoChangeFlow(): Flow<RoomInfoChangeModel> = infoChange.asSharedFlow()

    override fun kickOutRoomFlow(): Flow<KickOutRoomModel> = notifyFlow(NotificationCode.KICK_OUT_ROOM) {
        KickOutRoomModel(LongLinkClientProto.NotifyRoomUserKick.parseFrom(it))
    }

    override fun roomDeletedFlow(): Flow<Long> = notifyFlow(NotificationCode.ROOM_DELETED) { LongLinkRoomProto.RoomView.parseFrom(it).roomId }

    /**
     * The local exit notification's body is decoded as a string with the platform default charset.
     */
    override fun exitRoomFlow(): Flow<String> = notifyFlow(NotificationCode.LOCAL_EXIT_ROOM) { String(it) }

    override fun roomSalaryValue(): Long = salary.value

    override fun roomSalaryValueFlow(): Flow<Long> = salary.asStateFlow()

    /**
     * Binds this room's id to the V2 setting request.
     */
    private suspend fun settingV2(build: HttpApiWebExtraProto.UpdateRoomSettingV2Req.Builder.() -> Unit) = requestRoomSettingV2(roomId, build)

    override suspend fun updateRoomImage(imageUrl: String): Response<Unit> = settingV2 { image = imageUrl }

    override suspend fun updateRoomName(name: String): Response<Unit> = settingV2 { this.name = name }

    override suspend fun updateRoomAnnouncement(notice: String): Response<Unit> = settingV2 { this.notice = notice }

    override suspend fun updateRoomDues(dues: Int): Response<Unit> = settingV2 { this.dues = dues }

    override suspend fun updateRoomBackground(backgroundModel: RoomBackgroundModel): Response<Unit> =
        settingV2 { backgroundId = backgroundModel.id }.also {
            if (!it.isSuccess) return@also
            roomInfo.backgroundId = backgroundModel.id
            roomInfo.backgroundUrl = backgroundModel.url
            infoChange.emit(RoomInfoChangeModel.createBackgroundChangeModel(roomId, backgroundModel.id, backgroundModel.url))
        }

    /**
     * onSuccess runs only when the request succeeded, so local state never changes on a rejected
     * setting.
     */
    private suspend fun setting(onSuccess: () -> Unit, build: HttpApiWebProto.RoomSettingReq.Builder.() -> Unit) =
        requestRoomSetting(roomId, build).also { if (it.isSuccess) onSuccess() }

    override suspend fun updateAdminPermissionLockMic(canLock: Boolean) =
        setting({ roomInfo.canAdminLockMic = canLock }) { adminLockMicState = canLock.toFlag() }

    override suspend fun updateAdminPermissionSetBackground(canSet: Boolean) =
        setting({ roomInfo.canAdminSetBackground = canSet }) { adminUpdateBackground = canSet.toFlag() }

    override suspend fun updateAdminPermissionSetLuckyNumber(canSet: Boolean) =
        setting({ roomInfo.canAdminSetLuckyNumber = canSet }) { adminUpdateLuckyNumber = canSet.toFlag() }

    override suspend fun updateAdminPermissionSetTimeCount(canSet: Boolean) =
        setting({ roomInfo.canAdminSetTimeCount = canSet }) { adminUpdateTimerCtl = canSet.toFlag() }

    override suspend fun updateAdminPermissionSetLuckyDraw(canSet: Boolean) =
        setting({ roomInfo.canAdminSetLuckyDraw = canSet }) { adminUpdateLottery = canSet.toFlag() }

    /**
     * On success the count, the mic seats and listeners change together. The event goes through
     * tryEmit because onSuccess is not suspending, so it is dropped when the buffer is full.
     */
    override suspend fun updateRoomMicQuantity(quantity: Int): Response<Unit> = setting({
        roomInfo.micCount = quantity
        mic.resize(quantity)
        infoChange.tryEmit(RoomInfoChangeModel.createMicQuantityChangeModel(roomId, quantity))
    }) { micNumber = quantity }

    override suspend fun updateRoomMicRule(isAllCanOnMic: Boolean): Response<Unit> {
        // true maps to ALL and false to ONLY_MEMBER; roomInfo keeps the type and the request sends
        // its value.
        val rule = if (isAllCanOnMic) OnMicRuleType.ALL else OnMicRuleType.ONLY_MEMBER
        return setting({ roomInfo.currentOnMicType = rule }) { micUpType = rule.value }
    }

    /**
     * On success the answer is the requested type, which is also stored in roomInfo.type.
     */
    override suspend fun upgradeRoom(roomType: RoomType): Response<RoomType?> = requestApi({
        httpApi.upgradeRoom(HttpApiWebProto.UpgradeRoomReq.newBuilder().setRoomId(roomId).setRoomType(roomType.value).build())
    }) { roomType as RoomType? }.also { if (it.isSuccess) roomInfo.type = roomType }

    /**
     * Only success or failure matters; the answer body is dropped.
     */
    override suspend fun isRoomSettingModifiable(modifyType: RoomSettingIsModifiableType): Response<Unit> = requestApi({
        httpApi.isRoomSettingModifiable(
            HttpApiWebExtraProto.GetRoomSettingIsModifyReq.newBuilder().setRoomId(roomId).setModifyType(modifyType.value.toInt()).build()
        )
    }) { }

    /**
     * This call waits for the answer. RoomUserEngine.kickRoomBypass sends the same request without
     * waiting.
     */
    override suspend fun kickOutRoom(targetUser: RoomUserTinyModel): Response<Unit> = requestApi({
        socketApi.kickOutRoom(LongLinkClientProto.KickMicReq.newBuilder().setRoomId(roomId).setUserId(targetUser.id).build())
    }) { }

    /**
     * Lets a later IMAGE change for this url carry the local uri, so the screen can show the local
     * file.
     */
    override fun storageRoomImageUri(url: String, uri: String) {
        localImages[url] = uri
    }

    /**
     * A second call returns at once. The music, mic, msg, online, recreation and pass-task engines
     * are destroyed first, then the channel is left before the RTC instance is destroyed, and the
     * base teardown runs last.
     */
    override fun destroy() {
        if (isDestroyed()) return
        listOf(childMusicEngine, childMicEngine, childMsgEngine, childOnlineEngine, childRecreationEngine, childPassTaskEngine).forEach { it.destroy() }
        rtc.leaveChannel()
        rtc.destroy()
        super.destroy()
    }
}
