/*
 * A coroutine body that collects the view model's refreshRoomType flow and passes each emitted
 * value to HallListFragmentInitObserver2_1_1.
 */
package com.common.support.majlis.ui.hall.fragment

import kotlinx.coroutines.CoroutineScope

internal class HallListFragmentInitObserver2_1(
    private val fragment: HallListFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends here until the flow completes or the coroutine is cancelled.
        fragment.vm.refreshRoomType.collect(HallListFragmentInitObserver2_1_1(fragment))
    }
}
