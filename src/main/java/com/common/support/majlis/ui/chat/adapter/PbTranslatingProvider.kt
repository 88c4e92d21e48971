/*
 * Supplies, on each call, the translating progress bar found inside the holder's receive view,
 * looked up afresh each time.
 */
package com.common.support.majlis.ui.chat.adapter

import androidx.core.widget.ContentLoadingProgressBar
import com.common.support.majlis.ui.R

class PbTranslatingProvider(val helper: SingleMessageAdapter.SimpleViewHolderHelper) : () -> ContentLoadingProgressBar {

    override fun invoke(): ContentLoadingProgressBar {
        return helper.receiveView.findViewById(R.id.pb_translating)
    }
}
