/*
 * Takes the looked-up user and, if a user exists and a room is still open, records a visit event
 * and shows the card dialog.
 */
package com.common.support.majlis.ui.room.dialog

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackVisitEventType

internal class BusinessCardShowAction(
    private val activity: FragmentActivity,
    private val onShowOtherDialog: () -> Unit,
) : (RoomUserBean?) -> Unit {

    override fun invoke(bean: RoomUserBean?) {
        if (bean != null) {
            // A null bean or a missing room skips the dialog without any message.
            if (MajlisCoreEngine.isRoomExists()) {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackVisitEventType.ROOM_SHOW_USER_INFO_CARD)
                BusinessCardDialog(
                    activity,
                    bean,
                    onShowOtherDialog,
                ).show(activity)
            }
        }
        // Reached on every path, so isOpening is cleared whether or not a dialog was shown.
        BusinessCardDialog.isOpening.set(false)
    }

}
