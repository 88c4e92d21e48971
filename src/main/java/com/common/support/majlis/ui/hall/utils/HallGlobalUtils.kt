/*
 * Exposes one process-wide MutableSharedFlow of Long values; with no replay, anything emitted
 * while nobody collects is dropped.
 */
package com.common.support.majlis.ui.hall.utils

import kotlinx.coroutines.flow.MutableSharedFlow

object HallGlobalUtils {
    val removeRoomFlow = MutableSharedFlow<Long>()
}
