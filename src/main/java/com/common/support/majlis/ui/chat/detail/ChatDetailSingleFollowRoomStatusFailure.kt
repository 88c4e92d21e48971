/*
 * Reports a failed follow-room status request as not allowed; the error code and message are
 * ignored.
 */
package com.common.support.majlis.ui.chat.detail

internal class ChatDetailSingleFollowRoomStatusFailure(private val canFollowIntoRoom: (Boolean) -> Unit) :
    (Int, String) -> Unit {

    override fun invoke(code: Int, msg: String) {
        canFollowIntoRoom(false)
    }
}
