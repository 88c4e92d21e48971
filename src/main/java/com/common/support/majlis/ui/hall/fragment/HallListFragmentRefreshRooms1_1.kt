/*
 * A coroutine block that requests member gift data through the fragment's hallEngine and returns
 * that Response unchanged to the code that runs the block.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.HallMemberGiftModel
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineScope

internal class HallListFragmentRefreshRooms1_1(
    private val fragment: HallListFragment
) : suspend (CoroutineScope) -> Response<HallMemberGiftModel> {
    override suspend fun invoke(scope: CoroutineScope): Response<HallMemberGiftModel> {
        return fragment.hallEngine.requestMemberGift()
    }
}
