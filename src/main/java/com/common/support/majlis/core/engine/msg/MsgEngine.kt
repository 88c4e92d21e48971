/*
 * Declares the two sides of the room's message list. MsgEngine is what callers use to send text,
 * replies, emojis and pictures and to read or watch the list. MsgSubscriber is the write side that
 * MsgNotificationHandler drives as notifications arrive. The handler only appends messages and
 * updates the user details held by messages already in the list, while callers read through
 * getDataList and the two shared flows.
 */
package com.common.support.majlis.core.engine.msg

import android.net.Uri

import com.common.support.majlis.core.data.notification.ContributeChangeModel
import com.common.support.majlis.core.data.notification.MagicCardStateModel
import com.common.support.majlis.core.data.notification.NewUserInRoomMsgModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.core.data.notification.WearPropModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.data.request.SendMicEmojiMsgResultModel
import com.common.support.majlis.core.data.request.SendTextMsgResultModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.MsgChangeType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The room's message list (the public chat area) and sending messages to it.
 */
interface MsgEngine : BaseEngine {

    /** Error codes of messages that failed after they were shown (e.g. a picture the server refused). */
    fun errorFlow(): SharedFlow<Int>

    /**
     * requestReplyMsg in MsgRequest is the socket request behind a reply; it also carries a
     * message head and origin data, the same kind of fields that MsgNotificationHandler.textMsg
     * reads back when it rebuilds a quoted message.
     */
    suspend fun replyMsg(atUsers: List<RoomUserTinyModel>, msgId: String, replyMsg: String): Response<Unit>

    suspend fun sendTextMsg(content: String, targetUsers: List<RoomUserTinyModel>): Response<SendTextMsgResultModel>

    suspend fun sendMicEmojiMsg(imageUrl: String, imageWidth: Int, imageHeight: Int, emojiId: Int): Response<SendMicEmojiMsgResultModel>

    suspend fun sendChatEmojiMsg(emojiId: Long): Response<Unit>

    suspend fun sendWelcomeNewUserMsg(data: NewUserInRoomMsgModel): Response<SendTextMsgResultModel>

    fun sendTextMsgFlow(): Flow<SendTextMsgModel>

    fun sendChatEmojiMsgFlow(): Flow<SendEmojiModel>

    fun getDataList(): List<RoomMsgModel>

    fun newDataFlow(): SharedFlow<RoomMsgModel>

    fun dataListItemChangeFlow(): SharedFlow<Pair<RoomMsgModel, MsgChangeType>>

    /** The message that the next [replyMsg] answers (null: none). */
    fun saveReplyMsg(replyMsg: RoomUserMsgModel?)

    fun deleteMsg(msgModel: RoomMsgModel): Boolean

    /** Shows a picture message while its file uploads. */
    fun sendPictureMsg(localId: Long, uri: Uri, widthInPixel: Int, heightInPixel: Int)

    /**
     * onSendFail is nullable, so a caller may ask for no failure callback; errorFlow is the other
     * channel for codes of messages that fail after being shown.
     */
    fun onPictureMsgUploadComplete(
        localId: Long,
        isSuccess: Boolean,
        urlInServer: String,
        uriInLocal: Uri,
        onSendFail: ((errorCode: Int, errorMessage: String) -> Unit)?
    )

    fun isUploadingImage(): Boolean
}

/**
 * What the room's notifications change in the message list ([MsgNotificationHandler] calls it).
 */
interface MsgSubscriber {

    /**
     * MsgNotificationHandler calls this for every notification that creates a list entry. The
     * entry's id is either the notification's own msgId or one from createLocalMsgId.
     */
    fun addDataAndEmit(model: RoomMsgModel)

    /**
     * The handler uses these ids for models that carry no msgId, such as lucky numbers, draws,
     * timers, manager and member changes, and passport levels.
     */
    fun createLocalMsgId(): String

    fun updateFollowMsgAndEmit(isFollowed: Boolean)

    /**
     * The handler passes true only when a join-member notification names MajlisConfig.userId.
     */
    fun updateJoinMsgAndEmit(isJoined: Boolean)

    fun updateDataListVipLevel(userId: Long, level: Long)

    fun updateDataListContribute(contributeChangeModel: ContributeChangeModel)

    fun updateDataListAvatarFrame(wearPropModel: WearPropModel)

    /**
     * The handler passes true after an upgrade-to-manager notification and false after a
     * cancel-manager one.
     */
    fun updateDataListRole(userId: Long, isManager: Boolean)

    fun updateDataListUserInfo(userInfo: RoomUserTinyModel)

    /**
     * userIds is the card's whole targetUserList when it goes to all users on mic; otherwise it is
     * a one-element list with the single target's id.
     */
    fun updateDataListMagicCard(userIds: List<Long>, magicCardStateModel: MagicCardStateModel)

    /**
     * SEND_PICTURE notifications come here untouched, because the handler adds nothing for them
     * itself. Whether and how the picture enters the list is left to this method.
     */
    fun handleReceivePictureMsg(model: SendPictureModel)
}
