/*
 * Handles each room id collected from a flow by handing it to the fragment's room removal
 * handling.
 */
package com.common.support.majlis.ui.hall.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class HallListFragmentInitObserver1_1(
    private val fragment: HallListFragment
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // The id is stored first so that dealWithRoomRemove can read it from needRemovedRoomId.
        fragment.needRemovedRoomId.set(value)
        fragment.dealWithRoomRemove()
    }
}
