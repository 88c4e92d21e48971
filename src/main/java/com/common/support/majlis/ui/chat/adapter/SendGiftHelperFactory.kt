/*
 * Creates a send-gift helper over the holder's root view and content frame, and each call builds a
 * new instance tied to the adapter.
 */
package com.common.support.majlis.ui.chat.adapter

internal class SendGiftHelperFactory(
    private val adapter: SingleMessageAdapter,
    private val holder: SingleMessageAdapter.ViewHolder,
) : () -> SingleMessageAdapter.SendGiftViewHolderHelper {
    override fun invoke(): SingleMessageAdapter.SendGiftViewHolderHelper {
        return adapter.SendGiftViewHolderHelper(
            holder.view,
            holder.flMessageContent
        )
    }

}
