/*
 * Holds one row of a Room join that pairs a chat message with a friend record. The message is
 * required, and the friend is null when the join finds no friend row.
 */
package com.common.support.majlis.db.chat.entity

import androidx.room.Embedded

import com.common.support.majlis.db.friend.entity.DBFriendEntity

import ijiami_majlis.s.s.s

/**
 * 联表查询：好友、消息
 * **/
data class DBMessageWithFriendEntity (
    @Embedded
    val friendInfo: DBFriendEntity?,

    @Embedded
    val chatMessage: DBChatMessageEntity,

    ){
    /**
     * Prints the friend, then the message, between fixed separator strings.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                "${friendInfo}" + s.d(byteArrayOf(), "") +
                "${chatMessage}" +
                ""
    }
}
