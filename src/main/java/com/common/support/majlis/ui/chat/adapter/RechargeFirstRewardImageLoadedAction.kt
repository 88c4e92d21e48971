/*
 * Runs when the static reward image is ready. It makes the icon background transparent and hides
 * the placeholder, whatever drawable arrives, null included.
 */
package com.common.support.majlis.ui.chat.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRechargeFirstRewardBinding
import com.common.support.utils.widget.gone

internal class RechargeFirstRewardImageLoadedAction(private val binding: MajlisRecyclerItemChatMessageRechargeFirstRewardBinding) :
    (Drawable?) -> Unit {
    override fun invoke(drawable: Drawable?) {
        binding.ivStatic.setBackgroundColor(Color.TRANSPARENT)
        binding.ivStaticPlaceholder.gone()
    }

}
