/*
 * Keeps one change observer for the message tables and one for the conversation table, each
 * created on its first add call and reused after that. Adding again only swaps the callback, and
 * destroying unregisters the observer and drops it, so the next add builds a fresh one.
 */
package com.common.support.majlis.db.chat.observe

import ijiami_majlis.s.s.s

class ChatInvalidationTrackerObserverWrapper {
    private var chatMessageObserver: ChatInvalidationTrackerObserver? = null
    private var conversationObserver: ChatInvalidationTrackerObserver? = null

    /**
     * 消息表监听
     * **/
    fun addChatMsgDatabaseObserver(callback: () -> Unit) {
        if (chatMessageObserver == null) {
            // Two table names are watched, so a change in either one fires the callback.
            chatMessageObserver = ChatInvalidationTrackerObserver(arrayOf(s.d(byteArrayOf(), ""), s.d(byteArrayOf(), "")))
        }

        chatMessageObserver?.apply {
            setCallback(callback)
            registerIfNecessary()
        }
    }

    /**
     * 会话表监听
     * **/
    fun addConversationDatabaseObserver(callback: () -> Unit) {
        if (conversationObserver == null) {
            conversationObserver = ChatInvalidationTrackerObserver(arrayOf(s.d(byteArrayOf(), "")))
        }
        conversationObserver?.apply {
            setCallback(callback)
            registerIfNecessary()
        }
    }

    fun refreshChatMessageVersionsSync() {
        // Does nothing until a message observer has been added.
        chatMessageObserver?.refreshVersionsSync()
    }

    fun refreshConversationVersionsSync() {
        conversationObserver?.refreshVersionsSync()
    }

    /**销毁消息监听**/
    fun destroyChatMessage() {
        chatMessageObserver?.destroy()
        chatMessageObserver = null
    }

    /**销毁会话监听**/
    fun destroyConversation() {
        conversationObserver?.destroy()
        conversationObserver = null
    }
}
