/*
 * Completion callback for the SVGA reward animation that clears the frame view's background and
 * hides the static placeholder, so the animation shows alone.
 */
package com.common.support.majlis.ui.chat.adapter

import android.graphics.Color

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRechargeFirstRewardBinding
import com.common.support.utils.widget.gone

internal class RechargeFirstRewardSvgaReadyAction(private val binding: MajlisRecyclerItemChatMessageRechargeFirstRewardBinding) : () -> Unit {
    override fun invoke() {
        binding.ivFrame.setBackgroundColor(Color.TRANSPARENT)
        binding.ivStaticPlaceholder.gone()
    }

}
