/*
 * Friend-request failure callback that passes the error code and message unchanged to
 * applyFriendFailAction.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.ui.utils.ext.applyFriendFailAction

/**
 * 好友申请失败 → applyFriendFailAction
 */
internal object ChatDetailSingleApplyFriendFail : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        applyFriendFailAction(p1, p2)
    }

}
