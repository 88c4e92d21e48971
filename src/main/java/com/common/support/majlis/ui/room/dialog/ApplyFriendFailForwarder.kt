/*
 * Passes an apply-friend failure code and message straight to the shared applyFriendFailAction
 * callback.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.utils.ext.applyFriendFailAction

internal class ApplyFriendFailForwarder : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        applyFriendFailAction.invoke(code, msg)
    }
}
