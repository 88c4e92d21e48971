/*
 * Room DAO backing ChatMessageRoom with SQL on t_chat_message. Every read filters on isDel=0, and
 * both delete methods only set isDel=1. Deleted rows therefore stay in the table but drop out of
 * all queries and counts. Inserts replace any row that conflicts on a key, and most updates
 * address a single message by mid.
 */
package com.common.support.majlis.db.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.common.support.majlis.db.chat.entity.DBChatMessageEntity
import com.common.support.majlis.db.chat.entity.DBMessageWithFriendEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ChatMessageRoomImpl : ChatMessageRoom {
    @Transaction
    @Query("select * from t_chat_message where convId=:convId and isDel=0 order by createTime asc limit :limit offset :offset")
    override fun queryAllMessagesWithFriend(
        convId: String, limit: Int, offset: Int
    ): List<DBMessageWithFriendEntity>

    @Transaction
    @Query("select * from t_chat_message where sendType=:type and convId=:convId and isDel=0 order by createTime asc limit :limit offset :offset")
    override fun querySpecifiedMessages(
        convId: String, type: Int, limit: Int, offset: Int
    ): List<DBMessageWithFriendEntity>

    @Transaction
    @Query("select * from t_chat_message where mid=:mid and isDel=0 order by createTime asc limit 1 ")
    override fun querySpecifiedMessage(
        mid: String
    ): DBMessageWithFriendEntity?

    @Query("select ifnull(sum(isRead=0),0) from t_chat_message where convId=:convId and isDel=0")
    override fun queryUnreadMsgCount(convId: String): Int

    /**
     * isRead=0 evaluates to 1 or 0 for each row, so the sum counts unread messages; isRead values
     * 0, 1, 0 give 2. When no rows match, sum is NULL and ifnull turns it into 0. The Flow
     * re-emits whenever t_chat_message changes.
     */
    @Query("select ifnull(sum(isRead=0),0) from t_chat_message where convId=:convId and isDel=0")
    override fun queryUnreadMsgCountFlow(convId: String): Flow<Int>

    @Query("select ifnull(sum(isRead=0),0) from t_chat_message where isDel=0")
    override fun queryAllUnreadMsgCountFlow(): Flow<Int>

    @Query("select count(mid) from t_chat_message where convId=:convId and isDel=0")
    override fun queryAllMessageCount(convId: String): Int

    /**
     * REPLACE deletes a conflicting row and inserts the new one. Re-inserting a known message
     * therefore overwrites all of its columns, including isRead and isDel.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertMessages(msg: List<DBChatMessageEntity>): List<Long?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertFriendRequestMessages(msg: List<DBChatMessageEntity>): List<Long?>

    @Query("update t_chat_message set isDel = 1 where mid = :mid")
    override fun deleteMessageByMid(mid: String): Unit

    @Query("update t_chat_message set isDel = 1 where convId = :convId")
    override fun deleteMessageByConvId(convId: String): Unit

    @Query("update t_chat_message set sendState=:state where mid=:mid")
    override fun updateMessageSendState(mid: String, state: Int): Int

    @Query("update t_chat_message set sendState=:state ,createTime=:createTime where mid=:mid")
    override fun updateMessageSendStateAndCreateTime(mid: String, state: Int, createTime: Long): Int

    @Query("update t_chat_message set msgInfo=:msgInfo where mid=:mid")
    override fun updateMsgInfo(mid: String, msgInfo: String)

    @Query("update t_chat_message set sendState=:state ,msgInfo=:msgInfo where mid=:mid")
    override fun updateMessageSendStateAndMsgInfo(mid: String, state: Int, msgInfo: String): Int

    @Query("update t_chat_message set sendState=:state ,msgInfo=:msgInfo ,createTime=:createTime where mid=:mid")
    override fun updateMessageSendStateAndMsgInfoAndCreateTime(
        mid: String,
        state: Int,
        createTime:Long,
        msgInfo: String
    ): Int

    /**
     * Only rows that are still unread are touched, so the returned count is the number of messages
     * newly marked read. Deleted messages are not excluded.
     */
    @Query("update t_chat_message set isRead=1 where convId= :convId and isRead=0")
    override fun updateAllMessagesIsRead(convId: String): Int
}
