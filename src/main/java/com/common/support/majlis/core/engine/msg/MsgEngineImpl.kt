/*
 * Keeps the in-memory message list of one room and pushes its changes to observers. Messages enter
 * dataList through addDataAndCheckSize, which caps its size, and addDataAndEmit also publishes
 * them on newDataFlow. Models already in the list are changed in place, and each change is
 * announced on dataListItemChangeFlow with a MsgChangeType. Outgoing text, reply, emoji and
 * picture messages go through socketApi after a mute check. Pictures move from UPLOADING to
 * SENDING, then to SUCCESS or SEND_FAIL, as the upload callback and the incoming picture message
 * arrive. Construction seeds the list with local guide and announcement cards, schedules delayed
 * follow/join and welcome messages, and starts a MsgNotificationHandler that is given this engine.
 */
package com.common.support.majlis.core.engine.msg

import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.AnnouncementMsgModel
import com.common.support.majlis.core.data.notification.ChatMsgModel
import com.common.support.majlis.core.data.notification.ContributeChangeModel
import com.common.support.majlis.core.data.notification.FollowRoomMsgModel
import com.common.support.majlis.core.data.notification.JoinRoomMsgModel
import com.common.support.majlis.core.data.notification.MagicCardStateModel
import com.common.support.majlis.core.data.notification.NewUserInRoomMsgModel
import com.common.support.majlis.core.data.notification.PictureMsgModel
import com.common.support.majlis.core.data.notification.PlatformGuideMsgModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.core.data.notification.WearPropModel
import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.data.request.SendMicEmojiMsgResultModel
import com.common.support.majlis.core.data.request.SendTextMsgResultModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.avatarframe.AvatarFrameEngine
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.roomuser.RoomUserEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.request.NewHttpApi
import com.common.support.majlis.core.request.SocketApi
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.MsgChangeType
import com.common.support.majlis.core.type.PictureMsgStateType
import com.common.support.majlis.core.type.PropType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.core.utils.logE

import ijiami_majlis.s.s.s

import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * giftEngine is not kept as a field; it is only handed to the MsgNotificationHandler in init.
 * roomInfo is a var so updateRoom can swap it, and the announcement and roomId are read from
 * whatever value it holds at the time they are used.
 */
