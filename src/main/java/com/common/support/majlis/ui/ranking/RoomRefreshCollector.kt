package com.common.support.majlis.ui.ranking

import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks room rankings for a refresh the next time they become visible.
 */
internal class RoomRefreshCollector(
    private val fragment: RankingFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (fragment.type.isRoomType()) {
            fragment.needRefreshOnVisible = true
        }
    }
}
