/*
 * Finds the ll_number LinearLayout inside the given view afresh on every call, without caching the
 * result.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import android.widget.LinearLayout
import com.common.support.majlis.ui.R

class GiftLlNumberFinder(private val view: View) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return view.findViewById(R.id.ll_number)
    }

}
