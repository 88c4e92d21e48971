/*
 * Forwards a failure code and message to onFail, or does nothing when onFail is null.
 */
package com.common.support.majlis.ui.chat.detail

internal class ChatDetailSingleOnlineRoomFailure(private val onFail: ((code: Int, msg: String) -> Unit)?) :
    (Int, String) -> Unit {

    override fun invoke(code: Int, msg: String) {
        onFail?.invoke(code, msg)
    }
}
