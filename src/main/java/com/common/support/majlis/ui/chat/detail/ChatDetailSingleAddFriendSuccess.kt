/*
 * Friend-request success callback that ignores its Unit argument and shows a toast from a string
 * resource.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes

/**
 * 好友申请发送成功后提示
 */
internal object ChatDetailSingleAddFriendSuccess : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        toastRes(R.string.majlis_chat_apply_send)
    }

}
