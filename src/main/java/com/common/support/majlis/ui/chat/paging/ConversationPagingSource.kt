/*
 * Pages private conversations with one synthetic header at index 0, so every count and offset is
 * shifted by one against the engine's queries. Any conversation database change invalidates the
 * source, which lets the Pager build a fresh one.
 */
package com.common.support.majlis.ui.chat.paging

import com.common.support.majlis.core.data.bean.ConversationBean
import com.common.support.majlis.core.data.request.ConversationWithMessageAndFriendModel
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.core.type.ChatContentSubType
import com.common.support.majlis.core.type.ChatConvType

/**
 * 私聊会话列表的分页数据源。第0条是固定的头部条目（活动 / 系统 / 好友申请入口），无好友信息
 */
class ConversationPagingSource(
    private val chatEngine: ChatEngine,
    private val chatDataFilter: ChatDataFilter
) : BasePagingSource<ConversationWithMessageAndFriendModel>(chatEngine) {

    init {
        chatEngine.addConversationDatabaseObserver {
            invalidate()
        }
    }

    override suspend fun getDataSourceTotalCount(): Int = chatEngine.querySingleConversationCount() + 1

    override suspend fun loadDataSource(
        limit: Int,
        offset: Int,
        initialLoad: Boolean
    ): List<ConversationWithMessageAndFriendModel> {
        // Later pages skip the header. With offset 20 and limit 20 this reads conversations 19 to
        // 38, while the first page with limit 20 is the header plus conversations 0 to 18.
        if (offset > 0) return chatEngine.queryAllConversations(chatDataFilter, limit, offset - 1)
        // A zero or negative limit returns nothing, not even the header.
        if (limit <= 0) return emptyList()
        return listOf(HEADER) + chatEngine.queryAllConversations(chatDataFilter, limit - 1, 0)
    }

    companion object {
        val HEADER = ConversationWithMessageAndFriendModel(
            ConversationBean(0L, "", "", 0L, 0, ChatConvType.UNKNOWN, ChatContentSubType.UNKNOWN),
            null,
            null
        )
    }
}
