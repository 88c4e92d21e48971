/*
 * Adapts the manager's dismiss handler into a no-argument function that forwards each call.
 */
package com.common.support.majlis.ui.gift

private class SendGiftDialogManagerDismissCallback(private val manager: SendGiftDialogManager) :
    () -> Unit {
    override fun invoke() = manager.onDialogDismiss()

}