internal class MsgEngineImpl(
    private var roomInfo: RoomInfoModel,
    private val roomUserEngine: RoomUserEngine,
    private val roleEngine: RoleEngine,
    giftEngine: GiftEngine,
    private val onlineEngine: OnlineEngine,
    private val avatarFrameEngine: AvatarFrameEngine,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), MsgEngine, MsgSubscriber {

    /**
     * Both APIs are resolved from MajlisCoreNetService on first use, not at construction.
     */
    private val socketApi: SocketApi by lazy { MajlisCoreNetService.roomWsApi}
    private val newHttpApi: NewHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /**
     * Copy-on-write list: every filter, find and forEach below walks a snapshot, so an add or
     * remove from another thread does not throw mid-iteration. Every add copies the whole array,
     * which the size cap keeps bounded.
     */
    private val dataList: CopyOnWriteArrayList<RoomMsgModel> = CopyOnWriteArrayList()
    /**
     * These flows are created with no replay and no buffer, so emit suspends until the current
     * collectors take the value, and the value is lost if nobody is collecting. A new collector
     * should read getDataList to get earlier messages.
     */
    private val newDataFlow = MutableSharedFlow<RoomMsgModel>()
    private val dataListItemChangeFlow = MutableSharedFlow<Pair<RoomMsgModel, MsgChangeType>>()
    private val errorFlow = MutableSharedFlow<Int>()

    /**
     * Set by saveReplyMsg; replyMsg consumes it once and clears it.
     */
    private var replyMsgModel: RoomUserMsgModel? = null
    private var uploadingImage = false

    override fun errorFlow(): SharedFlow<Int> = errorFlow.asSharedFlow()

    /**
     * initData runs before the handler is started, so the guide and announcement cards are already
     * in the list by then.
     */
    init {
        initData(true)
        MsgNotificationHandler(this, roomInfo, roleEngine, giftEngine, avatarFrameEngine).start()
    }

    private fun initData(showFollowGuide: Boolean) {
        // The guide and announcement are added without emitting; observers only see them through
        // getDataList.
        addDataAndCheckSize(PlatformGuideMsgModel(createLocalMsgId()))
        addDataAndCheckSize(AnnouncementMsgModel(createLocalMsgId(), roomInfo.announcement))
        if (showFollowGuide) {
            /*延迟一分钟后，显示引导关注或加入房间消息*/
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs on the main looper and is not cancelled. After 60 000 ms it adds a follow
                // card if the user does not follow the room, otherwise a join card if they are not
                // a member, otherwise nothing. Unlike the cards above, this card is emitted.
                when {
                    !roleEngine.isFollowingRoom() -> addDataAndEmit(FollowRoomMsgModel(createLocalMsgId(), false))
                    !roleEngine.isRoomMember() -> addDataAndEmit(JoinRoomMsgModel(createLocalMsgId(), false))
                }
            }, 60 * 1000)
        }
        // Runs on every initData call, including the one from updateMsgDataList, so a list refresh
        // also requests a new welcome message for non-owners.
        sendWelcomeMsgByOwner()
    }

    /*非房主进房间3秒后，随机发送一条欢迎语*/
    private fun sendWelcomeMsgByOwner() {
        if (roleEngine.isRoomOwner()) return
        launchCoroutine {
            val requestTimeMillis = System.currentTimeMillis()
            // Both requests start in parallel. The welcome list is only awaited if the user info
            // came back non-null; otherwise nothing is sent.
            val welcomeMsgResponseDeferred: Deferred<Response<List<String>>> = async { requestGetWelcomeMsg(newHttpApi,false) } //接口并发
            val userInfoResponseDeferred = async { roomUserEngine.queryUserInfo(roomInfo.roomId) }
            val userInfo = userInfoResponseDeferred.await().data
            userInfo?.let { info ->
                val welcomeMsgList = welcomeMsgResponseDeferred.await().data
                welcomeMsgList?.randomOrNull()?.let { randomMsg ->//欢迎语列表为空时，不发送随机消息
                    //进房3s后发送欢迎语
                    val rTime = 3_000 + requestTimeMillis - System.currentTimeMillis()
                    Handler(Looper.getMainLooper()).postDelayed({
                        //房间人数小于等于1时，不发送消息
                        if (onlineEngine.onlineCount < 2) return@postDelayed
                        val localMsgId = createLocalMsgId()
                        // Shown locally only: the message is added and emitted but never sent
                        // through socketApi. srcUser is the value queryUserInfo returned for the
                        // room id, and the target is the current user.
                        addDataAndEmit(
                            ChatMsgModel(
                                id = localMsgId,
                                sendTextMsgModel = SendTextMsgModel(
                                    msgId = localMsgId,
                                    srcUser = info,
                                    targetUsers = listOf(roomUserEngine.userInfo.convertToTinyEntity()),
                                    content = randomMsg
                                )
                            )
                        )
                    }, if(rTime > 0) rTime else 0)
                }
            }
        }
    }

    /**
     * Trims in bulk rather than one at a time: adding the 300th item keeps the newest 200. After
     * any call, the list holds at most 299 entries.
     */
    private fun addDataAndCheckSize(data: RoomMsgModel) {
        dataList.add(data)
        if (dataList.size >= 300) {
            val temp = dataList.takeLast(200)
            dataList.clear()
            dataList.addAll(temp)
        }
    }

    /**
     * The emit happens in a launched coroutine, so callers of the non-suspending update methods
     * never suspend themselves.
     */
    private fun emitNewData(data: RoomMsgModel) {
        launchCoroutine { newDataFlow.emit(data) }
    }

    //列表中的item本身发生变化时，同时传递变化类型MsgChangeType
    private fun emitDataListItemChange(model: RoomMsgModel, type: MsgChangeType) {
        launchCoroutine { dataListItemChangeFlow.emit(Pair(model, type)) }
    }

    /**
     * Returns 100007 when muted and 100003 when there is no saved reply or it does not support
     * replies. The saved reply is cleared before the request, so it is used once even if the send
     * fails. aPubUser is true when any @ user is someone other than MajlisConfig.userId. The
     * caller's msgId, not one from the saved model, is sent as the replied message id.
     */
    override suspend fun replyMsg(
        atUsers: List<RoomUserTinyModel>,
        msgId: String,
        replyMsg: String
    ): Response<Unit> {
        //禁言的情况下不允许发送消息
        if (roomUserEngine.isForbidden()) {
            logE(s.d(byteArrayOf(), ""))
            return Response.create(100007)
        }
        val replyModel = replyMsgModel
        return if (replyModel != null && replyModel.isSupportReply()) {
            saveReplyMsg(null)

            val pubAtUser = atUsers.find { it.id != MajlisConfig.userId } //公屏@,取第一个非自己的用户
            val aPubUser = pubAtUser != null
            requestReplyMsg(
                socketApi = socketApi,
                srcUserId = roomUserEngine.userInfo.id,
                replayUserId = replyModel.srcUser.id,
                replyMsgId = msgId,
                msgHead = replyModel.msgHead,
                title = replyModel.originData,
                msgTxt = replyMsg,
                aPubUser = aPubUser,
                originMsg = replyModel.content
            )
        } else {
            Response.create(100003)
        }
    }

    /**
     * On success, the local notification uses the text and msgId returned by the server, not the
     * content passed in; each falls back to an empty string when the response has no data. A
     * failed response is returned without touching the list.
     */
    override suspend fun sendTextMsg(
        content: String,
        targetUsers: List<RoomUserTinyModel>
    ): Response<SendTextMsgResultModel> {
        //禁言的情况下不允许发送消息
        if (roomUserEngine.isForbidden()) {
            logE(s.d(byteArrayOf(), ""))
            return Response.create(100007)
        }
        val response = requestSendTextMsg(
            socketApi = socketApi,
            content = content,
            targetUserIds = targetUsers.map { it.id },
            targetUserNames = targetUsers.map { it.nickname }
        )
        if (response.isSuccess) {
            sendSendTextMsgNotification(
                response.data?.text ?: "",
                roomUserEngine.userInfo.copy(),
                targetUsers,
                response.data?.msgId ?: ""
            )
        }
        return response
    }

    /**
     * Only the mute check happens here; nothing is added to the local list for this message.
     */
    override suspend fun sendMicEmojiMsg(
        imageUrl: String,
        imageWidth: Int,
        imageHeight: Int,
        emojiId: Int
    ): Response<SendMicEmojiMsgResultModel> {
        //禁言的情况下不允许发送消息
        if (roomUserEngine.isForbidden()) {
            logE(s.d(byteArrayOf(), ""))
            return Response.create(100007)
        }
        return requestSendMicEmojiMsg(socketApi, imageUrl, imageWidth, imageHeight, emojiId)
    }

    override suspend fun sendChatEmojiMsg(emojiId: Long): Response<Unit> {
        //禁言的情况下不允许发送消息
        if (roomUserEngine.isForbidden()) {
            logE(s.d(byteArrayOf(), ""))
            return Response.create(100007)
        }
        return requestSendChatEmojiMsg(socketApi, emojiId)
    }

    override fun sendTextMsgFlow(): Flow<SendTextMsgModel> {
        return sendTextMsgFlowImpl()
    }

    override fun sendChatEmojiMsgFlow(): Flow<SendEmojiModel> {
        return sendEmojiMsgFlowImpl()
    }

    /**
     * Returns a new list, so callers can keep or iterate it while dataList changes. The models
     * inside are shared and are still mutated by the update methods.
     */
    override fun getDataList(): List<RoomMsgModel> {
        return dataList.toList()
    }

    override fun newDataFlow(): SharedFlow<RoomMsgModel> {
        return newDataFlow.asSharedFlow()
    }

    override fun dataListItemChangeFlow(): SharedFlow<Pair<RoomMsgModel, MsgChangeType>> {
        return dataListItemChangeFlow.asSharedFlow()
    }

    override fun saveReplyMsg(replyMsg: RoomUserMsgModel?) {
        replyMsgModel = replyMsg
    }

    /**
     * The add happens synchronously before the emit is launched, so a collector reacting to
     * newDataFlow already finds the item in getDataList.
     */
    override fun addDataAndEmit(model: RoomMsgModel) {
        addDataAndCheckSize(model)
        emitNewData(model)
    }

    /**
     * Only the first FollowRoomMsgModel is updated. This is a no-op if the 60-second card was
     * never added, or was trimmed or cleared. The list entry and the emitted model are the same
     * instance.
     */
    override fun updateFollowMsgAndEmit(isFollowed: Boolean) {
        //找到关注插话消息卡片显示内容
        val index = dataList.indexOfFirst { it is FollowRoomMsgModel }
        if (index < 0) return
        val model = dataList[index] as? FollowRoomMsgModel ?: return
        model.isFollowed = isFollowed
        emitDataListItemChange(model, MsgChangeType.FOLLOW)
    }

    /**
     * Same rules as updateFollowMsgAndEmit, applied to the first JoinRoomMsgModel.
     */
    override fun updateJoinMsgAndEmit(isJoined: Boolean) {
        //找到加入插话消息卡片显示内容
        val index = dataList.indexOfFirst { it is JoinRoomMsgModel }
        if (index < 0) return
        val model = dataList[index] as? JoinRoomMsgModel ?: return
        model.isJoined = isJoined
        emitDataListItemChange(model, MsgChangeType.JOIN)
    }

    internal fun updateRoom(room: RoomInfoModel) {
        roomInfo = room
    }

    /**
     * Drops every message, including user messages, then re-adds the guide and announcement
     * without scheduling another follow/join card. The announcement comes from the current
     * roomInfo, so call updateRoom first.
     */
    internal fun updateMsgDataList() {
        dataList.clear()
        //除title和滚动公告外已经过期的插话消息不再显示
        initData(false)
    }

    /**
     * Local ids end in System.nanoTime(). Server messages carry their own msgId, which
     * updateDataFromServer later puts on matching picture entries.
     */
    override fun createLocalMsgId(): String {
        return s.d(byteArrayOf(), "") + System.nanoTime()
    }

    /**
     * Every message from that user gets the new level and its own change event, even when the
     * level did not change.
     */
    override fun updateDataListVipLevel(userId: Long, level: Long) {
        val msgList = dataList.filterIsInstance<RoomUserMsgModel>()
        msgList.forEach {
            if (it.srcUser.id == userId) {
                it.srcUser.vipLevel = level
                emitDataListItemChange(it, MsgChangeType.VIP_LEVEL)
            }
        }
    }

    /**
     * Only users listed in the change are touched; a message from anyone else keeps its rankings.
     */
    override fun updateDataListContribute(contributeChangeModel: ContributeChangeModel) {
        val userIdAndRankings = contributeChangeModel.contributeRankings.associate { it.userId to it.ranking }
        val msgList = dataList.filterIsInstance<RoomUserMsgModel>()
        msgList.forEach { msg ->
            if (userIdAndRankings.containsKey(msg.srcUser.id)) {
                val rank = userIdAndRankings[msg.srcUser.id] ?: 0
                // The daily branch is reached only when isWeekly is false. A weekly change is
                // stored and emitted only when it differs from the current value.
                when {
                    contributeChangeModel.isWeekly -> {
                        if (rank != msg.srcUser.weeklyContributeRanking) {
                            msg.srcUser.weeklyContributeRanking = rank
                            emitDataListItemChange(msg, MsgChangeType.CONTRIBUTE)
                        }
                    }
                    contributeChangeModel.isDaily && rank != msg.srcUser.dailyContributeRanking -> {
                        msg.srcUser.dailyContributeRanking = rank
                        // A daily change is always stored but emitted only when the weekly ranking
                        // is outside 1..10. With weekly 5, a daily change from 3 to 2 is stored
                        // silently; with weekly 0 or 15, it is emitted.
                        if (msg.srcUser.weeklyContributeRanking !in 1..10) {
                            //周榜前十时不刷新界面
                            emitDataListItemChange(msg, MsgChangeType.CONTRIBUTE)
                        }
                    }
                }
            }
        }
    }

    override fun updateDataListAvatarFrame(wearPropModel: WearPropModel) {
        // Other prop types are ignored. Otherwise every message from that user gets the frame and
        // emits an event, even if the frame is unchanged.
        if (wearPropModel.propType != PropType.AVATAR_FRAME) return
        val msgList = dataList.filterIsInstance<RoomUserMsgModel>()
        msgList.forEach {
            if (it.srcUser.id == wearPropModel.userId) {
                it.srcUser.avatarFrameInfo = wearPropModel.avatarFrameModel
                emitDataListItemChange(it, MsgChangeType.AVATAR_FRAME)
            }
        }
    }

    override fun updateDataListRole(userId: Long, isManager: Boolean) {
        val msgList = dataList.filterIsInstance<RoomUserMsgModel>()
        msgList.forEach {
            if (it.srcUser.id == userId) {
                val oldRole = it.srcUser.roomRole.value
                // A false isManager maps to MEMBER. The event fires only when the role value
                // actually changes.
                it.srcUser.roomRole = if (isManager) RoomRoleType.MANAGER else RoomRoleType.MEMBER
                if (oldRole != it.srcUser.roomRole.value) {
                    emitDataListItemChange(it, MsgChangeType.ROLE)
                }
            }
        }
    }

    /**
     * Each field is compared separately, so one message can emit up to three events: avatar, name
     * and medal.
     */
    override fun updateDataListUserInfo(userInfo: RoomUserTinyModel) {
        logD { s.d(byteArrayOf(), "") + userInfo.userMedal }
        val msgList = dataList.filterIsInstance<RoomUserMsgModel>()
        msgList.forEach {
            if (it.srcUser.id == userInfo.id) {
                if (it.srcUser.avatarUrl != userInfo.avatarUrl) {
                    it.srcUser.avatarUrl = userInfo.avatarUrl
                    emitDataListItemChange(it, MsgChangeType.AVATAR)
                }
                if (it.srcUser.nickname != userInfo.nickname) {
                    it.srcUser.nickname = userInfo.nickname
                    emitDataListItemChange(it, MsgChangeType.USER_NAME)
                }
                if (it.srcUser.userMedal != userInfo.userMedal) {
                    it.srcUser.userMedal = userInfo.userMedal
                    emitDataListItemChange(it, MsgChangeType.USER_MEDAL)
                }
            }
        }
    }

    /**
     * Removes by equality and emits no change. Returns true only when an element was removed;
     * returns false also when remove throws.
     */
    override fun deleteMsg(msgModel: RoomMsgModel): Boolean {
        try {
            return dataList.remove(msgModel)
        } catch (e: Exception) {
            logE(s.d(byteArrayOf(), ""), e)
        }
        return false
    }

    /**
     * The entry gets a fresh local msg id, while localTempId keeps the caller's id.
     * onPictureMsgUploadComplete finds the entry by that localTempId, so the same localId must be
     * passed to both calls.
     */
    override fun sendPictureMsg(localId: Long, uri: Uri, widthInPixel: Int, heightInPixel: Int) {
        uploadingImage = true
        logD { s.d(byteArrayOf(), "") + localId + s.d(byteArrayOf(), "") + widthInPixel + s.d(byteArrayOf(), "") + heightInPixel }
        addDataAndEmit(
            PictureMsgModel(
                id = createLocalMsgId(),
                state = PictureMsgStateType.UPLOADING,
                localTempId = localId,
                localUri = uri,
                sendPictureModel = SendPictureModel(
                    srcUser = roomUserEngine.userInfo.convertToTinyEntity(),
                    widthInPixel = widthInPixel,
                    heightInPixel = heightInPixel
                )
            )
        )
    }

    override fun onPictureMsgUploadComplete(
        localId: Long,
        isSuccess: Boolean,
        urlInServer: String,
        uriInLocal: Uri,
        onSendFail: ((errorCode: Int, errorMessage: String) -> Unit)?
    ) {
        // Cleared before the lookup, so the flag resets even when no matching entry exists.
        uploadingImage = false
        logD { s.d(byteArrayOf(), "") + localId + s.d(byteArrayOf(), "") + isSuccess }
        //找到原图片消息
        val model = dataList.filterIsInstance<PictureMsgModel>().find { it.localTempId == localId }
            ?: return
        if (isSuccess) {
            // This imageId is what handleReceivePictureMsg later matches the incoming
            // SendPictureModel against.
            val imageId = generateImageId(urlInServer)
            //上传成功
            model.updateDataAfterUpload (
                state = PictureMsgStateType.SENDING,
                imageUrl = urlInServer,
                imageId = imageId
            )
            // Only a failed socket send is handled here; SUCCESS is set by handleReceivePictureMsg
            // when a model with the same imageId arrives. The SENDING state above is stored
            // without a change event.
            launchCoroutine {
                //发送socket消息
                val response = requestSendPictureMsg(
                    socketApi = socketApi,
                    urlInServer = urlInServer,
                    widthInPixel = model.getSendPictureModel().widthInPixel,
                    heightInPixel = model.getSendPictureModel().heightInPixel,
                    imageId = model.getSendPictureModel().imageId
                )
                if (!response.isSuccess) {
                    onSendFail?.invoke(response.code, response.message)
                    model.updateDataAfterUpload(PictureMsgStateType.SEND_FAIL)
                    emitDataListItemChange(model, MsgChangeType.PICTURE)
                }
            }
        } else {
            //上传失败
            model.updateDataAfterUpload(PictureMsgStateType.SEND_FAIL)
            emitDataListItemChange(model, MsgChangeType.PICTURE)
        }
    }

    override fun isUploadingImage(): Boolean {
        return uploadingImage
    }

    /**
     * Builds a hex digest of the URL with the current millis appended, so the same URL uploaded
     * twice gets different ids unless both fall in the same millisecond. If getting the digest or
     * charset throws, only the millis are used.
     */
    private fun generateImageId(imageUrl: String): String {
        try {
            // 摘要+时间戳
            val digest = MessageDigest.getInstance(s.d(byteArrayOf(), ""))
            val hash = digest.digest(imageUrl.toByteArray(Charset.forName(s.d(byteArrayOf(), ""))))
            val hex: StringBuilder = java.lang.StringBuilder()
            for (b in hash) {
                hex.append(String.format(s.d(byteArrayOf(), ""), b))
            }
            return hex.toString() + System.currentTimeMillis()
        } catch (ignored: java.lang.Exception) {
            return System.currentTimeMillis().toString()
        }
    }

    override fun handleReceivePictureMsg(model: SendPictureModel) {
        // A self-sent picture is matched by imageId. If no entry matches, it falls through and is
        // handled like anyone else's picture.
        if (model.srcUser.id == roomUserEngine.userInfo.id) {
            //自己发送的图片消息
            //通过imageId，找到对应的原消息并更新它
            val prePictureMsg =
                dataList.find { it is PictureMsgModel && it.getSendPictureModel().imageId == model.imageId }
            if (prePictureMsg != null) {
                //找到对应图片消息
                val pictureMsg = prePictureMsg as? PictureMsgModel ?: return
                pictureMsg.updateDataFromServer(
                    id = model.msgId, state = if (model.isSuccess) PictureMsgStateType.SUCCESS else PictureMsgStateType.SEND_FAIL,
                    sendPictureModel = model
                )
                emitDataListItemChange(pictureMsg, MsgChangeType.PICTURE)
                if (!model.isSuccess) {
                    // Only the sender's own failed pictures reach errorFlow, with code 411200.
                    launchCoroutine { errorFlow.emit(411200) }
                }
                return
            }
        }

        // Failed pictures from others are only logged and never shown.
        if (!model.isSuccess) {
            logD { s.d(byteArrayOf(), "") }
            return
        }

        //不是自己发送的图片消息，直接加入列表，显示出来
        addDataAndEmit(
            PictureMsgModel(
                id = model.msgId,
                state = PictureMsgStateType.SUCCESS,
                sendPictureModel = model
            )
        )
    }

    override fun updateDataListMagicCard(
        userIds: List<Long>,
        magicCardStateModel: MagicCardStateModel
    ) {
        // Every id maps to the same state model, and duplicate ids collapse. Messages from users
        // not in the list are left as they are.
        val userIdAndItsModel = userIds.associateWith { magicCardStateModel }
        val msgList = dataList.filterIsInstance<RoomUserMsgModel>()

        msgList.forEach {
            userIdAndItsModel[it.srcUser.id]?.let { magicCardStateModel ->
                //有魔术检查卡时才会刷新
                it.srcUser.magicCard = magicCardStateModel
                emitDataListItemChange(it, MsgChangeType.MAGIC_CARD)
            }
        }
    }

    override suspend fun sendWelcomeNewUserMsg(data: NewUserInRoomMsgModel): Response<SendTextMsgResultModel> {
        // Fetches with the flag set to true, unlike the room-entry welcome. A missing or empty
        // list ends early with the fetch's own code, which may be a success code.
        val welcomeMsgResponse = requestGetWelcomeMsg(newHttpApi, true)
        val text = welcomeMsgResponse.data?.randomOrNull()
            ?: return Response.create(welcomeMsgResponse.code)
        // Goes through sendTextMsg, so the mute check and the local notification on success both
        // apply.
        val response = sendTextMsg(content = text, targetUsers = listOf(data.user.convertToTinyEntity()))
        if (response.isSuccess) {
            //欢迎新用户进房间成功后，设置欢迎按钮置灰
            data.alreadyWelcome = true
            emitDataListItemChange(data, MsgChangeType.WELCOME_NEW_USER)
        }
        return response
    }

}
