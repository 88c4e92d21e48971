/*
 * Handles a failed kick-out-of-room request. Two specific error codes each show their own toast,
 * and every other code goes to the shared commonOnFailAction with its code and message.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * 踢出房间失败回调
 */
internal class KickFailHandler(
    private val dialog: BusinessCardDialog
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        when (code) {
            301190 -> {
                toastRes(R.string.majlis_business_card_cannot_kick)
            }

            301191 -> {
                toastRes(R.string.majlis_room_kick_fail_super_admin)
            }

            else -> {
                commonOnFailAction.invoke(code, message)
            }
        }
        // Runs after every branch, so the dialog closes whatever the failure code was.
        dialog.dismissAllowingStateLossSafely()
    }
}
