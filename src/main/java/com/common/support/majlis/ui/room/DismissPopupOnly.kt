/*
 * Suspend callback that emits true only on the message adapter's popup-window flow and leaves the
 * dialog flow alone.
 */
package com.common.support.majlis.ui.room

import kotlinx.coroutines.CoroutineScope

class DismissPopupOnly(private val activity: RoomActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.msgAdapter.dismissPopupWindowFlow.emit(true)
    }
}
