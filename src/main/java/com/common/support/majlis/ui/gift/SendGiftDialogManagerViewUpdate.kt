/*
 * Refreshes the backpack entry red-point status first, then has the dialog, if present, show the
 * binding's root view.
 */
package com.common.support.majlis.ui.gift

internal class SendGiftDialogManagerViewUpdate(private val manager: SendGiftDialogManager) :
    () -> Unit {
    override fun invoke() {
        manager.updateBackpackEntryRedPointStatus()
        manager.dialog?.changeView(manager.binding.root)
    }

}
