/*
 * A coroutine block that passes a room list Response, captured when the block is built, to the
 * fragment's onRequestRoomsFail handler.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.HallRoomListModel
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineScope

internal class HallListFragmentRefreshRooms1_5(
    private val fragment: HallListFragment,
    private val roomListResp: Response<HallRoomListModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onRequestRoomsFail(roomListResp)
    }
}
