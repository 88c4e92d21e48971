/*
 * Finds the translation status text view by id under the helper's receiveView each time it is
 * called.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.TextView
import com.common.support.majlis.ui.R

internal class TvTranslateStatusLookup(
    private val helper: SingleMessageAdapter.SimpleViewHolderHelper
) : () -> TextView {
    override fun invoke(): TextView {
        return helper.receiveView.findViewById<TextView>(R.id.tv_translate_status)
    }
}
