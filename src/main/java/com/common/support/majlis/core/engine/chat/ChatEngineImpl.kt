/*
 * Sends and receives private-chat messages and keeps them in a per-user chat database. Every
 * outgoing message goes through `send`, which stores it as SENDING, runs the HTTP call, then
 * rewrites its state to SUCCESS or FAILED. Incoming CHAT_MSG notifications, subscribed in `init`,
 * pass through `onChatMsg`. They are stored by the same `save` path, and room shares are also
 * emitted on `roomShareFlow`. `setConvId` sets the open conversation (`convType`, `convId`,
 * `currentFriend`) and clears it when its owner is destroyed. `onChatMsg` compares each incoming
 * message's conversation with `convId`. When storage cannot be built, queries give 0 or empty
 * results and writes do nothing.
 */
package com.common.support.majlis.core.engine.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.data.bean.ConversationBean
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.SendChatEmojiMessageBean
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.data.request.ChatMsgInfoModel
import com.common.support.majlis.core.data.request.ConversationWithMessageAndFriendModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.core.engine.chat.utils.ChatIdManager
import com.common.support.majlis.core.engine.friend.FRIEND_APPLY_MSG_TYPE
import com.common.support.majlis.core.engine.friend.utils.FriendStorageManager
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.gift.GiftEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.netservice.http.chat.ChatServerTimeRecorder
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ChatContentSubType
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.ChatMsgStateType
import com.common.support.majlis.core.type.ChatMsgType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.utils.catchDB
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.chat.ChatStorage
import com.common.support.majlis.db.chat.ChatStorageImpl
import com.common.support.majlis.db.chat.observe.ChatInvalidationTrackerObserverWrapper
import com.common.support.majlis.db.database.mmkv.MMKVManager
import com.common.support.majlis.utilkit.gson.toJson

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf

