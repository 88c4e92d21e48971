package com.common.support.majlis.core.engine.chat

import androidx.lifecycle.LifecycleOwner

import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.SendChatEmojiMessageBean
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.data.request.ConversationWithMessageAndFriendModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ChatConvType

import kotlinx.coroutines.flow.Flow

/**
 * The private chat: the conversation open on screen ([setConvId]), sending and resending its messages, the
 * messages and conversations kept in storage, unread counts, and the messages the server pushes.
 */
interface ChatEngine : BaseEngine {

    /** Gifts sent in the chat. */
    val childGiftEngine: GiftEngine

    val chatConvType: ChatConvType

    /** The other user of the single chat on screen. */
    val friendModel: FriendModel?

    fun setFriendModel(friendModel: FriendModel)

    val myAvatarFrameInfo: AvatarFrameModel?

    val myBubbleInfo: BubbleModel?

    fun saveMyAvatarFrameInfo(avatarFrameInfo: AvatarFrameModel?)

    fun saveMyBubbleInfo(bubbleInfo: BubbleModel?)

    /** Opens the conversation of [type] (with [friendModel] for a single chat) while [owner] lives. */
    fun setConvId(owner: LifecycleOwner?, type: ChatConvType, friendModel: FriendModel? = null, friends: List<FriendModel>? = null)

    fun getCurrentServerTime(): Long

    // ---------------------------------------------------------------- sending

    fun sendTextMsg(msg: String, friendModel: FriendModel, failBlock: (Response<*>) -> Unit)

    fun reSendTextMsg(mid: String, msg: String, friendModel: FriendModel, failBlock: (Response<*>) -> Unit)

    fun sendEmojiMsg(emojiId: Long, friendModel: FriendModel, failBlock: (Response<*>) -> Unit)

    fun reSendEmojiMsg(mid: String, data: SendChatEmojiMessageBean, friendModel: FriendModel, failBlock: (Response<*>) -> Unit)

    fun sendGiftMsg(friendModel: FriendModel, data: SendGiftMessageBean, successBlock: () -> Unit, failBlock: (Response<*>) -> Unit)

    fun reSendGiftMsg(mid: String, data: SendGiftMessageBean, friendModel: FriendModel, failBlock: (Response<*>) -> Unit)

    fun sendRoomShareMsg(
        friends: List<FriendModel>, data: RoomShareMessageBean, successClick: () -> Unit, failClick: (Response<*>) -> Unit
    )

    fun reSendRoomShareMsg(mid: String, data: RoomShareMessageBean, friendModel: FriendModel, failBlock: (Response<*>) -> Unit)

    /** Tells the applicant [friendModel] that the friend application was accepted. */
    fun sendFriendRequestAgreeMsgForSender(friendModel: FriendModel)

    /** Whether the single chat with [friendModel] carries the not-friend tip; [onShown] runs when it appears. */
    fun showNotFriendTipMsg(show: Boolean, friendModel: FriendModel, onShown: () -> Unit)

    // ---------------------------------------------------------------- stored messages

    fun addChatMsgDatabaseObserver(callback: () -> Unit)

    suspend fun queryCurrentSingleMessageCount(): Int

    /** A page of the messages of the conversation on screen; the first load marks them read. */
    suspend fun queryAllMessagesWithFriend(filter: ChatDataFilter, limit: Int, offset: Int, initialLoad: Boolean): List<Any>

    fun updateMsgInfoContent(mid: String, msgInfo: String, delayMillis: Long = 0L)

    fun clearActivitiesMessages()

    fun deleteAllMessages(convId: String)

    // ---------------------------------------------------------------- conversations and unread counts

    fun addConversationDatabaseObserver(callback: () -> Unit)

    /** The conversation list on screen lives as long as [owner]. */
    fun registerConversationLifecycle(owner: LifecycleOwner)

    suspend fun querySingleConversationCount(): Int

    suspend fun queryAllConversations(filter: ChatDataFilter, limit: Int, offset: Int): List<ConversationWithMessageAndFriendModel>

    fun updateSingleConversationIsRead(friendId: Long)

    fun updateAllConversationsIsRead(type: ChatConvType)

    fun updateAllFriendRequestConversationsIsRead()

    fun queryAllUnreadCount(): Flow<Int>

    fun querySystemUnreadCount(): Flow<Int>

    fun queryUnreadCountFlow(type: ChatConvType): Flow<Int>

    fun queryFriendRequestUnreadCountFlow(): Flow<Int>

    /** Rooms shared with the user: the message with its sender, and when it arrived (server time). */
    fun receiveRoomShareFlow(): Flow<Pair<ChatMessageWithFriendModel, Long>>
}
