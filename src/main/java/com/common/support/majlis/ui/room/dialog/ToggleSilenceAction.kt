/*
 * Click handler for the mute icon that flips the dialog's muted-by-me state through the room
 * engine.
 */
package com.common.support.majlis.ui.room.dialog

import android.widget.ImageView
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes

/**
 * 切换静音状态
 */
internal class ToggleSilenceAction(
    private val roomEngine: RoomEngine,
    private val dialog: BusinessCardDialog
) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        // Muting works only on a user who is on a mic; otherwise the action shows a toast and
        // stops without changing any state.
        if (!roomEngine.childMicEngine.isOnMic(dialog.userInfo.id)) {
            toastRes(R.string.majlis_block_user_fail_by_leave)
            return
        }
        // Passes the opposite of the current flag, so each tap toggles between muted and unmuted.
        dialog.changeSilenceState(roomEngine, !dialog.isSilenceByMe)
    }
}
