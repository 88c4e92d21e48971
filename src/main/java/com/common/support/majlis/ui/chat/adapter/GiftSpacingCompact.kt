/*
 * Gives a sent gift message compact spacing through the helper's views, ignoring the passed View:
 * 12dp end margin, then 16/10/20/10dp relative padding.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import com.common.support.utils.getDP
import com.common.support.utils.widget.endMargin

class GiftSpacingCompact(private val helper: SingleMessageAdapter.SendGiftViewHolderHelper) : (View) -> Unit {

    override fun invoke(p1: View) {
        helper.flMessageContent.endMargin(getDP(12))
        helper.clGift.setPaddingRelative(getDP(16), getDP(10), getDP(20), getDP(10))
    }

}
