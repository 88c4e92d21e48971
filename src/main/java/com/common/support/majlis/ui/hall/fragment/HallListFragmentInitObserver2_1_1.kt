/*
 * Refreshes the fragment only when an emitted room type equals the type that this fragment shows.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.type.HallRoomType

import kotlinx.coroutines.flow.FlowCollector

internal class HallListFragmentInitObserver2_1_1(
    private val fragment: HallListFragment
) : FlowCollector<HallRoomType> {
    override suspend fun emit(value: HallRoomType) {
        // Emissions for any other HallRoomType are ignored, so this fragment does not refresh for
        // them.
        if (fragment.hallRoomType == value) {
            //需要刷新当前房间
            fragment.autoRefresh()
        }
    }
}
