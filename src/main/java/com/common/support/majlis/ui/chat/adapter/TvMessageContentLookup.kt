/*
 * Finds the message text view by id inside the helper's content frame, not the whole item view, on
 * every call.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R

internal class TvMessageContentLookup(
    private val helper: SingleMessageAdapter.SimpleViewHolderHelper
) : () -> EffectTextView {
    override fun invoke(): EffectTextView {
        return helper.flMessageContent.findViewById<EffectTextView>(R.id.tv_message_content)
    }
}
