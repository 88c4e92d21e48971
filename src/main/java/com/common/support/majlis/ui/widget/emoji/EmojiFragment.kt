/*
 * Shows one category of emoji (default, member or VIP) in a four-column grid and hands the emoji
 * the user picks to the `onSend` callback. The host sets the category, source screen, levels and
 * callback through the secondary constructor, and can later push new levels through
 * `tryRefreshView`. When the adapter binds an item, it reads the current levels to dim, lock or
 * badge the item. Clicks and long presses check the same level rules before sending or opening a
 * preview. The preview is a single `PopupWindow` held in `popupWindow`: it is cleared on dismiss,
 * and while it shows, taps are ignored and the list's `isLongClickPreview` flag stays set.
 */
package com.common.support.majlis.ui.widget.emoji

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.EmojiType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisFragmentEmojiBinding
import com.common.support.majlis.ui.databinding.MajlisPopupEmojiPreviewBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemEmojiBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.ext.StringUtil
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.utils.ToastUtils
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s

@Suppress("DEPRECATION")
class EmojiFragment() : BaseFragment() {

    private lateinit var binding: MajlisFragmentEmojiBinding
    private lateinit var popupBinding: MajlisPopupEmojiPreviewBinding
    private var popupWindow: PopupWindow? = null
    private val logTag: String = ""

    /**
     * These six fields start at the no-argument defaults and are overwritten only by the secondary
     * constructor. A copy recreated through the empty constructor therefore shows default emoji
     * with no `onSend` callback.
     */
    private var emojiType: EmojiType = EmojiType.DEFAULT
    private var emojiSource: EmojiSource = EmojiSource.ROOM_MSG
    private var onSend: ((EmojiModel) -> Unit)? = null
    private var vipLevel: Long = 0
    private var memberLevel: Int = 0
    private var isMember: Boolean = false


    /**
     * The list is resolved on first access and then kept, so it follows the `emojiType` set at
     * construction.
     */
    private val emojiDataList: List<EmojiModel> by lazy {
        when (emojiType) {
            EmojiType.DEFAULT -> EmojiUtils.defaultEmojiList
            EmojiType.MEMBER -> EmojiUtils.memberEmojiList
            EmojiType.VIP -> EmojiUtils.vipEmojiList
        }
    }

