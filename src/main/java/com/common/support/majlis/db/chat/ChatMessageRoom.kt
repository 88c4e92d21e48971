/*
 * Declares the chat-message store: paged reads of a conversation's messages, unread counts as
 * plain values or Flows, batch inserts, soft deletes, and per-mid updates of send state, message
 * info and create time.
 */
package com.common.support.majlis.db.chat

import com.common.support.majlis.db.chat.entity.DBChatMessageEntity
import com.common.support.majlis.db.chat.entity.DBMessageWithFriendEntity

import kotlinx.coroutines.flow.Flow

interface ChatMessageRoom {
    fun queryAllMessagesWithFriend(
        convId: String, limit: Int, offset: Int
    ): List<DBMessageWithFriendEntity>

    fun querySpecifiedMessages(
        convId: String, type: Int, limit: Int, offset: Int
    ): List<DBMessageWithFriendEntity>

    fun querySpecifiedMessage(
        mid: String
    ): DBMessageWithFriendEntity?

    fun queryUnreadMsgCount(convId: String): Int

    fun queryUnreadMsgCountFlow(convId: String): Flow<Int>

    fun queryAllUnreadMsgCountFlow(): Flow<Int>

    fun queryAllMessageCount(convId: String): Int

    /**
     * In the Room implementation, each returned entry is the row id of the matching input entity.
     */
    fun insertMessages(msg: List<DBChatMessageEntity>): List<Long?>

    fun insertFriendRequestMessages(msg: List<DBChatMessageEntity>): List<Long?>

    fun deleteMessageByMid(mid: String): Unit

    fun deleteMessageByConvId(convId: String): Unit

    /**
     * The update methods that return Int report how many rows matched the mid, so 0 means no such
     * message exists.
     */
    fun updateMessageSendState(mid: String, state: Int): Int

    fun updateMessageSendStateAndCreateTime(mid: String, state: Int, createTime: Long): Int

    fun updateMsgInfo(mid: String, msgInfo: String)

    fun updateMessageSendStateAndMsgInfo(mid: String, state: Int, msgInfo: String): Int

    fun updateMessageSendStateAndMsgInfoAndCreateTime(
        mid: String,
        state: Int,
        createTime:Long,
        msgInfo: String
    ): Int

    fun updateAllMessagesIsRead(convId: String): Int
}
