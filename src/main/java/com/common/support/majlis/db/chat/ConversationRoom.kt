/*
 * Declares the conversation store: conversation lists with their messages, as full lists, Flows or
 * pages, with or without the share-global type. It also covers inserts, soft deletion and unread
 * totals.
 */
package com.common.support.majlis.db.chat

import com.common.support.majlis.db.chat.entity.DBConversationEntity
import com.common.support.majlis.db.chat.entity.DBConversationWithMessageEntity

import kotlinx.coroutines.flow.Flow

interface ConversationRoom {
    fun queryAllFriendsConversationsWithMessage(): List<DBConversationWithMessageEntity>

    fun queryAllFriendsConversationsWithMessageFlow(): Flow<List<DBConversationWithMessageEntity>>

    fun queryAllFriendsConversationsWithMessage(
        limit: Int, offset: Int
    ): List<DBConversationWithMessageEntity>

    fun queryAllFriendsConversationsWithMessageExcludeShareGlobal(): List<DBConversationWithMessageEntity>

    fun queryAllFriendsConversationsWithMessageExcludeShareGlobalFlow(): Flow<List<DBConversationWithMessageEntity>>

    fun queryAllFriendsConversationsWithMessageExcludeShareGlobal(
        limit: Int, offset: Int
    ): List<DBConversationWithMessageEntity>

    fun insertConversations(conversation: List<DBConversationEntity>)

    fun deleteConversation(convId: String)

    /**
     * Totals the per-conversation unread counters, unlike ChatMessageRoom, which counts unread
     * message rows.
     */
    fun queryAllUnreadCountFlow(): Flow<Int>

    fun querySingleConversationCount(): Int

    fun queryActivitiesSingleUnreadCount(): Flow<Int>

    fun updateAllConversationsIsRead(convId: String): Int
}
