/*
 * When a kick-out succeeds, shows the generic operation-success toast and then closes the business
 * card dialog.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * 踢出房间成功回调
 */
internal class KickSuccessHandler(
    private val dialog: BusinessCardDialog
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        toastRes(R.string.majlis_common_operate_success)
        dialog.dismissAllowingStateLossSafely()
    }
}
