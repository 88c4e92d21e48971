/*
 * Backs the conversation tab with one paged conversation flow, plus calls that mark conversations
 * read or clear a conversation's messages. Every write goes through launchIO, a fire-and-forget
 * coroutine on the IO dispatcher in viewModelScope. Callers therefore get no result, and the work
 * is cancelled with the ViewModel. chatEngineImpl reads the user engine's chat engine at each use.
 */
package com.common.support.majlis.ui.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.common.support.majlis.core.data.request.ConversationWithMessageAndFriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.chat.paging.ChatPagingConfig
import com.common.support.majlis.ui.chat.paging.ConversationPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 消息Tab：会话列表
 */
class ConversationViewModel : ViewModel() {

    val chatEngineImpl: ChatEngine
        get() = MajlisCoreEngine.userEngine.childChatEngine

    /**
     * Built once on first use and cached in viewModelScope, so every call to
     * queryAllFriendsConversations shares the same pages. The factory makes a new
     * ConversationPagingSource after each invalidation.
     */
    private val conversations: Flow<PagingData<ConversationWithMessageAndFriendModel>> by lazy {
        Pager(ChatPagingConfig.defaultPagingConfig) { ConversationPagingSource(chatEngineImpl, ChatDataFilter.NONE) }
            .flow
            .cachedIn(viewModelScope)
    }

    fun queryAllFriendsConversations(): Flow<PagingData<ConversationWithMessageAndFriendModel>> = conversations

    fun updateAllActivitiesConversionIsRead() = launchIO {
        chatEngineImpl.updateAllConversationsIsRead(ChatConvType.ACTIVITIES)
    }

    fun updateAllSystemConversionIsRead() = launchIO {
        chatEngineImpl.updateAllConversationsIsRead(ChatConvType.SYSTEM)
    }

    fun updateAllFriendRequestConversionIsRead() = launchIO {
        chatEngineImpl.updateAllFriendRequestConversationsIsRead()
    }

    fun updateSingleConversationIsRead(friendId: Long) = launchIO {
        chatEngineImpl.updateSingleConversationIsRead(friendId)
    }

    /**
     * Takes a conversation id, not the friend id that the call above takes.
     */
    fun deleteAllMessages(convId: String) = launchIO {
        chatEngineImpl.deleteAllMessages(convId)
    }

    private fun launchIO(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { block() }
    }
}
