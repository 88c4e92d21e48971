/*
 * Paging settings for chat: pages of 15 rows, prefetched 15 ahead, with placeholders and a first
 * load of 45.
 */
package com.common.support.majlis.ui.chat.paging

import androidx.paging.PagingConfig

object ChatPagingConfig {

    const val PAGE_SIZE = 15
    const val INITIAL_PAGE_SIZE = 45

    val defaultPagingConfig = PagingConfig(
        pageSize = PAGE_SIZE,
        prefetchDistance = PAGE_SIZE,
        enablePlaceholders = true,
        initialLoadSize = INITIAL_PAGE_SIZE,
    )
}
