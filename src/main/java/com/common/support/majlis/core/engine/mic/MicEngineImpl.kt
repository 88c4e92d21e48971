/*
 * Keeps a local copy of the room's mic seats, changes it from long-link notifications and sends
 * seat and voice requests over the room socket API. The seat list is indexed by mic number and
 * guarded by locking on the list itself. Each change to one seat emits a deep copy on the item
 * stream, and resizes and re-syncs emit on the list stream. Requests such as onMic or changeMic do
 * not touch the seats directly: seats change only when the matching notification arrives or when
 * updateMyUserInfo re-reads my user. My seat, my mute choice and my forbidden state feed
 * applyMyVoice, which decides whether the RTC layer pushes my local audio.
 */
package com.common.support.majlis.core.engine.mic

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.bean.RoomInfoBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.InvitedOnMicModel
import com.common.support.majlis.core.data.notification.KickedDownMicModel
import com.common.support.majlis.core.data.notification.LockMicModel
import com.common.support.majlis.core.data.notification.RoomForbidModel
import com.common.support.majlis.core.data.notification.ToggleMicNumModel
import com.common.support.majlis.core.data.notification.UnlockMicModel
import com.common.support.majlis.core.data.notification.UserDownMicModel
import com.common.support.majlis.core.data.notification.UserOnMicModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.room.hasMicPermission
import com.common.support.majlis.core.engine.room.onNotify
import com.common.support.majlis.core.engine.roomuser.RoomUserEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.resp.Response
import com.common.support.rtc.operation.RTCOperation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class MicEngineImpl(
    private val roomInfo: RoomInfoBean,
    private val roomUserEngine: RoomUserEngine,
    private val rtc: RTCOperation,
    takenMics: List<MicBean>,
    lockedMics: List<Int>,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), MicEngine {

    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }
    /**
     * My user object from the room user engine; the seats hold this same instance for me, so flags
     * set on it are seen through the seat.
     */
    private val me: RoomUserBean get() = roomUserEngine.userInfo
    /**
     * The seat at index i has micNum i; read and change it only inside synchronized(mics).
     */
    private val mics = ArrayList<MicBean>()
    private var myVoiceOn = true
    private var roomVoiceOn = true

    /**
     * These flows keep no replay and have a small extra buffer. When the buffer is full, tryEmit
     * returns false without waiting and the event is dropped; emit in the notification handlers
     * suspends until there is room.
     */
    private val itemChange = MutableSharedFlow<MicBean>(extraBufferCapacity = 64)
    private val listChange = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
    private val onMicFlow = MutableSharedFlow<UserOnMicModel>(extraBufferCapacity = 16)
    private val downMicFlow = MutableSharedFlow<UserDownMicModel>(extraBufferCapacity = 16)
    private val toggleFlow = MutableSharedFlow<ToggleMicNumModel>(extraBufferCapacity = 16)
    private val kickedFlow = MutableSharedFlow<KickedDownMicModel>(extraBufferCapacity = 4)
    private val invitedFlow = MutableSharedFlow<InvitedOnMicModel>(extraBufferCapacity = 4)

    /**
     * Builds the seats before placing the initial users, so any taken or locked mic number beyond
     * micCount gets null from seat() and is ignored.
     */
    init {
        resize(roomInfo.micCount)
        synchronized(mics) {
            // A taken seat holding my id gets the shared me object instead of the user copy from
            // the list.
            takenMics.forEach { seat(it.micNum)?.userInfo = it.userInfo?.let { u -> if (u.id == me.id) me else u } }
            lockedMics.forEach { seat(it)?.isLocked = true }
        }
        // Marks me as on mic and applies my voice state when the initial list already seats me.
        takenMics.firstOrNull { it.userInfo?.id == me.id }?.let { setMySeat(it.micNum) }
        onNotify(NotificationCode.USER_ON_MIC, { UserOnMicModel(LongLinkClientProto.NoticeUserMicUp.parseFrom(it)) }) {
            takeSeat(it.mic.micNum, it.mic.userInfo)
            onMicFlow.emit(it)
        }
        onNotify(NotificationCode.USER_DOWN_MIC, { UserDownMicModel(LongLinkClientProto.NoticeUserMicDown.parseFrom(it)) }) {
            leaveSeat(it.micNum, it.user.id)
            downMicFlow.emit(it)
        }
        onNotify(NotificationCode.TOGGLE_MIC_NUM, { ToggleMicNumModel(LongLinkClientProto.NoticeChangeMicOrder.parseFrom(it)) }) {
            // Captures the user object from the old seat before leaveSeat clears it, so the new
            // seat keeps the same instance. If the old seat held someone else, only my own user
            // can still be placed, and takeSeat skips anyone else. Example: user 7 moves from seat
            // 2 to seat 5; seat 2 is emptied and seat 5 gets the object that was on seat 2.
            val user = synchronized(mics) { seat(it.oldMicNum)?.userInfo?.takeIf { u -> u.id == it.user.id } }
            leaveSeat(it.oldMicNum, it.user.id)
            takeSeat(it.newMicNum, user ?: if (it.user.id == me.id) me else null)
            toggleFlow.emit(it)
        }
        onNotify(NotificationCode.LOCK_MIC, { LockMicModel(LongLinkClientProto.NoticeMicLocked.parseFrom(it)) }) {
            update(it.micNum) { seat -> seat.isLocked = true }
        }
        onNotify(NotificationCode.UNLOCK_MIC, { UnlockMicModel(LongLinkClientProto.NoticeMicUnLocked.parseFrom(it)) }) {
            update(it.micNum) { seat -> seat.isLocked = false }
        }
        onNotify(NotificationCode.KICKED_DOWN_MIC, { KickedDownMicModel(LongLinkClientProto.NoticeKickMic.parseFrom(it)) }) {
            kickedFlow.emit(it)
        }
        onNotify(NotificationCode.INVITED_ON_MIC, { InvitedOnMicModel(LongLinkClientProto.NoticeInviteMicUp.parseFrom(it)) }) {
            invitedFlow.emit(it)
        }
        onNotify(NotificationCode.ROOM_FORBID, { RoomForbidModel(LongLinkClientProto.NotifyRoomUserSilence.parseFrom(it)) }) {
            // Silence notices for other users are ignored. For me, the forbidden flag is stored
            // and my push is re-evaluated, so a forbidden user stops pushing even while seated.
            if (it.targetUser.id != me.id) return@onNotify
            me.isForbidden = it.isForbid
            applyMyVoice()
        }
    }


    /**
     * An out-of-range number gives null, which every caller treats as nothing to change.
     */
    private fun seat(micNum: Int): MicBean? = mics.getOrNull(micNum)

    /** Sets the number of seats (a change of the room's mic quantity). */
    internal fun resize(count: Int) {
        // Trims or appends at the end so indexes stay equal to mic numbers. Example: 8 seats
        // resized to 5 removes seats 7, 6 and 5 along with whoever sits on them; resized to 10
        // appends empty seats 8 and 9.
        synchronized(mics) {
            while (mics.size > count) mics.removeAt(mics.size - 1)
            while (mics.size < count) mics.add(MicBean(mics.size))
        }
        listChange.tryEmit(Unit)
    }

    /**
     * Applies the change under the lock and emits a copy taken inside the same lock, so listeners
     * never see later mutations; an unknown seat emits nothing.
     */
    private fun update(micNum: Int, change: (MicBean) -> Unit) {
        val copy = synchronized(mics) { seat(micNum)?.also(change)?.deepCopy() } ?: return
        itemChange.tryEmit(copy)
    }

    private fun takeSeat(micNum: Int, user: RoomUserBean?) {
        user ?: return
        // First clears every other seat holding the same user, so a user sits on at most one seat;
        // the cleared seats emit no item change.
        synchronized(mics) { mics.filter { it.userInfo?.id == user.id && it.micNum != micNum }.forEach { it.userInfo = null } }
        update(micNum) { it.userInfo = if (user.id == me.id) me else user }
        if (user.id == me.id) setMySeat(micNum)
    }

    private fun leaveSeat(micNum: Int, userId: Long) {
        // Empties the seat only if it still holds that user, so a down notice for a seat someone
        // else has since taken leaves that seat as it is.
        update(micNum) { if (it.userInfo?.id == userId) it.userInfo = null }
        // A seat number of -1 marks me as off mic.
        if (userId == me.id && me.micNum == micNum) setMySeat(-1)
    }

    private fun setMySeat(micNum: Int) {
        me.isOnMic = micNum >= 0
        me.micNum = micNum
        applyMyVoice()
    }

    private fun applyMyVoice() {
        rtc.togglePushLocalStream(me.isOnMic && myVoiceOn && !me.isForbidden, hasMicPermission())
    }

    override val micList: List<MicBean> get() = synchronized(mics) { mics.map { it.deepCopy() } }

    /**
     * Returns the user objects held by the seats, without deepCopy, and skips empty seats.
     */
    override val onMicUserList: List<RoomUserBean> get() = synchronized(mics) { mics.mapNotNull { it.userInfo } }

    override fun isOnMic(userId: Long): Boolean = onMicUserList.any { it.id == userId }

    /**
     * Lowest-numbered seat that is both empty and unlocked, or null when there is none.
     */
    private fun freeSeat(): Int? = synchronized(mics) { mics.firstOrNull { it.userInfo == null && !it.isLocked }?.micNum }

    override suspend fun onMic(micNum: Int): Response<Unit> {
        // A forbidden user is refused locally with FORBIDDEN_ON_MIC and no request is sent.
        if (me.isForbidden) return Response.create(RespCode.FORBIDDEN_ON_MIC)
        return requestApi({
            socketApi.onMic(LongLinkClientProto.MicUpReq.newBuilder().setRoomId(roomInfo.roomId).setMicOrder(micNum).build())
        }) { }
    }

    override suspend fun onMicByInvite(inviterId: Long): Response<Int> {
        // No free seat gives LIMIT_ON_MIC. Otherwise onMic's code and message are kept, and the
        // seat number is returned as data only when the on-mic request succeeds.
        val micNum = freeSeat() ?: return Response.create(RespCode.LIMIT_ON_MIC)
        val response = onMic(micNum)
        return Response.create(response.code, response.message, micNum.takeIf { response.isSuccess })
    }

    override suspend fun downMic(): Response<Unit> = requestApi({
        socketApi.downMic(LongLinkClientProto.MicDownReq.newBuilder().setRoomId(roomInfo.roomId).setMicOrder(me.micNum).build())
    }) { }

    override suspend fun changeMic(micNum: Int): Response<Unit> = requestApi({
        socketApi.toggleMicNum(
            LongLinkClientProto.ChangeMicOrderReq.newBuilder()
                .setRoomId(roomInfo.roomId).setOldMicOrder(me.micNum).setNewMicOrder(micNum).build()
        )
    }) { }

    override suspend fun lockMic(micNum: Int): Response<Unit> = requestApi({
        socketApi.lockMic(LongLinkClientProto.MicLockReq.newBuilder().setRoomId(roomInfo.roomId).setMicOrder(micNum).build())
    }) { }

    override suspend fun unlockMic(micNum: Int): Response<Unit> = requestApi({
        socketApi.unlockMic(LongLinkClientProto.MicUnLockReq.newBuilder().setRoomId(roomInfo.roomId).setMicOrder(micNum).build())
    }) { }

    override suspend fun kickDownMic(userId: Long): Response<Unit> {
        // The user must sit on a seat in the local list; otherwise PARAM_ERROR is returned without
        // a request.
        val micNum = synchronized(mics) { mics.firstOrNull { it.userInfo?.id == userId }?.micNum } ?: return Response.create(RespCode.PARAM_ERROR)
        return requestApi({
            socketApi.kickDownMic(
                LongLinkClientProto.KickMicReq.newBuilder().setRoomId(roomInfo.roomId).setUserId(userId).setMicOrder(micNum).build()
            )
        }) { }
    }

    override suspend fun inviteOnMic(userId: Long): Response<Unit> {
        // The seat offered is chosen locally as the first free, unlocked one.
        val micNum = freeSeat() ?: return Response.create(RespCode.LIMIT_ON_MIC)
        return requestApi({
            socketApi.inviteOnMic(
                LongLinkClientProto.InviteMicReq.newBuilder().setRoomId(roomInfo.roomId).setUserId(userId).setMicOrder(micNum).build()
            )
        }) { }
    }

    /**
     * Runs the kick in a launched coroutine; its response is neither returned nor reported.
     */
    override fun kickMicByManager(userId: Long) {
        launchCoroutine { kickDownMic(userId) }
    }

    override fun inviteMicByManager(userId: Long) {
        launchCoroutine { inviteOnMic(userId) }
    }

    /**
     * Sends the silence request in a new coroutine; my own forbidden flag changes only when the
     * ROOM_FORBID notification arrives.
     */
    private fun silence(userId: Long, enable: Boolean) {
        launchCoroutine {
            requestApi({
                socketApi.forbid(
                    LongLinkClientProto.RoomUserSilenceReq.newBuilder()
                        .setRoomId(roomInfo.roomId).setUserId(userId).setType(1).setEnable(enable).build()
                )
            }) { }
        }
    }

    override fun banUserTransmission(userId: Long) = silence(userId, true)

    override fun cancelBanUserTransmission(userId: Long) = silence(userId, false)

    override fun isMyVoiceOn(): Boolean = myVoiceOn

    /**
     * Only records my choice and re-applies it to the RTC push; nothing is sent to the server.
     */
    override fun turnOnMyMicVoice() {
        myVoiceOn = true
        applyMyVoice()
    }

    override fun turnOffMyMicVoice() {
        myVoiceOn = false
        applyMyVoice()
    }

    override fun isRoomAllVoiceOn(): Boolean = roomVoiceOn

    /**
     * Toggles pulling of every remote stream; the flag only serves isRoomAllVoiceOn.
     */
    override fun turnOnRoomVoice() {
        roomVoiceOn = true
        rtc.toggleAllPullRemoteStream(true)
    }

    override fun turnOffRoomVoice() {
        roomVoiceOn = false
        rtc.toggleAllPullRemoteStream(false)
    }

    /**
     * Sets isSilenceByMe only on users who are currently seated, and emits no item change.
     */
    private fun userVoice(userId: Long, isOn: Boolean) {
        rtc.togglePullRemoteStream(userId, isOn)
        synchronized(mics) { mics.filter { it.userInfo?.id == userId }.forEach { it.userInfo?.isSilenceByMe = !isOn } }
    }

    override fun turnOnUserVoice(userId: Long) = userVoice(userId, true)

    override fun turnOffUserVoice(userId: Long) = userVoice(userId, false)

    override fun updateMyUserInfo() {
        launchCoroutine {
            val user = roomUserEngine.queryUserInfo(me.id).data ?: return@launchCoroutine
            if (user.isOnMic) takeSeat(user.micNum, user) else if (me.isOnMic) leaveSeat(me.micNum, me.id)
            listChange.emit(Unit)
        }
    }

    override fun micItemChangeFlow(): Flow<MicBean> = itemChange.asSharedFlow()

    override fun micListChangeFlow(): Flow<Unit> = listChange.asSharedFlow()

    override fun userOnMicFlow(): Flow<UserOnMicModel> = onMicFlow.asSharedFlow()

    override fun userDownMicFlow(): Flow<UserDownMicModel> = downMicFlow.asSharedFlow()

    override fun toggleMicNumFlow(): Flow<ToggleMicNumModel> = toggleFlow.asSharedFlow()

    override fun kickedDownMicFlow(): Flow<KickedDownMicModel> = kickedFlow.asSharedFlow()

    override fun invitedOnMicFlow(): Flow<InvitedOnMicModel> = invitedFlow.asSharedFlow()
}
