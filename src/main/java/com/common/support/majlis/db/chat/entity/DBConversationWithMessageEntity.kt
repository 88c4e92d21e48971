/*
 * Holds one row of a Room join that embeds a chat message, a friend and a conversation. Only the
 * conversation is non-null, so the message or friend part comes back as null when all of its
 * columns are null.
 */
package com.common.support.majlis.db.chat.entity

import androidx.room.Embedded

import com.common.support.majlis.db.friend.entity.DBFriendEntity

import ijiami_majlis.s.s.s

/**
 * 联表查询：消息、好友、会话
 *
 * **/
data class DBConversationWithMessageEntity(
    @Embedded
    val chatMessage: DBChatMessageEntity?,
    @Embedded
    val friendInfo:DBFriendEntity?,
    @Embedded
    val conversation: DBConversationEntity
){
    /**
     * Concatenates each part's own toString between fixed separator strings, and a null part
     * prints as null.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                "${chatMessage}" + s.d(byteArrayOf(), "") +
                "${friendInfo}" + s.d(byteArrayOf(), "") +
                "${conversation}" +
                ""
    }
}
