/*
 * Gives a sent gift message wider padding through the helper's views, ignoring the passed View:
 * 8dp end margin, then 20/20/25/20dp relative padding.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import com.common.support.utils.getDP
import com.common.support.utils.widget.endMargin

class GiftSpacingRelaxed(private val helper: SingleMessageAdapter.SendGiftViewHolderHelper) : (View) -> Unit {

    override fun invoke(p1: View) {
        helper.flMessageContent.endMargin(getDP(8))
        helper.clGift.setPaddingRelative(getDP(20), getDP(20), getDP(25), getDP(20))
    }

}
