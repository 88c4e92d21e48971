/*
 * Holds the two table names, one for conversations and one for chat messages, each computed once
 * by a call to s.d when TableName loads.
 */
package com.common.support.majlis.db.chat.config

import ijiami_majlis.s.s.s

class ChatConstants {

    object TableName {

        /**
         * 会话列表 表名
         * */
        @JvmField
        val CONVERSATION: String = s.d(byteArrayOf(), "")

        /**
         * 消息列表 表名
         * */
        @JvmField
        val CHAT_MSG: String = s.d(byteArrayOf(), "")
    }

}