    private val emojiAdapter = CommonAdapter<EmojiModel, MajlisRecyclerItemEmojiBinding>(
        { parent, _ ->
            MajlisRecyclerItemEmojiBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
        },
        { holder, data, _ ->
            val binding = holder.itemBinding
            // The model is stored as the row's tag so the move listener in `initEvent` can recover
            // which emoji lies under the finger.
            binding.root.tag = data
            binding.ivImage.setImageResource(ImageUtil.getMicEmojiRes(data.id))
            binding.tvName.setTextColor(if (emojiSource == EmojiSource.ROOM_MIC) color(R
                .color.majlis_99FFFFFF) else color(R.color.majlis_FF999999))
            binding.tvName.text = StringUtil.getMicEmojiStr(data.id)
            // Rows are reused, so the alpha, lock icon and badge are reset to their unlocked state
            // before the rules below run; that lets `refreshView` rebind rows correctly after
            // levels change.
            binding.ivImage.alpha = 1f
            binding.tvName.alpha = 1f
            gone(binding.ivLock)
            // Locked items are dimmed more on the chat background (0.3) than on the mic panel
            // (0.5).
            val alpha = if (emojiSource == EmojiSource.ROOM_MIC) 0.5f else 0.3f
            if (emojiType == EmojiType.MEMBER) {
                if (data.memberLevelLimit > 0) {
                    binding.tvMemberLevel.visibility = View.VISIBLE
                    // The badge picks a drawable by limit band: a limit of 5 gets the level 4 art,
                    // 15 gets level 12, and 30 gets level 23.
                    binding.tvMemberLevel.setBackgroundResource(
                        when (data.memberLevelLimit) {
                            in 0..11 -> R.drawable.majlis_ic_emoji_member_level_4
                            in 12..22 -> R.drawable.majlis_ic_emoji_member_level_12
                            else -> R.drawable.majlis_ic_emoji_member_level_23
                        }
                    )
                    binding.tvMemberLevel.text = data.memberLevelLimit.toString()

                    // For example, a member at level 10 looking at an emoji limited to 12 sees it
                    // dimmed with the lock icon, unless they own the room.
                    if (!isReachMemberLevelLimit(data)) {
                        binding.ivImage.alpha = alpha
                        binding.tvName.alpha = alpha
                        visible(binding.ivLock)
                    }
                } else {
                    binding.tvMemberLevel.visibility = View.GONE
                }
            }
            // VIP items are only dimmed here. The lock banner and blocked scrolling come from
            // `refreshLockView` and the layout manager.
            if (emojiType == EmojiType.VIP && !isReachVipLevelLimit()) {
                binding.ivImage.alpha = alpha
                binding.tvName.alpha = alpha
            }

            // The `disable` flag is applied to the image only in room messages, which matches the
            // checks in `sendEmoji` and the long-click handler.
            if (emojiSource == EmojiSource.ROOM_MSG) {
                EmojiUtils.toggleEmojiStatus(binding.ivImage, data.disable)
            }
        },
        onItemClick = { itemView, data, _ ->
            if (isPreviewing()) {
                return@CommonAdapter
            }

            when (emojiType) {
                EmojiType.DEFAULT -> sendEmoji(data)
                EmojiType.MEMBER -> {
                    if (isReachMemberLevelLimit(data)) {
                        sendEmoji(data)
                    } else {
                        // The toast names the required member level, taken from the emoji's own
                        // limit.
                        val tip = getString(
                            R.string.majlis_mic_emoji_member_limit, data.memberLevelLimit.toString())
                        ToastUtils.safeShowToast(tip)
                    }
                }

                EmojiType.VIP -> {
                    // The VIP lock state is read from the lock group's visibility, which
                    // `refreshLockView` keeps in step with `isReachVipLevelLimit`.
                    if (binding.groupLock.visibility == View.VISIBLE)
                        return@CommonAdapter
                    sendEmoji(data)
                }

                else -> {}
            }
        },
        onItemLongClick = { itemView, data, _ ->
            if (data.disable && emojiSource == EmojiSource.ROOM_MSG) {
                return@CommonAdapter true
            }
            if (emojiType == EmojiType.VIP) {
                if (binding.groupLock.visibility == View.VISIBLE) {
                    return@CommonAdapter true
                }
            }
            showPopupWindow(itemView, data)
            true
        },
        onItemClickDelayTime = if (emojiSource == EmojiSource.CHAT_MSG) 0 else 500
    )

    companion object {
        // A VIP level of 3 or higher unlocks the VIP category; at level 2 the whole grid is
        // locked.
        const val VIP_LEVEL_LIMIT = 3
    }

    @SuppressLint("ValidFragment")
    constructor(
        emojiType: EmojiType,
        emojiSource: EmojiSource,
        vipLevel: Long,
        memberLevel: Int,
        isMember: Boolean,
        onSend: ((EmojiModel) -> Unit)? = null
    ) : this() {
        this.emojiType = emojiType
        this.emojiSource = emojiSource
        this.vipLevel = vipLevel
        this.memberLevel = memberLevel
        this.isMember = isMember
        this.onSend = onSend
    }

    /**
     * The order of checks matters. Without a room engine the result is false. A room owner passes
     * every limit. A non-member fails even when `memberLevel` would be high enough. Only then are
     * the levels compared.
     */
    private fun isReachMemberLevelLimit(emoji: EmojiModel): Boolean {
        val roomEngine = MajlisCoreEngine.roomEngine ?: return false
        return if (roomEngine.childRoleEngine.isRoomOwner()) {
            true
        } else if (!isMember) {
            false
        } else {
            memberLevel >= emoji.memberLevelLimit
        }
    }

