/*
 * A coroutine block that delivers a room list to the fragment's success handler. The list is fixed
 * when the block is built, not read when it runs.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.ui.hall.entities.HallDataEntity

import kotlinx.coroutines.CoroutineScope

internal class HallListFragmentRefreshRooms1_4(
    private val fragment: HallListFragment,
    private val list: List<HallDataEntity>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onRequestRoomsSuccess(list)
    }
}
