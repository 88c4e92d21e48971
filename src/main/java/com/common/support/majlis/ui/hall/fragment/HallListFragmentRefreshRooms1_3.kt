/*
 * A coroutine block that fetches the remote country list from CountryInfoUtil and returns that
 * Response. It needs no fragment, so nothing in it depends on fragment state.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.utils.country.CountryInfoUtil

import kotlinx.coroutines.CoroutineScope

internal class HallListFragmentRefreshRooms1_3 : suspend (CoroutineScope) -> Response<List<CountryInfoModel>> {
    override suspend fun invoke(scope: CoroutineScope): Response<List<CountryInfoModel>> {
        return CountryInfoUtil.requestRemoteData()
    }
}
