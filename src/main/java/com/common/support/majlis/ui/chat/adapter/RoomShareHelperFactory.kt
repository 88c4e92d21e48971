/*
 * Creates a room-share helper over the holder's root view and content frame, and each call builds
 * a new instance tied to the adapter.
 */
package com.common.support.majlis.ui.chat.adapter

internal class RoomShareHelperFactory(
    private val adapter: SingleMessageAdapter,
    private val holder: SingleMessageAdapter.ViewHolder,
) : () -> SingleMessageAdapter.RoomShareViewHolderHelper {
    override fun invoke(): SingleMessageAdapter.RoomShareViewHolderHelper {
        return adapter.RoomShareViewHolderHelper(
            holder.view,
            holder.flMessageContent
        )
    }

}