    private fun isReachVipLevelLimit() = vipLevel >= VIP_LEVEL_LIMIT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentEmojiBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initEvent()
    }

    private fun initView() = with(binding) {
        rvEmoji.disableAllAnimation()
        // At a VIP level below the limit the grid cannot scroll, so the lock overlay stays over a
        // fixed page.
        rvEmoji.layoutManager = object : GridLayoutManager(activity, 4) {
            override fun canScrollVertically(): Boolean =
                emojiType != EmojiType.VIP || isReachVipLevelLimit()
        }
        rvEmoji.adapter = emojiAdapter
        // The adapter is filled only here. Later level changes rebind the same list through
        // `refreshView`.
        emojiAdapter.setDataAndNotify(emojiDataList)

        tvLock.setTextColor(if (emojiSource == EmojiSource.ROOM_MIC) color(R.color.majlis_FFFCE368) else color(R.color.majlis_FFE49E0C))
        tvLock.text = getString(
            R.string.majlis_mic_emoji_vip_limit,
            s.d(byteArrayOf(), "")
        )
        refreshLockView()
    }

    private fun refreshLockView() {
        if (emojiType == EmojiType.VIP && !isReachVipLevelLimit()) {
            visible(binding.groupLock)
        } else {
            gone(binding.groupLock)
        }
    }

    private fun initEvent() = with(binding) {
        if (emojiSource != EmojiSource.ROOM_MIC) {
            // Dragging across the grid swaps the preview to the emoji under the finger. The old
            // popup must be dismissed first, because `showPopupWindow` does nothing while one is
            // showing. The mic panel gets no drag preview.
            rvEmoji.moveListener = setMoveListener@{
                val emoji = it.tag as? EmojiModel ?: return@setMoveListener
                try {
                    if (popupWindow?.isShowing == true) {
                        popupWindow?.dismiss()
                    }
                    logD(logTag) { s.d(byteArrayOf(), "") }
                    showPopupWindow(it, emoji)
                } catch (e: Exception) {
                    logE(logTag, e)
                }
            }
        }
        // Whatever ends the gesture in the list calls this, which closes the preview and, through
        // the overridden `dismiss`, clears `isLongClickPreview`.
        rvEmoji.dismissPopListener = {
            try {
                if (popupWindow?.isShowing == true) {
                    popupWindow?.dismiss()
                }
            } catch (e: Exception) {
                logE(logTag, e)
            }
        }
    }

    /**
     * This is the last gate before the callback. Disabled emoji are dropped only in room messages,
     * and a null `onSend` silently drops everything.
     */
    private fun sendEmoji(emojiModel: EmojiModel) {
        if (emojiModel.disable && emojiSource == EmojiSource.ROOM_MSG) {
            return
        }
        onSend?.invoke(emojiModel)
    }

    private fun showPopupWindow(anchorView: View, emoji: EmojiModel) {
        if (popupWindow?.isShowing == true) {
            return
        }
        // This flag stays true until the popup's `dismiss` override resets it, so both must stay
        // paired.
        binding.rvEmoji.isLongClickPreview = true
        popupBinding = MajlisPopupEmojiPreviewBinding.inflate(LayoutInflater.from(context))
        popupBinding.ivBorder.setBackgroundResource(
            if (emojiSource == EmojiSource.ROOM_MIC)
                R.drawable.majlis_ic_emoji_preview_bg_mic
            else
                R.drawable.majlis_ic_emoji_preview_bg_chat
        )

        // The loading spinner is shown only when the emoji has no local result. `playPreviewEmoji`
        // removes it when the remote animation completes.
        if (emoji.hasResult().not()) {
            popupBinding.ivLoading.setImageResource(
                if (emojiSource == EmojiSource.ROOM_MIC)
                    R.drawable.majlis_ic_emoji_preview_loading_mic
                else
                    R.drawable.majlis_ic_emoji_preview_loading_chat
            )
            try {
                val animation = AnimationUtils.loadAnimation(context, R.anim
                    .majlis_anim_emoji_preview_loading)
                popupBinding.ivLoading.startAnimation(animation)
            } catch (e: Exception) {
                logE(logTag, e)
            }
        }

        // The window is not focusable, so the grid keeps receiving the touch stream that drives
        // drag and dismiss. The override also nulls `popupWindow`, which is what `isPreviewing`
        // checks.
        popupWindow = object : PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, false) {
            override fun dismiss() {
                super.dismiss()
                binding.rvEmoji.isLongClickPreview = false
                popupWindow = null
            }
        }.also {
            it.isOutsideTouchable = true
            it.isTouchable = true
            it.isClippingEnabled = true
        }

        popupBinding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // The popup is centred over the anchor. For an anchor 100 wide and a popup 160 wide,
        // `xOff` is -30. For an anchor 80 high, a popup 120 high and `getDP(10)` at 30, `yOff` is
        // -170: the drop-down moves up past the anchor and its own height, then overlaps the
        // anchor by 10dp.
        val xOff = (anchorView.width - popupBinding.root.measuredWidth) / 2
        var yOff = -anchorView.height - popupBinding.root.measuredHeight + getDP(10)

        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)

        val rootLocation = IntArray(2)
        binding.root.getLocationOnScreen(rootLocation)
        // Keep the preview inside the fragment when the anchor sits above its top edge
        if (anchorLocation[1] < rootLocation[1]) {
            // If the anchor's top is at 200 on screen and the fragment's top is at 300, then with
            // the numbers above `yOff` becomes -170 + 100 - 30 = -100, which pushes the popup down
            // into the fragment.
            yOff = yOff + rootLocation[1] - anchorLocation[1] - getDP(10)
        }

        activity?.let {
            // Showing a window on a finishing or destroyed activity is skipped. Any failure during
            // show or play is only logged.
            if (!it.isDestroyed && !it.isFinishing) {
                try {
                    popupWindow?.showAsDropDown(anchorView, xOff, yOff, Gravity.NO_GRAVITY)
                    popupBinding.ivEmoji.playPreviewEmoji(emoji)

                } catch (e: Exception) {
                    logE(logTag, e)
                }
            }
        }
    }

    /**
     * A local result shows the static resource. Otherwise the animation is fetched through the
     * config engine by the emoji's special-resource key, and the spinner is cleared when it
     * finishes.
     */
    private fun MajlisSVGAImageView.playPreviewEmoji(emojiModel: EmojiModel) {
        if (emojiModel.hasResult()) {
            setImageResource(ImageUtil.getMicEmojiRes(emojiModel.id))
        } else {
            MajlisCoreEngine.configEngine.run {
                setAnimation(
                    getSpecialResourceUrlDirectly(getEmojiSpecialResourceKey(emojiModel.id),
                        false),
                    onCompleteAction = {
                        popupBinding.ivLoading.clearAnimation()
                        gone(popupBinding.ivLoading)
                    }
                )
            }
        }
    }

    /**
     * Only member and VIP grids react, and only when their relevant level changed. A default grid
     * ignores the call. Once past that check, all three values are stored, including the ones the
     * current type does not use.
     */
    fun tryRefreshView(vipLevel: Long, memberLevel: Int, isMember: Boolean) {
        when (emojiType) {
            EmojiType.MEMBER -> if (this.memberLevel == memberLevel && this.isMember == isMember)
                return

            EmojiType.VIP -> if (this.vipLevel == vipLevel)
                return

            else -> return
        }
        this.vipLevel = vipLevel
        this.memberLevel = memberLevel
        this.isMember = isMember
        refreshView()
    }

    fun refreshView() {
        // Rebinding every row reapplies the dim, lock and badge rules using the updated levels.
        emojiAdapter.notifyItemRangeChanged(0, emojiDataList.size)
        refreshLockView()
    }

    fun isPreviewing(): Boolean {
        return popupWindow?.isShowing == true
    }
}
