/*
 * RewardItemBinder passes this as the error action of the dynamic reward image. A failed load is
 * left showing a coloured box with the placeholder.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding
import com.common.support.utils.color
import com.common.support.utils.widget.visible

/**
 * 设置动态图背景色并显示占位图
 */
internal class RewardDynamicPlaceholderCallback(
    private val binding: MajlisRecyclerItemChatMessageRewardBinding
) : () -> Unit  {
    override fun invoke() {
        // The colour comes from the majlis_C40 resource, resolved through the color() extension
        // rather than used as a raw resource id.
        binding.ivDynamic.setBackgroundColor(com.common.support.majlis.ui.R.color.majlis_C40.color())
        binding.ivDynamicPlaceholder.visible()
    }
}
