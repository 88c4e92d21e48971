/*
 * Room DAO backing ConversationRoom with SQL on t_conversation. Listing queries skip rows with
 * isDel=1 and put pinned conversations first, then the most recently active ones. The TYPE_
 * constants are spliced into the SQL text, which Kotlin only permits in annotations for
 * compile-time constants.
 */
package com.common.support.majlis.db.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.common.support.majlis.db.chat.entity.DBConversationEntity
import com.common.support.majlis.db.chat.entity.DBConversationWithMessageEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationRoomImpl : ConversationRoom {
    @Transaction
    @Query("select * from t_conversation where isDel=0 order by top desc,activeMsgCreateTime desc")
    override fun queryAllFriendsConversationsWithMessage(): List<DBConversationWithMessageEntity>

    @Transaction
    @Query("select * from t_conversation where isDel=0 order by top desc,activeMsgCreateTime desc")
    override fun queryAllFriendsConversationsWithMessageFlow(): Flow<List<DBConversationWithMessageEntity>>

    @Transaction
    @Query("select * from t_conversation where isDel=0 order by top desc,activeMsgCreateTime desc limit :limit offset :offset")
    override fun queryAllFriendsConversationsWithMessage(
        limit: Int, offset: Int
    ): List<DBConversationWithMessageEntity>

    @Transaction
    @Query("select * from t_conversation where isDel=0 and type!=${TYPE_SHARE_GLOBAL} order by top desc,activeMsgCreateTime desc")
    override fun queryAllFriendsConversationsWithMessageExcludeShareGlobal(): List<DBConversationWithMessageEntity>

    @Transaction
    @Query("select * from t_conversation where isDel=0 and type!=${TYPE_SHARE_GLOBAL} order by top desc,activeMsgCreateTime desc")
    override fun queryAllFriendsConversationsWithMessageExcludeShareGlobalFlow(): Flow<List<DBConversationWithMessageEntity>>

    @Transaction
    @Query("select * from t_conversation where isDel=0 and type!=${TYPE_SHARE_GLOBAL} order by top desc,activeMsgCreateTime desc limit :limit offset :offset")
    override fun queryAllFriendsConversationsWithMessageExcludeShareGlobal(
        limit: Int, offset: Int
    ): List<DBConversationWithMessageEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertConversations(conversation: List<DBConversationEntity>)

    /**
     * Only flags the conversation as deleted; its messages stay until
     * ChatMessageRoom.deleteMessageByConvId is called.
     */
    @Query("update t_conversation set isDel = 1 where cid = :convId")
    override fun deleteConversation(convId: String)

    @Query("select sum(UnreadMessage) from t_conversation where isDel=0 ")
    override fun queryAllUnreadCountFlow(): Flow<Int>

    /**
     * Counts conversations of type TYPE_COMMON, TYPE_FRIEND or TYPE_GLOBALDIRECT that are not
     * deleted and have isVisibility=0. The unread sum below takes the same types with
     * isVisibility=1.
     */
    @Query(
        "select count(cid) from t_conversation " +
                "where " +
                "(type=$TYPE_COMMON or type=$TYPE_FRIEND or type=$TYPE_GLOBALDIRECT) " +
                "and isDel=0 " +
                "and isVisibility=0"
    )
    override fun querySingleConversationCount(): Int

    @Query("select sum(UnreadMessage) from t_conversation " +
                "where " +
                "(type=$TYPE_COMMON or type=$TYPE_FRIEND or type=$TYPE_GLOBALDIRECT) " +
                "and isDel=0 " +
                "and isVisibility=1")
    override fun queryActivitiesSingleUnreadCount(): Flow<Int>

    /**
     * Only a row whose UnreadMessage is exactly 1 is reset. A conversation holding 3 unread keeps
     * 3, and the call returns 0.
     */
    @Query("update t_conversation set UnreadMessage=0 where cid= :convId and UnreadMessage=1")
    override fun updateAllConversationsIsRead(convId: String): Int
}
