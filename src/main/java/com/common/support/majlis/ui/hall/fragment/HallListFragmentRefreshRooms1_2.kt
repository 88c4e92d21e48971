/*
 * A coroutine block that requests the banner list through the fragment's hallEngine and returns
 * the Response unchanged to its caller.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineScope

internal class HallListFragmentRefreshRooms1_2(
    private val fragment: HallListFragment
) : suspend (CoroutineScope) -> Response<List<BannerModel>> {
    override suspend fun invoke(scope: CoroutineScope): Response<List<BannerModel>> {
        return fragment.hallEngine.requestBanners()
    }
}
