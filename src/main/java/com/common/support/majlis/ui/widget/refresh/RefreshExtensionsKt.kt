@file:JvmName("RefreshExtensionsKt")

package com.common.support.majlis.ui.widget.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Paging on a SmartRefreshLayout: pull to run [onRefresh] (first page), pull up to run [onLoad]
 * (next page). Load-more starts as [enableLoadMore]; the first page's answer sets it again.
 */
fun SmartRefreshLayout.startRefreshLoad(
    onRefresh: (() -> Unit)? = null,
    onLoad: (() -> Unit)? = null,
    enableLoadMore: Boolean = true
) {
    setEnableRefresh(onRefresh != null)
    setEnableLoadMore(onLoad != null && enableLoadMore)
    setOnRefreshListener { onRefresh?.invoke() }
    setOnLoadMoreListener { onLoad?.invoke() }
}

/** The first page came: [noMoreData] ends the list; load-more follows [enableLoadMore]. */
fun SmartRefreshLayout.endOnFirstPageSuccessCallback(noMoreData: Boolean, enableLoadMore: Boolean = true) {
    finishRefresh(true)
    setEnableLoadMore(enableLoadMore)
    setNoMoreData(noMoreData)
}

/** A next page came: [noMoreData] ends the list. */
fun SmartRefreshLayout.endOnNextPageSuccessCallback(noMoreData: Boolean) {
    if (noMoreData) finishLoadMoreWithNoMoreData() else finishLoadMore(true)
}

/** As [endOnNextPageSuccessCallback], for screens whose skin the server does not configure. */
fun SmartRefreshLayout.endOnNextPageSuccessCallbackNonCustomized(noMoreData: Boolean) =
    endOnNextPageSuccessCallback(noMoreData)

/** A page failed: stop both spinners and keep the list as it is. */
fun SmartRefreshLayout.endOnFailureCallback() {
    finishRefresh(false)
    finishLoadMore(false)
}
