/*
 * Shows one magic card item: the card picture, the user's avatar, the price with a currency icon,
 * and an optional label badge. A caller fills everything through init, can later refresh just the
 * avatar with updateUserAvatar, and marks selection with setSelected or setUnselected, which only
 * show or hide the background view. The data property is lateinit, so it must not be read before
 * init has run.
 */
package com.common.support.majlis.ui.room.magic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.data.request.MagicCardModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisIncludeItemSendMagicCardBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class MagicCardViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by init and readable from outside, so callers can find out which card this view
     * shows.
     */
    lateinit var data: MagicCardModel
        private set

    /**
     * Inflated with this view as the parent, so the item layout becomes the content of this
     * ConstraintLayout.
     */
    private val binding = MajlisIncludeItemSendMagicCardBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        val padding = resources.getDimensionPixelOffset(R.dimen.majlis_backpack_item_padding)
        setPadding(padding, padding, padding, padding)
    }

    fun init(userAvatarUrl: String, data: MagicCardModel) {
        this.data = data

        // Called on every init before either branch loads the new card.
        binding.ivMagicCard.clear()
        if (data.isDynamic) {
            binding.ivMagicCard.show(data)
        } else {
            ImageUtil.setImage(binding.ivMagicCard, data.staticImageUrl)
        }

        ImageUtil.setUserAvatar(binding.ivAvatar, userAvatarUrl)

        // If both currency flags are true, gold wins; if neither is, the icon is hidden but the
        // price text is still set.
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

        // A null or empty label hides the badge; any other value is loaded as an image.
        if (data.label.isNullOrEmpty()) {
            binding.ivMark.gone()
        } else {
            binding.ivMark.visible()
            ImageUtil.setImage(binding.ivMark, data.label)
        }
    }

    fun updateUserAvatar(userAvatarUrl: String) {
        ImageUtil.setUserAvatar(binding.ivAvatar, userAvatarUrl)
    }

    fun setSelected() {
        binding.viewBg.visible()
    }

    fun setUnselected() {
        binding.viewBg.gone()
    }
}
