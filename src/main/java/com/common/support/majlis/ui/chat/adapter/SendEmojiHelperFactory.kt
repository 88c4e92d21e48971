/*
 * Creates a send-emoji helper over the holder's root view and content frame, and each call builds
 * a new instance tied to the adapter.
 */
package com.common.support.majlis.ui.chat.adapter

internal class SendEmojiHelperFactory(
    private val adapter: SingleMessageAdapter,
    private val holder: SingleMessageAdapter.ViewHolder,
) : () -> SingleMessageAdapter.SendEmojiViewHolderHelper {
    override fun invoke(): SingleMessageAdapter.SendEmojiViewHolderHelper {
        return adapter.SendEmojiViewHolderHelper(
            holder.view,
            holder.flMessageContent
        )
    }

}
