/*
 * Finds the iv_gift image view inside the given view afresh on every call.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import android.widget.ImageView
import com.common.support.majlis.ui.R

class GiftIvGiftFinder(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView {
        return view.findViewById(R.id.iv_gift)
    }

}
