/*
 * Failure handler that resets BusinessCardDialog.isOpening before passing the code and message to
 * commonOnFailAction.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.utils.ext.commonOnFailAction

internal object BusinessCardFailAction : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        BusinessCardDialog.isOpening.set(false)
        commonOnFailAction(code, message)
    }

}
