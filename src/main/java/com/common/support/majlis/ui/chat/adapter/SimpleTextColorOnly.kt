/*
 * Sets only the helper's message text colour to majlis_FC126, leaving margin and padding
 * untouched; the passed View is ignored.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import com.common.support.majlis.ui.R
import com.common.support.utils.color

class SimpleTextColorOnly(private val helper: SingleMessageAdapter.SimpleViewHolderHelper) : (View) -> Unit {

    override fun invoke(p1: View) {
        helper.tvMessageContent.setTextColor(color(R.color.majlis_FC126))
    }

}
