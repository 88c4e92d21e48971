/*
 * Suspend handler that shows the picture-check-fail toast resource only when the code is 411200;
 * any other code does nothing.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes

class ShowCheckFailToast : suspend (Int) -> Unit {
    override suspend fun invoke(code: Int) {
        if (code == 411200) {
            toastRes(R.string.majlis_picture_msg_check_fail)
        }
    }
}
