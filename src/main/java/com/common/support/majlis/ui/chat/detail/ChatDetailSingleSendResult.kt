/*
 * Send-failure callback that keeps the dialog open when the code means balance not enough,
 * otherwise dismisses it, and updates the footer with the code in both cases.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.fragment.app.DialogFragment
import com.common.support.majlis.core.resp.RespCode
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * 发送失败回调：余额不足时保留弹窗，并刷新 footer
 */
internal class ChatDetailSingleSendResult(
    private val dialog: DialogFragment?,
    private val single: ChatDetailSingle,
) : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        // A null dialog is skipped, and the message p2 is not used.
        if (!RespCode.isBalanceNotEnough(p1)) {
            dialog?.dismissAllowingStateLossSafely()
        }
        single.showFooterView(p1)
    }

}
