/*
 * Finds the tip layout by id in the holder's root view each time it is called.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.LinearLayout
import com.common.support.majlis.ui.R

internal class LlTipLookup(private val holder: SingleMessageAdapter.ViewHolder) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return holder.view.findViewById<LinearLayout>(R.id.ll_tip)
    }

}
