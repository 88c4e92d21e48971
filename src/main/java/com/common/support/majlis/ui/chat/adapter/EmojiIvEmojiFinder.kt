/*
 * Looks up the iv_emoji image view inside the given view on every call, with no caching.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.MajlisSVGAImageView

class EmojiIvEmojiFinder(private val view: View) : () -> MajlisSVGAImageView {
    override fun invoke(): MajlisSVGAImageView {
        return view.findViewById(R.id.iv_emoji)
    }

}
