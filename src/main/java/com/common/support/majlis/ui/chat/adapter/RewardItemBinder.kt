/*
 * Binds one reward entry of a system reward message into its row. It fills the quantity text, then
 * shows either an animated image, a static image, or neither. It hands the clear and placeholder
 * callbacks to the image loaders so placeholders update when loading ends.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.SystemRewardItemModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.MajlisMaxHeightRecyclerView
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

internal class RewardItemBinder(
    private val helper: ActivitiesSystemMessageAdapter.RewardViewHolderHelper,
    private val view: MajlisMaxHeightRecyclerView
) : (
    CommonAdapter.ViewHolder<MajlisRecyclerItemChatMessageRewardBinding>,
    SystemRewardItemModel,
    Int
) -> Unit {
    override fun invoke(
        holder: CommonAdapter.ViewHolder<MajlisRecyclerItemChatMessageRewardBinding>,
        model: SystemRewardItemModel,
        position: Int
    ) {
        val binding = holder.itemBinding
        // The text combines quantity and validity period through the helper, using the list view's
        // context.
        binding.tvQuantity.text = helper.getShowText(view.context, model.quantity, model.validPeriodInSeconds)
        // A dynamic model only takes the animation path when its resource name resolves to a
        // non-empty URL. For example, isDynamic true with an empty URL falls through to the static
        // branch below.
        if (model.isDynamic) {
            val url = MajlisCoreEngine.configEngine.getResourceUrl(model.dynamicImageName)
            if (url.isNotEmpty()) {
                binding.ivStatic.gone()
                binding.ivDynamic.visible()
                binding.ivDynamicPlaceholder.visible()
                binding.ivDynamic.setAnimation(
                    url,
                    onCompleteAction = RewardDynamicClearCallback(binding),
                    onErrorAction = RewardDynamicPlaceholderCallback(binding)
                )
                // Returning here skips the static-image code, so dynamic and static images are
                // never both set up for one bind.
                return
            }
        }
        // Hiding the animation view keeps a reused holder from showing a previous item's
        // animation.
        binding.ivDynamic.gone()
        val staticUrl = model.staticImageUrl
        // An empty static URL means there is nothing to load.
        if (staticUrl.isNotEmpty()) {
            binding.ivStatic.visible()
            binding.ivStaticPlaceholder.visible()
            // The image is requested at 64 dp square. The listener hides the placeholder once the
            // drawable is ready.
            ImageUtil.setImageWithListener(
                binding.ivStatic,
                imageUrl = staticUrl,
                width = getDP(64),
                height = getDP(64),
                onResourceReady = RewardStaticLoadCallback(binding)
            )
        } else {
            // Both views are hidden so the row shows only the quantity text.
            binding.ivStatic.gone()
            binding.ivStaticPlaceholder.gone()
        }
    }
}
