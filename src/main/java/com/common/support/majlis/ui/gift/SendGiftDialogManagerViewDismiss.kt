/*
 * Function object that dismisses the manager's dialog when one exists and does nothing while
 * dialog is null.
 */
package com.common.support.majlis.ui.gift

import com.common.support.utils.widget.dismissAllowingStateLossSafely

private class SendGiftDialogManagerViewDismiss(private val manager: SendGiftDialogManager) :
    () -> Unit {
    override fun invoke() {
        manager.dialog?.dismissAllowingStateLossSafely()
    }

}
