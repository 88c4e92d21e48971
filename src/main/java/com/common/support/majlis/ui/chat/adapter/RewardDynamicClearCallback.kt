/*
 * RewardItemBinder passes this as the completion action of the dynamic reward image's animation
 * load. It removes the loading look once the animation is ready.
 */
package com.common.support.majlis.ui.chat.adapter

import android.graphics.Color
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding
import com.common.support.utils.widget.gone

/**
 * 清除动态图背景并隐藏占位图
 */
internal class RewardDynamicClearCallback(
    private val binding: MajlisRecyclerItemChatMessageRewardBinding
) : () -> Unit  {
    override fun invoke() {
        // Clearing the colour lets the loaded animation show without the loading background behind
        // it.
        binding.ivDynamic.setBackgroundColor(Color.TRANSPARENT)
        binding.ivDynamicPlaceholder.gone()
    }
}
