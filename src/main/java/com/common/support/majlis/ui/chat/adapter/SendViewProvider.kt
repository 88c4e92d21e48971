/*
 * Inflates a fresh sent-text item layout, using the given view only for its context.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import com.common.support.majlis.ui.R

class SendViewProvider(val view: View) : () -> View {

    override fun invoke(): View {
        return LayoutInflater.from(view.context).inflate(R.layout.majlis_chat_message_send_text_item, null, false)
    }
}
