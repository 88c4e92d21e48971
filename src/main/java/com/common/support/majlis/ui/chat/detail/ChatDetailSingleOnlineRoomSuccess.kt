/*
 * Forwards the room id, which may be null, to onSuccess unchanged.
 */
package com.common.support.majlis.ui.chat.detail

internal class ChatDetailSingleOnlineRoomSuccess(private val onSuccess: (roomId: Long?) -> Unit) :
    (Long?) -> Unit {

    override fun invoke(roomId: Long?) {
        onSuccess(roomId)
    }
}
