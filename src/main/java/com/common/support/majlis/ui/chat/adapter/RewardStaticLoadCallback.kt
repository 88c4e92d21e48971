/*
 * RewardItemBinder passes this as the ready listener of the static reward image load. It ends the
 * loading state once the image arrives.
 */
package com.common.support.majlis.ui.chat.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding
import com.common.support.utils.widget.gone

/**
 * 静态图片加载回调
 */
internal class RewardStaticLoadCallback(
    private val binding: MajlisRecyclerItemChatMessageRewardBinding
) : (Drawable?) -> Unit  {
    /**
     * The drawable argument is ignored, because only the fact that loading finished matters here.
     */
    override fun invoke(drawable: Drawable?) {
        binding.ivStatic.setBackgroundColor(Color.TRANSPARENT)
        binding.ivStaticPlaceholder.gone()
    }
}
