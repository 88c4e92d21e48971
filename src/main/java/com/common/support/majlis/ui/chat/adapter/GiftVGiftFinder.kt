/*
 * Finds the v_gift view inside the given view again on every call.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import com.common.support.majlis.ui.R

class GiftVGiftFinder(private val view: View) : () -> View {
    override fun invoke(): View {
        return view.findViewById(R.id.v_gift)
    }

}
