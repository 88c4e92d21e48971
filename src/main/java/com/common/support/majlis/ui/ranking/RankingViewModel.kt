/*
 * Carries room refresh signals to collectors with no replay, so a collector that subscribes late
 * never sees earlier signals.
 */
package com.common.support.majlis.ui.ranking

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RankingViewModel : ViewModel() {

    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never fails. A burst of requests
     * collapses into one pending signal, and a signal sent with no collector is dropped.
     */
    private val _refreshRoomFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val refreshRoomFlow: SharedFlow<Unit> = _refreshRoomFlow.asSharedFlow()

    fun sendRefreshRoom() {
        _refreshRoomFlow.tryEmit(Unit)
    }

}
