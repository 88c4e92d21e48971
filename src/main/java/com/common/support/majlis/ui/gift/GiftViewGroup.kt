/*
 * Renders one gift cell: init binds a GiftModel to the inflated item layout, setting image, name,
 * price with a currency icon, an optional VIP or member level badge and a corner mark. For VIP and
 * member gifts it compares the current user's level with the gift's limit and, when the user falls
 * short, shows a lock icon and drops image, name and price to half opacity. Because init resets
 * isLocked and addMark clears the old mark first, one view can be bound again to another gift. The
 * overridden properties hand specific child views to BaseGiftViewGroup.
 */
package com.common.support.majlis.ui.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisIncludeItemGiftBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.gift.mark.GiftMarkPopupWindow
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class GiftViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseGiftViewGroup(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as parent attaches the item layout as this group's child.
     */
    private val binding: MajlisIncludeItemGiftBinding =
        MajlisIncludeItemGiftBinding.inflate(LayoutInflater.from(context), this)

    private val userEngine: UserEngine = MajlisCoreEngine.getUserEngine()

    /**
     * Set only inside init and read only there to choose the locked or unlocked styling.
     */
    private var isLocked = false

    init {
        val dp = resources.getDimensionPixelOffset(R.dimen.majlis_backpack_item_padding)
        setPadding(dp, dp, dp, dp)
    }

    override fun init(data: GiftModel) {
        super.init(data)
        // Reset on every bind so a lock from an earlier gift does not carry over to a gift type
        // that never sets it.
        isLocked = false
        binding.apply {
            ImageUtil.setGiftImage(ivImage, data.imageUrl)
            when (data.giftType) {
                GiftType.CLASSIC -> {
                    groupMemberLevel.gone()
                    groupRoyalLevel.gone()
                }

                GiftType.VIP -> {
                    groupMemberLevel.gone()
                    groupRoyalLevel.visible()
                    val vipLevel = userEngine.childVipEngine.vipLevel
                    val limitLevel = data.vipLevelLimit
                    // Strictly below the limit locks: VIP level 2 against a limit of 3 locks,
                    // while 3 against 3 does not.
                    isLocked = vipLevel < limitLevel
                    tvRoyalLevel.text = "$limitLevel"
                    VipUtils.showVipIconImage(ivRoyalLevel, limitLevel.toLong())
                }

                GiftType.MEMBER -> {
                    groupMemberLevel.visible()
                    viewMemberLevelBg.rotationYRtlIf180Else0()
                    groupRoyalLevel.gone()
                    // With no room engine this returns from init itself, so the lock styling,
                    // name, price and mark steps below are not run for this call.
                    val roomEngine = MajlisCoreEngine.getRoomEngine() ?: return
                    // Non-members are always locked; the owner never is
                    isLocked = if (roomEngine.childRoleEngine.isRoomMember()) {
                        val memberLevel = roomEngine.childUserEngine.userInfo.memberLevel
                        if (roomEngine.childRoleEngine.isRoomOwner())
                            false
                        else {
                            // Same strict comparison as VIP: member level 4 against a limit of 5
                            // locks, while 5 against 5 does not.
                            memberLevel < data.memberLevelLimit
                        }
                    } else true
                    tvMemberLevel.text = context.getString(R.string.majlis_common_lv, data.memberLevelLimit.toString())
                }

                else -> {
                    groupMemberLevel.gone()
                    groupRoyalLevel.gone()
                }
            }
            // Both branches set every styled view, so a reused cell always ends up fully locked or
            // fully unlocked.
            if (isLocked) {
                ivLock.visibility = View.VISIBLE
                ivImage.alpha = .5f
                tvName.alpha = .5f
                tvPrice.alpha = .5f
            } else {
                ivLock.visibility = View.GONE
                ivImage.alpha = 1f
                tvName.alpha = 1f
                tvPrice.alpha = 1f
            }
            tvName.text = data.name
            ivPrice.setImageResource(
                when (data.currencyType) {
                    CurrencyType.GOLD -> R.drawable.majlis_ic_wallet_gold
                    CurrencyType.DIAMOND -> R.drawable.majlis_ic_wallet_diamond
                    else -> 0
                }
            )
            tvPrice.text = "${data.price}"

            addMark(data, data.markDesc)
        }
    }

    private fun addMark(model: GiftModel, activityMarkDesc: String) {
        binding.apply {
            // Clears the icon and listener first so a gift with no mark does not keep the previous
            // gift's mark or popup.
            ivMark.setImageDrawable(null)
            ivMark.setOnClickListener(null)
            // Checks run in order, so a gift with several flags shows only the first matching
            // mark, for example activity before weekly.
            val resId = when {
                model.isActivity -> R.drawable.majlis_ic_gift_mark_activity
                model.isWeekStar -> R.drawable.majlis_ic_gift_mark_weekly
                model.isCustomized -> R.drawable.majlis_ic_gift_mark_custom
                model.isMusic -> R.drawable.majlis_ic_gift_mark_music
                model.isGlobal -> R.drawable.majlis_ic_gift_mark_global
                model.isLuckGift -> R.drawable.majlis_ic_gift_mark_luck
                else -> 0
            }
            if (resId == 0) {
                return
            }
            ivMark.setImageResource(resId)
            ivMark.unifiedClick {
                // Uses the same order as the icon choice so the popup text matches the mark shown.
                val markText = when {
                    model.isActivity -> activityMarkDesc
                    model.isWeekStar -> context.getString(R.string.majlis_gift_mark_weekly)
                    model.isCustomized -> context.getString(R.string.majlis_gift_mark_custom)
                    model.isMusic -> context.getString(R.string.majlis_gift_mark_music)
                    model.isGlobal -> context.getString(R.string.majlis_gift_mark_global)
                    model.isLuckGift ->
                        context.getString(R.string.majlis_12500004)
                    else -> ""
                }
                // An empty activity description opens no popup; the mark stays visible but tapping
                // it does nothing.
                if (markText.isEmpty()) {
                    return@unifiedClick
                }
                GiftMarkPopupWindow(context, model, markText).show(ivMark)
            }
        }
    }

    /**
     * Exposes child views of this layout to BaseGiftViewGroup.
     */
    override val mainImage: ImageView get() {
        return binding.ivImage
    }

    override val mainFrameImage: MajlisSVGAImageView get() {
        return binding.ivIconFrame
    }

    override val name: TextView get() {
        return binding.tvName
    }

    override val backgroundView: View get() {
        return binding.viewBg
    }
}
