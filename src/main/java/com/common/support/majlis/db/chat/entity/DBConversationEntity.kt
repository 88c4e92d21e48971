/*
 * One conversation-list entry, keyed by convId, holding the newest message's id and update time,
 * the unread count and the type and subType.
 */
package com.common.support.majlis.db.chat.entity

/**
 * Every field is val, so a new latest message or unread count needs copy().
 */
data class DBConversationEntity(
    /**
     * 会话对象的id
     * */
    val fromUserId: Long,

    /**
     * 会话id
     * */
    val convId: String,

    /**
     * 最新一条消息的id
     * */
    val latestMsgId: String,

    /**
     * 最新一条消息的更新时间
     * */
    val updateTime: Long,

    /**
     * 记录未读消息数
     * */
    val unreadMsgCount: Int,

    /**
     * 会话的type字段
     * */
    val type: Int,

    /**
     * 会话的subType字段
     * */
    val subType: Int,

    )
