/*
 * Callback that dismisses the given dialog while allowing state loss; with a null dialog it does
 * nothing.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.fragment.app.DialogFragment
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * 关闭弹窗
 */
internal class ChatDetailSingleCloseDialog(
    private val dialog: DialogFragment?,
) : Function0<Unit> {

    override fun invoke() {
        dialog?.dismissAllowingStateLossSafely()
    }

}
