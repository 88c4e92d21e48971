/*
 * Relays a send from the view to the manager's onSend handler, adding the current dialog and a
 * true flag.
 */
package com.common.support.majlis.ui.gift

import com.common.support.majlis.core.data.request.GiftModel

internal class SendGiftDialogManagerViewSend(private val manager: SendGiftDialogManager) :
    (Long, GiftModel, Int) -> Unit {
    /**
     * A null onSend makes this call a no-op that returns Unit.
     */
    override fun invoke(userId: Long, data: GiftModel, num: Int) =
        manager.onSend?.invoke(manager.dialog, userId, data, num, true) ?: Unit

}
