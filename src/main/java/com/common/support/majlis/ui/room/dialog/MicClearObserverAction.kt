/*
 * When mics are cleared, marks the user off mic with mic number -1 and not muted by me, then
 * redraws the mute icon.
 */
package com.common.support.majlis.ui.room.dialog

/**
 * 重置麦位状态监听动作
 */
internal class MicClearObserverAction(
    private val dialog: BusinessCardDialog
) : () -> Unit {

    override fun invoke() {
        dialog.isOnMic = false
        dialog.micNum = -1
        dialog.isSilenceByMe = false
        dialog.refreshSilenceImage()
    }
}
