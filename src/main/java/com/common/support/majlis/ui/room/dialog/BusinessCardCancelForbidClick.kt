/*
 * Handles the tap that lifts a ban on the card's user. It runs the cancel-forbid request through
 * the host activity and passes the icon update as the callback for the Unit result.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.databinding.DialogRoomBusinessCardBinding
import com.common.support.majlis.ui.utils.ext.request

internal class BusinessCardCancelForbidClick(
    private val dialog: BusinessCardDialog,
    private val roomEngine: RoomEngine,
    private val binding: DialogRoomBusinessCardBinding,
) : () -> Unit {

    override fun invoke() {
        // No failure handler is passed here, unlike the forbid click, which adds
        // BusinessCardForbidFailAction.
        dialog.hostActivity.request(
            BusinessCardCancelForbidRequest(roomEngine, dialog),
            BusinessCardNotForbiddenIcon(binding),
        )
    }

}
