/*
 * Declares the search contract. The history calls report their results through callbacks and do
 * not suspend. The room and user searches suspend and return a Response for one page of the
 * results.
 */
package com.common.support.majlis.core.engine.search

import com.common.support.majlis.core.data.request.SearchRoomResultModel
import com.common.support.majlis.core.data.request.SearchUserResultModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

/**
 * Search of rooms and users by keyword, and the user's search history (newest first).
 */
interface SearchEngine : BaseEngine {

    fun queryLatestHistory(count: Int, onResult: (List<String>) -> Unit)

    fun addHistory(keyword: String)

    fun clearHistory(onCleared: () -> Unit)

    suspend fun searchRoom(keyword: String, page: Int, pageSize: Int): Response<SearchRoomResultModel>

    suspend fun searchUser(keyword: String, page: Int, pageSize: Int): Response<SearchUserResultModel>
}
