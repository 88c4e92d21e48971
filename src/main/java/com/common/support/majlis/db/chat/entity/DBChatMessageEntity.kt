/*
 * One chat message with sender, receiver, send state and unread flag, tied to its conversation by
 * convId, with its content nested in DBChatMsgInfoEntity.
 */
package com.common.support.majlis.db.chat.entity

/**
 * As a data class, equality and hashing cover every field, including msgInfo.
 */
data class DBChatMessageEntity(
    /**
     * 从哪里来的消息
     * */
    val fromUserId: Long,

    /**
     * 消息发送到哪里去
     * */
    val toUserId: Long,

    /**
     * 该条消息生成时间
     * */
    val createTime: Long,

    /**
     * 消息所在会话的type
     * */
    val type: Int,

    /**
     * 消息所在会话的subType
     * */
    val subType: Int,

    /**
     * 是否为未读消息
     * */
    val unread: Boolean,

    /**
     * 消息内容相关字段
     * */
    val msgInfo: DBChatMsgInfoEntity,

    /**
     * 消息发送状态
     * */
    val sendState: Int,

    /**
     * 消息所在conv的id
     * */
    val convId: String,

    /**
     * 消息的id
     * */
    val mid: String
)
