/*
 * Supplies, on each call, the translate container found inside the holder's receive view.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.LinearLayout
import com.common.support.majlis.ui.R

class LlTranslateProvider(val helper: SingleMessageAdapter.SimpleViewHolderHelper) : () -> LinearLayout {

    override fun invoke(): LinearLayout {
        return helper.receiveView.findViewById(R.id.ll_translate)
    }
}
