/*
 * When the user joins a mic, stores the seat number from the notification and clears the
 * muted-by-me flag.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.data.notification.UserOnMicModel

/**
 * 上麦监听动作
 */
internal class MicOnObserverAction(
    private val dialog: BusinessCardDialog,
    private val model: UserOnMicModel
) : () -> Unit {

    override fun invoke() {
        dialog.isOnMic = true
        dialog.micNum = model.mic.micNum
        dialog.isSilenceByMe = false
        // The redraws come after the state changes, so both views read the new seat and mute
        // values.
        dialog.refreshSilenceImage()
        dialog.refreshMicView()
    }
}
