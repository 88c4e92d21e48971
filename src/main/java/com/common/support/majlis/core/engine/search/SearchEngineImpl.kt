/*
 * Implements search over two backends. History is kept in a local storage that is built lazily
 * from the room database manager. Searches go to the room HTTP API. Each history call runs inside
 * launchCoroutine and hands its result to a callback. Each search suspends and maps the protobuf
 * reply into a result model through requestApi. The history calls and the searches share no state.
 */
package com.common.support.majlis.core.engine.search

import com.common.support.majlis.core.data.request.SearchRoomResultModel
import com.common.support.majlis.core.data.request.SearchUserResultModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.catchDB
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.search.SearchStorage
import com.common.support.majlis.db.search.SearchStorageImpl
import com.common.support.majlis.db.search.entity.DBSearchEntity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class SearchEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), SearchEngine {

    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }

    /**
     * This is null when the room database manager is null at first access. Because lazy caches the
     * value, a null here stays null for the life of this engine. In that case every history call
     * stores nothing and reports an empty list.
     */
    private val storage: SearchStorage? by lazy { MajlisDB.roomDBManager?.let { SearchStorageImpl(it) } }

    override fun queryLatestHistory(count: Int, onResult: (List<String>) -> Unit) {
        launchCoroutine {
            // A null storage and a null result from catchDB both give an empty list. Only the
            // keyword strings of the entities are passed on.
            onResult(catchDB { storage?.queryLatest(count) }.orEmpty().map { it.keyword })
        }
    }

    override fun addHistory(keyword: String) {
        // Blank keywords, whether empty or whitespace only, are rejected before any coroutine is
        // launched.
        if (keyword.isBlank()) return
        launchCoroutine {
            catchDB {
                val storage = storage ?: return@catchDB
                // Every existing row with the same keyword is deleted before the insert, so each
                // keyword is stored only once. A repeated keyword is re-added carrying the current
                // time. For example, adding "music" twice leaves one "music" row, holding the
                // second call's time.
                storage.queryAll().filter { it.keyword == keyword }.forEach { storage.delete(it) }
                storage.insert(DBSearchEntity(System.currentTimeMillis(), keyword))
            }
        }
    }

    override fun clearHistory(onCleared: () -> Unit) {
        launchCoroutine {
            catchDB { storage?.deleteAll() }
            // onCleared runs after catchDB returns, whether or not a storage exists, so the caller
            // is notified even when nothing could be deleted.
            onCleared()
        }
    }

    override suspend fun searchRoom(keyword: String, page: Int, pageSize: Int): Response<SearchRoomResultModel> =
        requestApi({
            httpApi.searchRoom(
                HttpApiWebProto.SearchRoomReq.newBuilder().setKeyword(keyword).setPage(page).setPageSize(pageSize).build()
            )
        }) { SearchRoomResultModel(it) }

    override suspend fun searchUser(keyword: String, page: Int, pageSize: Int): Response<SearchUserResultModel> =
        requestApi({
            httpApi.searchUser(
                HttpApiWebExtraProto.SearchUserReq.newBuilder().setKeyword(keyword).setPage(page).setPageSize(pageSize)
                    .build()
            )
        }) { SearchUserResultModel(it) }
}
