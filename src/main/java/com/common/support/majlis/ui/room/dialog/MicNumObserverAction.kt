/*
 * When the user's mic number changes, marks them on mic with the notification's new number; this
 * action refreshes no view.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.data.notification.ToggleMicNumModel

/**
 * 麦位号更新监听动作
 */
internal class MicNumObserverAction(
    private val dialog: BusinessCardDialog,
    private val model: ToggleMicNumModel
) : () -> Unit {

    override fun invoke() {
        dialog.isOnMic = true
        dialog.micNum = model.newMicNum
    }
}
