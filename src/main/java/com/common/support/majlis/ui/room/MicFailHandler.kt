/*
 * Passes each failure code and message, with the captured activity, to
 * RoomActivity.handleFailResp.
 */
package com.common.support.majlis.ui.room

class MicFailHandler(private val activity: RoomActivity) :
    (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        RoomActivity.handleFailResp(activity, code, msg)
    }
}
