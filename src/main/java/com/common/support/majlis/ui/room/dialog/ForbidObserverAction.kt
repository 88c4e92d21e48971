/*
 * Copies the mute flag from a room notification onto the dialog, then redraws the muted view so it
 * reads the new value.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.data.notification.RoomForbidModel

/**
 * 禁言状态监听动作
 */
internal class ForbidObserverAction(
    private val dialog: BusinessCardDialog,
    private val model: RoomForbidModel
) : () -> Unit {

    override fun invoke() {
        dialog.isForbidden = model.isForbid
        dialog.refreshForbiddenView()
    }
}
