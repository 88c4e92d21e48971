/*
 * Turns forbid failures into user feedback: code 301193 shows a dedicated toast, and every other
 * code goes to commonOnFailAction.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.utils.toastRes

internal object BusinessCardForbidFailAction : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        // Unlike BusinessCardFailAction, neither branch touches isOpening.
        when (code) {
            301193 -> {
                // ban refused for a super admin
                toastRes(R.string.majlis_room_ban_fail_super_admin)
            }

            else -> commonOnFailAction(code, message)
        }
    }

}
