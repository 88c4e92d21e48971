/*
 * Shared by the chat detail screens: it serves the current conversation's messages as paged
 * LiveData and tracks whether the other user has stopped being a friend. The engine getter reads
 * the user engine's chat engine on every access. queryAllMessages builds a new Pager and cache on
 * each call and casts every paged item to ChatMessageWithFriendModel, so any other item type fails
 * at that cast.
 */
package com.common.support.majlis.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.ui.chat.paging.ChatMessagePagingSource
import com.common.support.majlis.ui.chat.paging.ChatPagingConfig
import com.common.support.majlis.core.type.UserRelationType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 聊天详情页的公共ViewModel：分页查询当前会话（ChatEngine.setConvId 设定）的消息
 */
open class ChatDetailBaseViewModel : ViewModel() {

    protected val chatEngine: ChatEngine
        get() = MajlisCoreEngine.userEngine.childChatEngine

    /**
     * Written by the relation collector and read by the screen; volatile makes a read from any
     * thread see the last write.
     */
    @Volatile
    private var isContainNoFriendTip = false

    init {
        // 与当前会话对方的关系变为非好友时，消息列表带"非好友"提示
        viewModelScope.launch {
            MajlisCoreEngine.userEngine.childFriendEngine.getFriendRelationFlow().collect { (userId, relation) ->
                if (userId == chatEngine.friendModel?.id) {
                    isContainNoFriendTip = relation != UserRelationType.FRIEND
                }
            }
        }
    }

    /**
     * 当前会话的消息，按分页加载
     */
    fun queryAllMessages(): LiveData<PagingData<ChatMessageWithFriendModel>> =
        Pager(ChatPagingConfig.defaultPagingConfig) { ChatMessagePagingSource(chatEngine, ChatDataFilter.NONE) }
            .flow
            .map { data -> data.map { it as ChatMessageWithFriendModel } }
            .cachedIn(viewModelScope)
            .asLiveData()

    /**
     * 消息列表是否带有"非好友"提示条目
     */
    fun isContainNoFriendTip(): Boolean = isContainNoFriendTip
}
