/*
 * Creates a plain-message view helper over the holder's root view and content frame, and each call
 * builds a new adapter-bound instance.
 */
package com.common.support.majlis.ui.chat.adapter

internal class SimpleHelperFactory(
    private val adapter: SingleMessageAdapter,
    private val holder: SingleMessageAdapter.ViewHolder,
) : () -> SingleMessageAdapter.SimpleViewHolderHelper {
    override fun invoke(): SingleMessageAdapter.SimpleViewHolderHelper {
        return adapter.SimpleViewHolderHelper(
            holder.view,
            holder.flMessageContent
        )
    }

}
