/*
 * Finds the luck-gift text view by id in the holder's root view on every call.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.TextView
import com.common.support.majlis.ui.R

internal class TvLuckGiftLookup(private val holder: SingleMessageAdapter.ViewHolder) : () -> TextView {
    override fun invoke(): TextView {
        return holder.view.findViewById<TextView>(R.id.tv_luck_gift)
    }

}
