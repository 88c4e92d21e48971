/*
 * Finds the message content view by id inside the helper's content frame on each call.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import com.common.support.majlis.ui.R

internal class VMessageContentLookup(
    private val helper: SingleMessageAdapter.SimpleViewHolderHelper
) : () -> View {
    override fun invoke(): View {
        return helper.flMessageContent.findViewById<View>(R.id.v_message_content)
    }
}
