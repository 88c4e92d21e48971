/*
 * When the user leaves the mic, sets the dialog to off mic, mic number -1 and not muted by me,
 * then redraws the mute icon and the mic view.
 */
package com.common.support.majlis.ui.room.dialog

/**
 * 下麦监听动作
 */
internal class MicOffObserverAction(
    private val dialog: BusinessCardDialog
) : () -> Unit {

    override fun invoke() {
        dialog.isOnMic = false
        dialog.micNum = -1
        dialog.isSilenceByMe = false
        dialog.refreshSilenceImage()
        dialog.refreshMicView()
    }
}
