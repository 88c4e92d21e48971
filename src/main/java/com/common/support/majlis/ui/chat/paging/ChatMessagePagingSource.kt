/*
 * Pages chat messages matching a filter through the chat engine.
 */
package com.common.support.majlis.ui.chat.paging

import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter

class ChatMessagePagingSource(
    private val chatEngine: ChatEngine,
    private val filter: ChatDataFilter
) : BasePagingSource<Any>(chatEngine) {

    /**
     * A change to the message database invalidates this source, so paging reloads from a new
     * instance.
     */
    init {
        chatEngine.addChatMsgDatabaseObserver {
            invalidate()
        }
    }

    override suspend fun getDataSourceTotalCount(): Int = chatEngine.queryCurrentSingleMessageCount()

    override suspend fun loadDataSource(
        limit: Int,
        offset: Int,
        initialLoad: Boolean
    ): List<Any> {
        return chatEngine.queryAllMessagesWithFriend(filter, limit, offset, initialLoad)
    }
}
