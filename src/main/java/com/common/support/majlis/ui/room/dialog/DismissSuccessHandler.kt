/*
 * Success callback that closes the business card dialog, for requests whose success carries no
 * data.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * 成功后关闭
 */
internal class DismissSuccessHandler(
    private val dialog: BusinessCardDialog
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        dialog.dismissAllowingStateLossSafely()
    }
}
