/*
 * Styles a simple text message through the helper's views alone, ignoring the passed View: a 12dp
 * end margin on its frame, 10dp padding on every side and the majlis_FC14 text colour.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import androidx.core.view.setPadding
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.endMargin

class SimpleTextCompact(private val helper: SingleMessageAdapter.SimpleViewHolderHelper) : (View) -> Unit {

    override fun invoke(p1: View) {
        helper.flMessageContent.endMargin(getDP(12))
        helper.tvMessageContent.setPadding(getDP(10))
        helper.tvMessageContent.setTextColor(color(R.color.majlis_FC14))
    }

}
