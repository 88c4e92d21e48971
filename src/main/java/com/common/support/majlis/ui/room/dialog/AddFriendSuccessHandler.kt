/*
 * Shows a toast confirming that a friend application was sent once the request succeeds with a
 * Unit result.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes

/**
 * 添加好友回调
 */
internal object AddFriendSuccessHandler : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        toastRes(R.string.majlis_chat_apply_send)
    }
}
