/*
 * Popup copy action that copies the message text view's text to the clipboard through the
 * activity, then shows a copied toast.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.ui.R
import com.common.support.utils.copyPlainText
import com.common.support.utils.toastRes

internal class CopyTextAction(
    private val adapter: SingleMessageAdapter,
    private val helper: SingleMessageAdapter.SimpleViewHolderHelper
) : () -> Unit {
    override fun invoke() {
        // Null text is copied as an empty string.
        adapter.activity.copyPlainText(helper.tvMessageContent.text ?: "")
        toastRes(R.string.majlis_common_copied)
    }
}
