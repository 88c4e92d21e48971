/*
 * Binds one first-recharge reward row. It writes a quantity label chosen by reward type and
 * period, sets the icon padding, then shows an SVGA animation, a static image, or nothing. The
 * placeholder stays visible until the SVGA completion action or the image-ready action hides it,
 * and both actions get this same binding. The host RecyclerView is used only for its context when
 * loading strings.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.ChatSystemRechargeFirstRewardModel
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRechargeFirstRewardBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.MajlisMaxHeightRecyclerView
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

internal class RechargeFirstRewardBindAction(private val view: MajlisMaxHeightRecyclerView) :
    (CommonAdapter.ViewHolder<MajlisRecyclerItemChatMessageRechargeFirstRewardBinding>, ChatSystemRechargeFirstRewardModel, Int) -> Unit {
    /**
     * position is not used; all output depends on item alone.
     */
    override fun invoke(
        holder: CommonAdapter.ViewHolder<MajlisRecyclerItemChatMessageRechargeFirstRewardBinding>,
        item: ChatSystemRechargeFirstRewardModel,
        position: Int
    ) {
        holder.itemBinding.apply {
            // 设置描述文本
            when (item.rewardType) {
                // Types 1 and 2 show only the bare count and ignore period, so number 3 gives "3".
                1,
                2 -> tvQuantity.text = "${item.number}"
                3,
                4,
                5,
                6,
                7,
                8 -> {
                    tvQuantity.text = when {
                        // For types 3 to 8, a period below 1 falls back to the bare count.
                        item.period < 1 -> "${item.number}"
                        // For a one-day period, number 1 uses the plain day string, while number 2
                        // passes "2" into the count-day string.
                        item.period == 1L -> {
                            if (item.number == 1) {
                                view.context.getString(R.string.majlis_chat_sys_msg_day)
                            } else {
                                view.context.getString(
                                    R.string.majlis_chat_sys_msg_count_day,
                                    item.number.toString()
                                )
                            }
                        }
                        else -> {
                            // For longer periods, number 1 with period 7 passes "7" to the days
                            // string, and number 2 with period 7 passes "2" and "7".
                            if (item.number == 1) {
                                view.context.getString(R.string.majlis_chat_sys_msg_days, item.period.toString())
                            } else {
                                view.context.getString(
                                    R.string.majlis_chat_sys_msg_count_days,
                                    item.number.toString(),
                                    item.period.toString()
                                )
                            }
                        }
                    }
                }
            }
            // Only reward type 5 applies the RTL-dependent Y rotation to the static icon.
            if (item.rewardType == 5) {
                ivStatic.rotationYRtlIf180Else0()
            }


            // Type 7 gets 2dp padding on every side and all other types get 5dp. Both branches set
            // padding, so a recycled row does not keep the previous value.
            if (item.rewardType == 7) {
                ivStatic.setPadding(2.getDP(), 2.getDP(), 2.getDP(), 2.getDP())
            } else {
                ivStatic.setPadding(5.getDP(), 5.getDP(), 5.getDP(), 5.getDP())
            }

            val imageUrl = item.image
            // gif counts as an SVGA source only when it is non-empty and ResourceSuffixType
            // reports an SVGA suffix; otherwise svgaUrl is null.
            val svgaUrl = item.gif
                .takeIf {
                    !it.isNullOrEmpty() && ResourceSuffixType.isSvgaSuffix(it)
                }
            // An SVGA source wins over the static image: ivStatic is hidden and the placeholder
            // stays shown until RechargeFirstRewardSvgaReadyAction runs.
            if (!svgaUrl.isNullOrEmpty()) {
                ivStatic.gone()
                ivFrame.visible()
                ivStaticPlaceholder.visible()
                ivFrame.setAnimation(
                    svgaUrl,
                    onCompleteAction = RechargeFirstRewardSvgaReadyAction(
                        this
                    )
                )
            } else if (imageUrl.isNotEmpty()) {
                ivStatic.visible()
                ivFrame.gone()
                ivStaticPlaceholder.visible()
                // The image is requested at 64dp square, and RechargeFirstRewardImageLoadedAction
                // clears the background and hides the placeholder once the resource is ready.
                ImageUtil.setImageWithListener(
                    ivStatic,
                    imageUrl,
                    64.getDP(),
                    64.getDP(),
                    onResourceReady = RechargeFirstRewardImageLoadedAction(
                        this
                    )
                )
            } else {
                // With neither source, all three image views are hidden, the placeholder included.
                ivStatic.gone()
                ivFrame.gone()
                ivStaticPlaceholder.gone()
            }
        }
    }

}
