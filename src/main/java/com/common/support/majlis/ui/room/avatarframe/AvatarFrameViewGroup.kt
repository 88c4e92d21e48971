/*
 * Shows one avatar-frame goods item as a padded constraint-layout cell: the frame drawn over a
 * user avatar, a currency icon with the price, an optional label mark, and a selection background.
 * init fills every view from a StoreGoodsModel and keeps that model as data, so data must not be
 * read before init runs. setSelected and setUnselected only toggle the background view.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisIncludeItemSendAvatarFrameBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class AvatarFrameViewGroup : ConstraintLayout {

    private val binding: MajlisIncludeItemSendAvatarFrameBinding
    lateinit var data: StoreGoodsModel
        private set

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflating with this as parent attaches the layout's views directly into this cell.
        binding = MajlisIncludeItemSendAvatarFrameBinding.inflate(
            LayoutInflater.from(context), this
        )
        val padding = resources.getDimensionPixelOffset(R.dimen.majlis_backpack_item_padding)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Chains to the three-argument constructor with null attrs and defStyleAttr 0, so inflation
     * and padding happen in one place.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun init(userAvatarUrl: String, data: StoreGoodsModel) {
        this.data = data

        // Clearing first keeps a reused cell from showing the previous item's animation or image.
        binding.ivAvatarFrame.clear()

        // A non-empty animationUrl wins, and icon is used only as the static fallback.
        if (data.animationUrl.isNotEmpty()) {
            binding.ivAvatarFrame.setAnimation(data.animationUrl)
        } else {
            ImageUtil.setImage(binding.ivAvatarFrame, data.icon)
        }

        ImageUtil.setUserAvatar(binding.ivAvatar, userAvatarUrl)

        // Gold is checked first, so an item flagged for both currencies shows the gold icon. With
        // neither flag the icon is hidden but the price text still shows.
        if (data.isGoldCurrency) {
            binding.ivPrice.visible()
            binding.ivPrice.setImageResource(R.drawable.majlis_ic_wallet_gold)
        } else if (data.isDiamondCurrency) {
            binding.ivPrice.visible()
            binding.ivPrice.setImageResource(R.drawable.majlis_ic_wallet_diamond)
        } else {
            binding.ivPrice.gone()
        }
        binding.tvPrice.text = data.price.toString()

        // label serves as the mark's image source, and an empty label hides the mark.
        binding.ivMark.visibility = if (data.label.isNotEmpty()) View.VISIBLE else View.GONE
        ImageUtil.setImage(binding.ivMark, data.label)
    }

    fun setSelected() {
        binding.viewBg.visible()
    }

    fun setUnselected() {
        binding.viewBg.gone()
    }

}
