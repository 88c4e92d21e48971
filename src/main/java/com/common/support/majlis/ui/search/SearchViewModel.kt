/*
 * Holds the state of a search screen: it keeps the keyword and recent history, and runs paged room
 * and user searches through a search engine bound to the given lifecycle. refreshPage stores a
 * keyword, adds it to history, resets both page counters and requests the first page of each list.
 * loadNextRoomPage and loadNextUserPage fetch later pages only while a non-blank keyword is
 * stored. Results are sent as events carrying the page number, the items and whether a full page
 * came back; a failure steps the page counter back and emits an error code. The other flows pass
 * on UI events such as history taps, retries, result mode and keyboard hiding.
 */
package com.common.support.majlis.ui.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.common.support.majlis.core.data.request.SearchRoomResultModel
import com.common.support.majlis.core.data.request.SearchUserResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.search.SearchEngine
import com.common.support.majlis.ui.base.BaseViewModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.commonOnFailAction

import ijiami_majlis.s.s.s

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchViewModel(
    lifecycle: Lifecycle
) : BaseViewModel(
) {
    /**
     * The engine is built on first use, so the lifecycle reaches MajlisCoreEngine only when a
     * history or search call first needs it.
     */
    private val engine: SearchEngine by lazy { MajlisCoreEngine.createSearchEngine(lifecycle) }

    // 分页索引
    private val roomPageIndex = AtomicInteger(DEFAULT_PAGE)
    /**
     * Each counter holds the page the next load will request: loads take the current value and
     * advance it, and failures step it back.
     */
    private val userPageIndex = AtomicInteger(DEFAULT_PAGE)

    //搜索关键字
    private val _keyword = MutableStateFlow<String>("")
    val keyword: StateFlow<String> = _keyword.asStateFlow()

    //搜索历史
    private val _historyList = MutableStateFlow<List<String>>(emptyList())
    val historyList: StateFlow<List<String>> = _historyList.asStateFlow()

    //房间信息
    private val _roomList =
        MutableSharedFlow<Triple<Int, List<SearchRoomResultModel.SearchRoomItem>, Boolean>>()
    /**
     * Each value is (page, items, hasMore), where hasMore is true when at least PAGE_SIZE items
     * came back. For example, 20 items on page 1 means more may follow, while 7 means the end.
     * With no replay or buffer, a value emitted while nothing collects is lost.
     */
    val roomList: SharedFlow<Triple<Int, List<SearchRoomResultModel.SearchRoomItem>, Boolean>> =
        _roomList.asSharedFlow()

    //用户信息
    private val _userList =
        MutableSharedFlow<Triple<Int, List<SearchUserResultModel.SearchUserItem>, Boolean>>()
    val userList: SharedFlow<Triple<Int, List<SearchUserResultModel.SearchUserItem>, Boolean>> =
        _userList.asSharedFlow()

    //搜索历史的点击事件
    private val _historyItemClick = MutableSharedFlow<String>()
    val historyItemClick: SharedFlow<String> = _historyItemClick.asSharedFlow()

    // 发送重试搜索请求
    private val _retrySearch = MutableSharedFlow<Unit>()
    val retrySearch: SharedFlow<Unit> = _retrySearch.asSharedFlow()

    // 如果搜索的内容是空-发送true,搜索结果-false
    private val _searchModel = MutableStateFlow<Boolean>(false)
    val searchModel: StateFlow<Boolean> = _searchModel.asStateFlow()

    //页面刷新状态
    private val _searchErrorState = MutableSharedFlow<Int>()
    /**
     * Carries 1 when a room search fails and 2 when a user search fails.
     */
    val searchErrorState: SharedFlow<Int> = _searchErrorState.asSharedFlow()

    //发送隐藏键盘（只要发送过，都隐藏）
    private val _sendKeyboardState =
        MutableSharedFlow<Boolean>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Up to three unread values are buffered and the oldest is dropped beyond that, so tryEmit in
     * sendKeyboardState never suspends or fails.
     */
    val sendKeyboardState: SharedFlow<Boolean> = _sendKeyboardState.asSharedFlow()

    fun queryHistory() {
        // The callback replaces the whole list with at most MAX_HISTORY_COUNT (5) entries.
        engine.queryLatestHistory(MAX_HISTORY_COUNT) { searchHistory ->
            _historyList.value = searchHistory
        }
    }

    fun clearHistory() {
        engine.clearHistory {
            _historyList.value = emptyList()
        }
    }

    private fun sendKeyword(keyword: String) {
        _keyword.value = keyword
        // Runs on every accepted refresh, so a repeated keyword is passed to addHistory again.
        engine.addHistory(keyword)
    }

    /**
     * 刷新-搜索结果（重新搜索）
     */
    fun refreshPage(keyword: String) {
        // Blank input leaves the previous keyword, counters and results untouched.
        if (keyword.isBlank()) return
        sendKeyword(keyword)
        // The counters are reset after the keyword is stored, so the two loads below request page
        // 1 for the new keyword.
        roomPageIndex.set(DEFAULT_PAGE)
        userPageIndex.set(DEFAULT_PAGE)
        //请求房间和用户信息
        loadNextRoomPage()
        loadNextUserPage()
    }

    /**
     * 检查搜索关键字不能为空-true 可以分页，false 不能分页
     */
    private fun checkKeyword():Boolean {
        // Checks the stored keyword, not any argument, so paging is refused until refreshPage has
        // accepted a keyword.
        return !_keyword.value.isBlank()
    }

    /**
     * 加载下一页房间数据
     */
    fun loadNextRoomPage() {
        if(!checkKeyword()) return
        // For example, a counter at 3 sends page 3 and leaves 4 for the next call.
        val page = roomPageIndex.getAndIncrement()
        sendSearchRoomRequest(_keyword.value, page)
    }

    /**
     * 加载下一页用户数据
     */
    fun loadNextUserPage() {
        if(!checkKeyword()) return
        val page = userPageIndex.getAndIncrement()
        sendSearchUserRequest(_keyword.value, page)
    }

    private fun sendSearchRoomRequest(keyword: String, page: Int, pageSize: Int = PAGE_SIZE) {
        // Result mode switches to true before every request, including later pages.
        sendSearchModel(true)
        Request<SearchRoomResultModel>(viewModelScope)
            .onSuccess {
                viewModelScope.launch {
                    // Emitting in a new coroutine keeps the success callback from suspending while
                    // collectors receive the value.
                    _roomList.emit(Triple(page, it.data, it.data.size >= pageSize))
                }
            }
            .onFailure { code, msg ->
                //请求错误-索引回退，且不改变刷新状态
                roomPageIndex.getAndDecrement()
                // The counter was stepped back just above, so the next room load asks for the same
                // page again; the shared failure handling then runs, followed by error code 1.
                commonOnFailAction.invoke(code, msg)
                viewModelScope.launch {
                    _searchErrorState.emit(1)
                }
            }
            .send {
                // The keyword and page were fixed when this request was built, so a later keyword
                // change does not alter it.
                engine.searchRoom(keyword, page, pageSize)
            }
    }

    private fun sendSearchUserRequest(keyword: String, page: Int, pageSize: Int = PAGE_SIZE) {
        sendSearchModel(true)
        Request<SearchUserResultModel>(viewModelScope)
            .onSuccess {
                viewModelScope.launch {
                    // Same (page, items, hasMore) shape as the room list, with hasMore set by the
                    // same PAGE_SIZE threshold.
                    _userList.emit(Triple(page, it.data, it.data.size >= pageSize))
                }
            }
            .onFailure { code, msg ->
                //请求错误-page回退一页，且不改变刷新状态
                userPageIndex.getAndDecrement()
                // As with rooms, the page is retried on the next load, but the error code is 2.
                commonOnFailAction.invoke(code, msg)
                viewModelScope.launch {
                    _searchErrorState.emit(2)
                }
            }
            .send {
                engine.searchUser(keyword, page, pageSize)
            }
    }

    /**
     * 发送历史记录点击事件
     */
    fun sendHistoryItem(item: String) {
        viewModelScope.launch {
            _historyItemClick.emit(item)
        }
    }

    fun retrySearchRequest() {
        viewModelScope.launch {
            _retrySearch.emit(Unit)
        }
    }

    fun sendSearchModel(state: Boolean) {
        _searchModel.value = state
    }

    fun sendKeyboardState(state: Boolean) {
        // Returns at once; the buffer settings above mean the value is always accepted.
        _sendKeyboardState.tryEmit(state)
    }

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Takes the lifecycle from the saved-state registry owner in the creation extras
                // and throws IllegalArgumentException when none is supplied.
                SearchViewModel(
                    this[SAVED_STATE_REGISTRY_OWNER_KEY]?.lifecycle
                        ?: throw IllegalArgumentException(s.d(byteArrayOf(), ""))
                )
            }
        }

        //分页相关
        const val DEFAULT_PAGE = 1
        /**
         * Also the item count at or above which a result reports that more pages may follow.
         */
        private const val PAGE_SIZE = 20

        //搜索历史记录最大条数
        private const val MAX_HISTORY_COUNT = 5
    }
}
