/*
 * When a mic invitation succeeds, closes the business card dialog and then shows a toast saying
 * the invitation was sent.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * 邀请上麦成功回调
 */
internal class InviteOnMicSuccessHandler(
    private val dialog: BusinessCardDialog
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        dialog.dismissAllowingStateLossSafely()
        toastRes(R.string.majlis_business_card_invite_mic_send)
    }
}
