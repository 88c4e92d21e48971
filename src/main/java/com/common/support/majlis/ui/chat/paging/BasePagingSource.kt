/*
 * Serves pages of items keyed by absolute item position, with subclasses supplying the total count
 * and the rows for a given limit and offset. The first load fetches the total count and caches it;
 * later loads reuse that cached count. queryDatabase turns each key into a limit and offset
 * through getLimit and getOffset, calls loadDataSource, and derives the neighbouring keys and the
 * placeholder counts from the result.
 */
package com.common.support.majlis.ui.chat.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingState

import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.ui.utils.logD

import ijiami_majlis.s.s.s

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BasePagingSource<T : Any>(private val chatEngine: ChatEngine) : PagingSource<Int, T>() {

    companion object {
        private const val INITIAL_ITEM_COUNT = -1
        private const val START_INDEX = 0
    }

    protected val logTag = javaClass.simpleName
    /**
     * Cached total item count, where the sentinel -1 means it has not been fetched yet, so the
     * count is queried only on this instance's first load.
     */
    private val itemCount = AtomicInteger(INITIAL_ITEM_COUNT)

    /**
     * Every load runs on the IO dispatcher, and the cached count decides whether this is the first
     * load.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return withContext(Dispatchers.IO) {
            val tempCount = itemCount.get()
            if (tempCount == INITIAL_ITEM_COUNT) {
                initialLoad(params)
            } else {
                nonInitialLoad(params, tempCount)
            }
        }
    }

    private suspend fun initialLoad(params: LoadParams<Int>): LoadResult<Int, T> {
        val totalCount = getDataSourceTotalCount()
        logD(logTag) { s.d(byteArrayOf(), "") + totalCount }
        itemCount.set(totalCount)

        return queryDatabase(params, totalCount, true)
    }

    private suspend fun nonInitialLoad(
        params: LoadParams<Int>,
        tempCount: Int
    ): LoadResult<Int, T> {
        val result = queryDatabase(params, tempCount, false)
        // If the source was invalidated while the query ran, the page may be stale, so Invalid is
        // returned instead.
        return if (invalid) LoadResult.Invalid() else result
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Centres the refresh window on the anchor, for example anchor 50 with initialLoadSize 45
        // gives key 28, clamped at 0.
        return state.anchorPosition?.let { maxOf(START_INDEX, it - state.config.initialLoadSize / 2) }
    }

    private suspend fun queryDatabase(
        params: LoadParams<Int>, itemCount: Int, isInitialLoad: Boolean
    ): LoadResult<Int, T> {
        val page = params.key ?: START_INDEX
        val pageSize = getLimit(params, page)
        val offset = getOffset(params, page, itemCount)

        val messages = loadDataSource(pageSize, offset, isInitialLoad)
        val nextPosToLoad = offset + messages.size
        // Paging stops forward on an empty or short page, or once the cached count is reached; for
        // example, offset 30 with 10 rows and a count of 40 gives no next key.
        val nextKey = if (messages.isEmpty() || messages.size < pageSize || nextPosToLoad >= itemCount) {
            null
        } else {
            nextPosToLoad
        }
        // A prepend from key offset loads the rows just before offset, so the current offset
        // doubles as the previous key.
        val prevKey = if (offset <= START_INDEX || messages.isEmpty()) {
            null
        } else {
            offset
        }
        // Clamped at zero in case more rows came back than the cached count allows.
        val itemsAfter = maxOf(START_INDEX, itemCount - nextPosToLoad)

        logD(logTag) {
            s.d(byteArrayOf(), "") + prevKey +
                s.d(byteArrayOf(), "") + nextKey +
                s.d(byteArrayOf(), "") + offset +
                s.d(byteArrayOf(), "") + itemsAfter
        }

        return Page(
            data = messages,
            prevKey = prevKey,
            nextKey = nextKey,
            itemsBefore = offset,
            itemsAfter = itemsAfter,
        )
    }

    private fun getLimit(params: LoadParams<Int>, page: Int): Int {
        return when (params) {
            is LoadParams.Prepend -> {
                // Near the start the prepend shrinks to fit: key 10 with loadSize 15 loads 10 rows
                // from offset 0.
                if (page >= params.loadSize) params.loadSize else page
            }
            else -> params.loadSize
        }
    }

    private fun getOffset(
        params: LoadParams<Int>, page: Int, itemCount: Int
    ): Int {
        return when (params) {
            is LoadParams.Prepend -> {
                if (page < params.loadSize) START_INDEX else page - params.loadSize
            }
            is LoadParams.Append -> {
                page
            }
            is LoadParams.Refresh -> {
                if (page >= itemCount) {
                    // A refresh past the end loads the last window, for example a count of 80 with
                    // loadSize 45 gives offset 35.
                    maxOf(START_INDEX, itemCount - params.loadSize)
                } else {
                    page
                }
            }
        }
    }

    /**
     * Jumping works because every page reports itemsBefore and itemsAfter, which lets a far scroll
     * refresh at getRefreshKey.
     */
    override val jumpingSupported: Boolean
        get() = true

    abstract suspend fun getDataSourceTotalCount(): Int

    abstract suspend fun loadDataSource(limit: Int, offset: Int, initialLoad: Boolean): List<T>

}