/** Messages go out on the chat link's HTTP API and are kept in the user's chat storage. */
internal class ChatEngineImpl(
    private val userId: Long,
    private val walletEngine: WalletEngine,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), ChatEngine {

    /**
     * Resolved on first use, like the storage below.
     */
    private val httpApi by lazy { MajlisCoreNetService.chatHttpApi }
    /**
     * Built once. It is null when there is no application or no room database, and Kotlin's `lazy`
     * keeps that null for the engine's whole life, so storage is never retried.
     */
    private val storage: ChatStorage? by lazy {
        val application = MajlisCoreInternal.applicationOrNull ?: return@lazy null
        catchDB { MajlisDB.roomDBManager?.let { ChatStorageImpl(MMKVManager(application, userId), it) } }
    }
    /**
     * Holds the database observers. Their chat-message side is dropped when the open
     * conversation's owner is destroyed, and both sides are dropped in `destroy`.
     */
    private val observers = ChatInvalidationTrackerObserverWrapper()
    /**
     * No replay and no buffer: an emit with no collector is lost, and with collectors it suspends
     * until each has taken the value.
     */
    private val roomShareFlow = MutableSharedFlow<Pair<ChatMessageWithFriendModel, Long>>()
    /**
     * Friend id to "tip shown". `put` returns null only for the first entry, which is what makes
     * `onShown` run once per friend until the tip is hidden again.
     */
    private val notFriendTips = ConcurrentHashMap<Long, Boolean>()

    /**
     * A child gift engine that has this engine as its parent.
     */
    override val childGiftEngine: GiftEngine by lazy { GiftEngineImpl(0L, this) }

    /**
     * Each field is volatile on its own, but the fields are not changed together atomically. A
     * reader running alongside `setConvId` can see a new `convType` with the old `convId`.
     */
    @Volatile private var convType = ChatConvType.UNKNOWN
    @Volatile private var convId = ""
    @Volatile private var currentFriend: FriendModel? = null
    @Volatile private var myAvatarFrame: AvatarFrameModel? = null
    @Volatile private var myBubble: BubbleModel? = null

    /**
     * Starts at construction. Notifications whose parse gives null are dropped before `onChatMsg`.
     */
    init {
        launchCoroutine {
            NotificationPublisher.subscribe(NotificationCode.CHAT_MSG) { HttpApiWebExtraProto.ChatMsgNotify.parseFrom(it) }
                .filterNotNull().collect { onChatMsg(it) }
        }
    }

    override val chatConvType: ChatConvType get() = convType
    override val friendModel: FriendModel? get() = currentFriend
    override val myAvatarFrameInfo: AvatarFrameModel? get() = myAvatarFrame
    override val myBubbleInfo: BubbleModel? get() = myBubble

    override fun setFriendModel(friendModel: FriendModel) {
        currentFriend = friendModel
    }

    override fun saveMyAvatarFrameInfo(avatarFrameInfo: AvatarFrameModel?) {
        myAvatarFrame = avatarFrameInfo
    }

    override fun saveMyBubbleInfo(bubbleInfo: BubbleModel?) {
        myBubble = bubbleInfo
    }

    /**
     * A SINGLE conversation without a friend gets the id "". For user 7 chatting with friend 3,
     * `singleConvId(3)` gives "<SINGLE conv value>_3_7", the same id the friend's side builds.
     */
    override fun setConvId(owner: LifecycleOwner?, type: ChatConvType, friendModel: FriendModel?, friends: List<FriendModel>?) {
        val id = if (type == ChatConvType.SINGLE) friendModel?.let { singleConvId(it.id) }.orEmpty() else convIdOf(type)
        convType = type
        convId = id
        currentFriend = friendModel
        // The `convId == id` check means destroying an older screen does not wipe a conversation
        // opened later. With a null owner the state is never cleared automatically.
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && convId == id) {
                convType = ChatConvType.UNKNOWN
                convId = ""
                currentFriend = null
                observers.destroyChatMessage()
            }
        })
    }

    override fun getCurrentServerTime(): Long = ChatServerTimeRecorder.serverTime

    /**
     * The pair is ordered by min and max, so the id does not depend on who sent.
     */
    private fun singleConvId(friendId: Long) = ChatIdManager.autoCreateConvId(userId, friendId, ChatContentType.SINGLE.value)

    /** The conversation of the system or activity messages to the user. */
    private fun convIdOf(type: ChatConvType): String = when (type) {
        // 0 stands in as the other party, so for user 7 the activities id is "<ACTIVITIES conv
        // value>_0_7". Any type other than these two maps to "".
        ChatConvType.ACTIVITIES -> ChatIdManager.autoCreateConvId(0L, userId, ChatContentType.ACTIVITIES.value)
        ChatConvType.SYSTEM -> ChatIdManager.autoCreateConvId(0L, userId, ChatContentType.SYSTEM.value)
        else -> ""
    }

    // ---------------------------------------------------------------- sending

    override fun sendTextMsg(msg: String, friendModel: FriendModel, failBlock: (Response<*>) -> Unit) =
        reSendTextMsg(ChatIdManager.createMsgId(userId), msg, friendModel, failBlock)

    /**
     * Also the path for first sends, which only add a new id. A resend reuses `mid`, so its stored
     * row and send state belong to the same message. The callback runs only on failure.
     */
    override fun reSendTextMsg(mid: String, msg: String, friendModel: FriendModel, failBlock: (Response<*>) -> Unit) {
        launchCoroutine { sendMsg(mid, friendModel, ChatContentType.SINGLE, msg).takeUnless { it.isSuccess }?.let(failBlock) }
    }

    override fun sendEmojiMsg(emojiId: Long, friendModel: FriendModel, failBlock: (Response<*>) -> Unit) =
        reSendEmojiMsg(ChatIdManager.createMsgId(userId), SendChatEmojiMessageBean(emojiId, emojiResult(emojiId)), friendModel, failBlock)

    /** The drawn result of a special emoji (mora 1-3, dice 1-6, coin 1-2); 0 for the others. */
    private fun emojiResult(emojiId: Long): Int = when (emojiId) {
        // The result is drawn once, at first send, and travels inside the bean. `reSendEmojiMsg`
        // gets the stored bean, so a resend keeps the same result.
        9910001L -> (1..3).random()
        9910002L -> (1..6).random()
        9910003L -> (1..2).random()
        else -> 0
    }

    /**
     * The bean is sent as JSON in the message content.
     */
    override fun reSendEmojiMsg(mid: String, data: SendChatEmojiMessageBean, friendModel: FriendModel, failBlock: (Response<*>) -> Unit) {
        launchCoroutine {
            sendMsg(mid, friendModel, ChatContentType.SEND_EMOJI, data.toJson()).takeUnless { it.isSuccess }?.let(failBlock)
        }
    }

    override fun sendGiftMsg(
        friendModel: FriendModel, data: SendGiftMessageBean, successBlock: () -> Unit, failBlock: (Response<*>) -> Unit
    ) {
        launchCoroutine {
            // Of all the send methods, only this one reports success.
            val response = sendGift(ChatIdManager.createMsgId(userId), friendModel, data)
            if (response.isSuccess) successBlock() else failBlock(response)
        }
    }

    override fun reSendGiftMsg(mid: String, data: SendGiftMessageBean, friendModel: FriendModel, failBlock: (Response<*>) -> Unit) {
        launchCoroutine { sendGift(mid, friendModel, data).takeUnless { it.isSuccess }?.let(failBlock) }
    }

    /**
     * Gifts use their own endpoint but the same store, send and update-state steps as other
     * messages.
     */
    private suspend fun sendGift(mid: String, friend: FriendModel, data: SendGiftMessageBean): Response<*> {
        val request = HttpApiWebExtraProto.SendGiftMsgReq.newBuilder()
            .setToUserId(friend.id).setGiftId(data.giftId).setNumber(data.num.toInt()).setMsgId(mid).build()
        return send(mid, friend, ChatContentType.SEND_GIFT, data.toJson()) {
            // The response data is discarded, since only success matters. A successful gift
            // refreshes every wallet balance before the state is updated.
            requestApi({ httpApi.sendGift(request) }) { }.also { if (it.isSuccess) walletEngine.updateAllBalance() }
        }
    }

    override fun sendRoomShareMsg(
        friends: List<FriendModel>, data: RoomShareMessageBean, successClick: () -> Unit, failClick: (Response<*>) -> Unit
    ) {
        launchCoroutine {
            // `map` is eager, so every friend is sent to in order, each with a new id, even after
            // a failure. Only the first failure is reported. With friends A, B and C where B
            // fails, all three are stored and `failClick` gets B's response. An empty list calls
            // `successClick`.
            val failed = friends.map { sendMsg(ChatIdManager.createMsgId(userId), it, ChatContentType.ROOM_SHARE, data.toJson()) }
                .firstOrNull { !it.isSuccess }
            if (failed == null) successClick() else failClick(failed)
        }
    }

    override fun reSendRoomShareMsg(mid: String, data: RoomShareMessageBean, friendModel: FriendModel, failBlock: (Response<*>) -> Unit) {
        launchCoroutine {
            sendMsg(mid, friendModel, ChatContentType.ROOM_SHARE, data.toJson()).takeUnless { it.isSuccess }?.let(failBlock)
        }
    }

    override fun sendFriendRequestAgreeMsgForSender(friendModel: FriendModel) {
        // Fire and forget with empty content: the response is ignored, but the stored message
        // still ends up SUCCESS or FAILED.
        launchCoroutine { sendMsg(ChatIdManager.createMsgId(userId), friendModel, ChatContentType.FRIEND_REQUEST_AGREE, "") }
    }

    /**
     * The message type goes on the wire as `type.value`, and `content` is sent unchanged.
     */
    private suspend fun sendMsg(mid: String, friend: FriendModel, type: ChatContentType, content: String): Response<*> {
        val request = HttpApiWebExtraProto.SendMsgReq.newBuilder()
            .setToUserId(friend.id).setMsgType(type.value).setContent(content).setMsgId(mid).build()
        return send(mid, friend, type, content) { requestApi({ httpApi.sendMsg(request) }) { } }
    }

    /** Stores the message as sending, sends it with [request], then stores whether it went out. */
    private suspend fun send(
        mid: String, friend: FriendModel, type: ChatContentType, content: String, request: suspend () -> Response<*>
    ): Response<*> {
        // One server-time reading serves as both the create time and the send time.
        val now = ChatServerTimeRecorder.serverTime
        // The conversation is always the single chat with the friend, whatever the content type.
        // The boolean is false for one's own message.
        val message = ChatMessageModel(
            userId, friend.id, now, type, type.value, ChatContentSubType.UNKNOWN, false,
            ChatMsgInfoModel(ChatMsgType.UNKNOWN, content = content, sendTime = now), ChatMsgStateType.SENDING,
            singleConvId(friend.id), mid
        )
        // Saved before the request, so the message is stored as SENDING while the call is pending.
        // A failed save does not stop the send.
        save(message, friend, friend.id)
        val response = request()
        // With no storage only the network result remains. The caller still gets the response.
        val state = if (response.isSuccess) ChatMsgStateType.SUCCESS else ChatMsgStateType.FAILED
        catchDB { storage?.updateMessageSendState(mid, state.value) }
        return response
    }

    /**
     * Hiding removes the entry, so showing again later runs `onShown` again.
     */
    override fun showNotFriendTipMsg(show: Boolean, friendModel: FriendModel, onShown: () -> Unit) {
        if (!show) notFriendTips.remove(friendModel.id)
        else if (notFriendTips.put(friendModel.id, true) == null) onShown()
    }

    // ---------------------------------------------------------------- receiving and storage

    private suspend fun onChatMsg(notify: HttpApiWebExtraProto.ChatMsgNotify) {
        // Null when the notification has no sender profile. `save` then stores no friend row.
        val friend = notify.takeIf { it.hasFromUser() }?.let { FriendModel(UserInfoBasicModel(it.fromUser)) }
        val isFriendApply = notify.msgType == FRIEND_APPLY_MSG_TYPE
        // Friend applications all go to one per-user conversation. Other messages get their id
        // from the sender, the receiver and the message type. A SYSTEM type lands in "<SYSTEM conv
        // value>_min_max", not in the pair's single chat.
        val id = if (isFriendApply) ChatIdManager.friendRequestConvId(userId)
        else ChatIdManager.autoCreateConvId(notify.fromUserId, notify.toUserId, notify.msgType)
        // The flag is true unless the message belongs to the conversation open at this moment.
        val message = ChatMessageModel(
            notify.fromUserId, notify.toUserId, notify.sendTime, TypeConstructor.createChatContentType(notify.msgType),
            notify.msgType, TypeConstructor.createChatContentSubType(notify.subType), id != convId,
            ChatMsgInfoModel(ChatMsgType.UNKNOWN, notify.title, notify.content, notify.sendTime), ChatMsgStateType.SUCCESS,
            id, notify.msgId
        )
        save(message, friend, notify.fromUserId, isFriendApply)
        // Emitted only after storing, stamped with the current server time rather than the
        // message's send time.
        if (message.isRoomShare()) roomShareFlow.emit(ChatMessageWithFriendModel(message, friend) to ChatServerTimeRecorder.serverTime)
    }

    /** Stores the message, its sender and its conversation with the new unread count. */
    private fun save(message: ChatMessageModel, friend: FriendModel?, otherUserId: Long, friendApply: Boolean = false) {
        catchDB {
            val storage = storage ?: return@catchDB
            val friends = FriendStorageManager.storage()
            if (friend != null && friends?.findByUserId(friend.id) == null) friends?.insert(friend.createDBFriendEntity())
            val entity = message.createDBChatMessageEntity()
            // Friend applications go to their own message table.
            if (friendApply) storage.insertFriendRequestMessages(listOf(entity)) else storage.insertMessages(listOf(entity))
            // The unread count is queried after the insert, so it includes this message.
            // Friend-application conversations are typed UNKNOWN.
            val conversation = ConversationBean(
                otherUserId, message.convId, message.mid, message.createTime, storage.queryUnreadMsgCount(message.convId),
                if (friendApply) ChatConvType.UNKNOWN else ChatIdManager.convTypeOf(message.typeValue), message.subType
            )
            storage.insertConversations(listOf(conversation.createDBConversation()))
        }
    }

    override fun addChatMsgDatabaseObserver(callback: () -> Unit) {
        catchDB { observers.addChatMsgDatabaseObserver(callback) }
    }

    /**
     * Counts whatever conversation is open at call time; "" when none is open.
     */
    override suspend fun queryCurrentSingleMessageCount(): Int = catchDB { storage?.queryAllMessageCount(convId) } ?: 0

    override suspend fun queryAllMessagesWithFriend(filter: ChatDataFilter, limit: Int, offset: Int, initialLoad: Boolean): List<Any> {
        // Read once so that marking read and paging use the same conversation, even if `setConvId`
        // runs in between.
        val id = convId
        return catchDB {
            val storage = storage ?: return@catchDB emptyList()
            // On the first page, everything is marked read before it is read back.
            if (initialLoad) markRead(storage, id)
            storage.queryAllMessagesWithFriend(id, limit, offset).map { entity ->
                ChatMessageWithFriendModel(ChatMessageModel(entity.chatMessage), entity.friendInfo?.let { FriendModel(it) })
            }
        }.orEmpty()
    }

    override fun updateMsgInfoContent(mid: String, msgInfo: String, delayMillis: Long) {
        launchCoroutine {
            // A delay of 0 updates at once.
            delay(delayMillis)
            catchDB { storage?.updateMsgInfo(mid, msgInfo) }
        }
    }

    override fun clearActivitiesMessages() = deleteAllMessages(convIdOf(ChatConvType.ACTIVITIES))

    override fun deleteAllMessages(convId: String) {
        launchCoroutine {
            catchDB {
                // Messages are deleted before their conversation, both inside one `catchDB`.
                storage?.deleteMessageByConvId(convId)
                storage?.deleteConversation(convId)
            }
        }
    }

    override fun addConversationDatabaseObserver(callback: () -> Unit) {
        catchDB { observers.addConversationDatabaseObserver(callback) }
    }

    override fun registerConversationLifecycle(owner: LifecycleOwner) {
        // Any registered owner's destruction drops all conversation observers, not just the ones
        // that owner added.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers.destroyConversation()
        })
    }

    override suspend fun querySingleConversationCount(): Int = catchDB { storage?.querySingleConversationCount() } ?: 0

    override suspend fun queryAllConversations(
        filter: ChatDataFilter, limit: Int, offset: Int
    ): List<ConversationWithMessageAndFriendModel> = catchDB {
        storage?.queryAllFriendsConversationsWithMessage(limit, offset)?.map { entity ->
            ConversationWithMessageAndFriendModel(
                ConversationBean(entity.conversation), entity.chatMessage?.let { ChatMessageModel(it) },
                entity.friendInfo?.let { FriendModel(it) }
            )
        }
    }.orEmpty()

    override fun updateSingleConversationIsRead(friendId: Long) = markReadLater(singleConvId(friendId))

    override fun updateAllConversationsIsRead(type: ChatConvType) = markReadLater(convIdOf(type))

    override fun updateAllFriendRequestConversationsIsRead() = markReadLater(ChatIdManager.friendRequestConvId(userId))

    private fun markReadLater(convId: String) {
        // Fire and forget; nothing happens without storage.
        launchCoroutine { storage?.let { markRead(it, convId) } }
    }

    private fun markRead(storage: ChatStorage, convId: String) {
        catchDB {
            // Messages are marked before their conversation, and a failure in the first step skips
            // the second.
            storage.updateAllMessagesIsRead(convId)
            storage.updateAllConversationsIsRead(convId)
        }
    }

    /**
     * Without storage the flow is a single 0. On a storage error it emits 0 and then completes.
     */
    override fun queryAllUnreadCount(): Flow<Int> = storage?.queryAllUnreadCountFlow()?.catch { emit(0) } ?: flowOf(0)

    override fun querySystemUnreadCount(): Flow<Int> = queryUnreadCountFlow(ChatConvType.SYSTEM)

    override fun queryUnreadCountFlow(type: ChatConvType): Flow<Int> = unreadFlow(convIdOf(type))

    /**
     * Reads the friend-application conversation's unread count, the one `save` refreshes.
     */
    override fun queryFriendRequestUnreadCountFlow(): Flow<Int> = unreadFlow(ChatIdManager.friendRequestConvId(userId))

    private fun unreadFlow(convId: String): Flow<Int> =
        storage?.queryUnreadMsgCountFlow(convId)?.catch { emit(0) } ?: flowOf(0)

    /**
     * Read-only view, so callers cannot emit.
     */
    override fun receiveRoomShareFlow(): Flow<Pair<ChatMessageWithFriendModel, Long>> = roomShareFlow.asSharedFlow()

    /**
     * Both observer sets are dropped before the base class tears down.
     */
    override fun destroy() {
        observers.destroyChatMessage()
        observers.destroyConversation()
        super.destroy()
    }
}
