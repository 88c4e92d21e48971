/*
 * Callback that takes a user id, hides the soft keyboard for the chat activity, then opens that
 * user's profile page.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil

/**
 * 收起键盘并打开用户资料页
 */
internal class ChatDetailSingleOpenUserInfo(
    private val single: ChatDetailSingle,
) : Function1<Long, Unit> {

    override fun invoke(p1: Long) {
        KeyBoardUtil.hideKeyBoardOutActivity(single.activity)
        UserInfoActivity.start(single.activity, p1)
    }

}
