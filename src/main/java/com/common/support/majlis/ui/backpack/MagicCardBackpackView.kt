/*
 * Shows the user's owned magic cards in a four-column grid, lets one card be selected, and sends
 * it to a chosen target user or to everyone on mic. Construction inflates the layout, wires the
 * back and send buttons, then starts the list request, whose result switches between the empty,
 * content and network-error groups. MagicCardUserHandler reports changes of target user, and each
 * change redraws the avatar on every bound card through a payload-only rebind. Selection lives in
 * selectedData plus the highlighted background view. Sending disables the button until the request
 * finishes and dismisses the panel on success.
 */
package com.common.support.majlis.ui.backpack

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.effect.EffectTextView
import com.common.support.majlis.core.data.request.BackpackMagicCardItemModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.MagicCardCurrencyType
import com.common.support.majlis.core.type.MagicSendType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemBackpackMagicBinding
import com.common.support.majlis.ui.databinding.MajlisViewMagicCardBackpackBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.magic.MagicCardUserHandler
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.onSendMagicCardFail
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableStart
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

/**
 * sharedBottomUser seeds both the initial target and the avatar URL; selectedMicBottomUser is
 * handed to the user handler through a lambda, so it is read only when needed; onBack runs after
 * teardown on back press, and onDismiss runs after a successful send or from the failure handler.
 */
class MagicCardBackpackView(
    private val activity: FragmentActivity,
    private val sharedBottomUser: BottomUserModel? = null,
    private val selectedMicBottomUser: BottomUserModel? = null,
    private var onBack: () -> Unit,
    private var onDismiss: () -> Unit,
) : ConstraintLayout(activity, null, 0) {
    
    private val logTag = ""
    /**
     * Read once at construction; when null, requestData does nothing and destroy skips engine
     * teardown, while sendMagicInRoom looks the engine up again at send time.
     */
    private val backpackEngine = MajlisCoreEngine.roomEngine?.childMagicCardEngine
    /**
     * Assigned in initView, which runs from init before initEvent installs the send click that
     * reads it.
     */
    private lateinit var userHandler: MagicCardUserHandler

    private val binding: MajlisViewMagicCardBackpackBinding

    /**
     * Starts empty without a shared user and changes afterwards only through
     * setTargetUserAvatarAndNotify.
     */
    private var targetUserAvatarUrl = sharedBottomUser?.avatarUrl ?: ""

    private val adapter = CommonAdapter<BackpackMagicCardItemModel, MajlisRecyclerItemBackpackMagicBinding>(
        onCreateViewBinding = { group, _ -> MajlisRecyclerItemBackpackMagicBinding.inflate(LayoutInflater.from(context), group, false) },
        onBindViewHolder = { holder, model, position ->
            val binding = holder.itemBinding
            binding.tvQuantity.isVisible = model.quantity > 0
            binding.tvQuantity.text = model.quantity.formatQuantityStr()
            binding.root.showNewOrRemainTime(model.isNew, model.expiredInMillis)
            // 静态或动态
            binding.ivMagicCard.clear()
            if (model.isDynamic) {
                // Dynamic cards render from the whole model and static ones from a single image
                // URL; the clear() call above resets a recycled view before either path.
                binding.ivMagicCard.show(model)
            } else {
                ImageUtil.setImage(binding.ivMagicCard, model.staticImageUrl)
            }
            // 货币
            @DrawableRes
            val coinIconRes = when (model.coinType) {
                // Unknown currency types map to 0, and setImageResource(0) leaves the price icon
                // empty.
                MagicCardCurrencyType.GOLD -> R.drawable.majlis_ic_wallet_gold
                MagicCardCurrencyType.DIAMOND -> R.drawable.majlis_ic_wallet_diamond
                else -> 0
            }
            binding.ivPrice.setImageResource(coinIconRes)
            binding.tvPrice.text = "${model.price}"
            // 用户头像
            ImageUtil.setUserAvatar(binding.ivAvatar, targetUserAvatarUrl)
            // 选中状态随卡片，不随复用的视图
            if (model == selectedData) onItemClick(binding.root, model) else binding.viewBg.gone()
            //选中首个
            if (position == 0 && selectedView == null) {
                // The check above reapplies the highlight when this card is the stored selection,
                // so the highlight follows the card across view reuse; selectedView stays null
                // until the first selection, so the first bind of position 0 auto-selects it.
                onItemClick(holder.itemBinding.root, model)
            }
        },
        onBindViewHolderWithPayloads = { holder, _, _, payloads ->
            if (payloads.any { it == PAYLOAD_AVATAR }) {
                // For PAYLOAD_AVATAR only the avatar image is reloaded, so the card image, badges
                // and selection are left untouched.
                holder.itemBinding.ivAvatar?.let { ImageUtil.setUserAvatar(it, targetUserAvatarUrl) }
                true
            } else {
                false
            }
        },
        onItemClick = { view, model, _ -> onItemClick(view, model) }
    )

    init {
        // Inflating with this as root attaches the layout to this view and returns it, so the
        // params below apply to the panel itself: match parent width, wrap content height.
        val view = ConstraintLayout.inflate(context, R.layout.majlis_view_magic_card_backpack, this)
        view.layoutParams = LayoutParams(-1, -2)
        binding = MajlisViewMagicCardBackpackBinding.bind(view)
        // Order matters: the send handler reads userHandler set in initView, and requestData runs
        // last so the adapter is attached before data can arrive.
        initView()
        initEvent()
        requestData()
    }

    private fun initView() {
        with(binding) {
            // 返回按钮 旋转180
            ivBack.rotationYRtlIf180Else0()
            // 数量
            layoutSend.tvQuantity.text = s.d(byteArrayOf(), "")
            rvData.layoutManager = GridLayoutManager(context, 4).apply {
                if (isRtlLayout()) {
                    // In RTL the whole panel is mirrored, not only the grid.
                    this@MagicCardBackpackView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
            }
            rvData.adapter = adapter
            // 监控用户头像
            userHandler = MagicCardUserHandler(activity, layoutUser, { setTargetUserAvatarAndNotify(it?.avatarUrl ?: "") }, { selectedMicBottomUser })
            // The handler's callback maps a null user to an empty avatar URL before notifying the
            // grid.
            userHandler.setUser(sharedBottomUser)
            // 发送按钮背景 旋转180
            layoutSend.tvSendBg.rotationYRtlIf180Else0()
        }
    }

    private fun initEvent() {
        with(binding) {
            ivBack.setOnClickListener {
                // Teardown runs before onBack so the engine and the selected card image are
                // released before the caller replaces this view.
                destroy()
                onBack()
            }
            layoutSend.tvSend.unifiedClick {
                // Without a selected target the click only shows a tip and sends nothing.
                val targetUser = userHandler.selectedUser ?: run {
                    toastRes(R.string.majlis_gift_select_user_tip)
                    return@unifiedClick
                }
                send(targetUser)
            }
        }
    }

    // 请求数据
    private fun requestData() {
        // Without an engine none of the three state groups is toggled, so the layout keeps its
        // inflated state.
        backpackEngine ?: return
        Request<List<BackpackMagicCardItemModel>>(activity)
            .onSuccess { dataList ->
                if (dataList.isEmpty()) {
                    showEmptyView()
                } else {
                    showContentView(dataList)
                }
            }
            .onFailure { code, _ ->
                if (RespCode.isNetworkError(code)) {
                    // Failures other than network errors leave the visible group unchanged.
                    showNetworkErrorView()
                }
            }
            .send {
                backpackEngine.requestBackpackMagicCardList()
            }
    }

    /**
     * Each of the three show methods makes exactly one group visible and hides the other two.
     */
    private fun showEmptyView() {
        with(binding) {
            groupEmpty.visible()
            groupContent.gone()
            groupNetworkError.gone()
        }
    }

    private fun showContentView(dataList: List<BackpackMagicCardItemModel>) {
        with(binding) {
            groupEmpty.gone()
            groupNetworkError.gone()
            groupContent.visible()
            adapter.setDataAndNotify(dataList)
        }
    }

    private fun showNetworkErrorView() {
        with(binding) {
            groupEmpty.gone()
            groupContent.gone()
            groupNetworkError.visible()
        }
    }

    fun setTargetUserAvatarAndNotify(url: String) {
        // Skips a full-range rebind when the avatar has not changed.
        if (targetUserAvatarUrl == url) {
            return
        }
        targetUserAvatarUrl = url
        val itemCount = adapter.getData().size
        if (itemCount > 0) {
            // For example, with 10 cards and a new URL this rebinds positions 0 to 9 with the
            // avatar payload only; an empty list triggers nothing.
            adapter.notifyItemRangeChanged(0, itemCount, PAYLOAD_AVATAR)
        }
    }

    // 背包礼物 - 选中状态
    private var selectedView: View? = null
    private var selectedBgView: View? = null
    private var selectedNameTv: EffectTextView? = null
    private var selectedData: BackpackMagicCardItemModel? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    // 必须选中当前列表的礼物
    fun send(targetUser: BottomUserModel) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        // With no card selected the send is only logged and no request is made.
        val selectedData = selectedData ?: return run {
            logD(logTag) { s.d(byteArrayOf(), "") }
        }
        sendMagicInRoom(targetUser, selectedData)
    }

    private fun sendMagicInRoom(user: BottomUserModel, model: BackpackMagicCardItemModel) {
        val engine = MajlisCoreEngine.roomEngine?.childMagicCardEngine ?: return
        // Disabled to block repeated taps while sending; onFinally re-enables it after success or
        // failure.
        binding.layoutSend.tvSend.isEnabled = false
        Request<Unit>(activity)
            .onSuccessWithDataNull { onDismiss() }
            .onFailureWithIntercept { code, msg -> onSendMagicCardFail(activity, code, msg, onDismiss) }
            .onFinally { binding.layoutSend.tvSend.isEnabled = true }
            .send {
                // The all-on-mic target uses the broadcast call; otherwise the card goes to that
                // user's id, with the card id converted to Int in both cases.
                if (user.isAllOnMic) {
                    engine.sendMagicCardToAllOnMic(model.id.toInt(), MagicSendType.BACKPACK)
                } else {
                    engine.sendMagicCard(model.id.toInt(), user.userId, MagicSendType.BACKPACK)
                }
            }
    }

    private fun onItemClick(view: View, model: BackpackMagicCardItemModel) {
        // The previous highlight is hidden before the new one is shown, so at most one background
        // is visible; it stays null if the item has no view_bg.
        selectedView = view
        selectedBgView?.gone()
        selectedBgView = view.findViewById<View>(R.id.view_bg)?.apply { visible() }
        selectedData = model
    }

    private fun View.showNewOrRemainTime(showNew: Boolean, remainTimeInMillis: Long) {
        val newTv = findViewById<EffectTextView>(R.id.tv_new)
        val remainTimeTv = findViewById<EffectTextView>(R.id.tv_remain_time)
        // The "new" badge takes precedence, and the remaining time is hidden while it shows.
        if (showNew) {
            newTv?.visible()
            remainTimeTv?.gone()
        } else {
            newTv?.gone()
            val remainTimeTriple = formatRemainTime(remainTimeInMillis)
            // An empty text from formatRemainTime hides the remaining-time label entirely.
            remainTimeTv?.isVisible = remainTimeTriple.first.isNotEmpty()
            remainTimeTv
                ?.takeIf { it.isVisible }
                ?.showRemainTimeTv(remainTimeTriple.first, remainTimeTriple.second)
        }
    }

    // Pair(显示文本, 是否不足1小时)
    private fun formatRemainTime(expiredInMillis: Long): Pair<String, Boolean> {
        val showRemainingInMills = expiredInMillis - System.currentTimeMillis()
        // Only a remaining time in (0, 99 days] is shown; 99 days is 8,553,600,000 ms, computed in
        // Long arithmetic.
        if (showRemainingInMills <= 0 || showRemainingInMills > 99L * 24 * 60 * 60 * 1000) {
            return "" to false
        }
        val seconds = showRemainingInMills / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        val isShorter: Boolean
        // Example: 90,000,000 ms gives 25 hours, so 1 day; 3,000,000 ms gives 50 minutes with the
        // short flag; 30,000 ms rounds to 0 minutes, which is shown as 1.
        val showRemainStr = when {
            days > 0 -> {
                isShorter = false
                activity.getString(R.string.majlis_gift_backpack_item_remain_time_day, "$days")
            }
            hours > 0 -> {
                isShorter = false
                activity.getString(R.string.majlis_gift_backpack_item_remain_time_hour, "$hours")
            }
            else -> {
                isShorter = true
                activity.getString(R.string.majlis_gift_backpack_item_remain_time_minute, "${if (minutes == 0L) 1 else minutes}")
            }
        }
        return showRemainStr to isShorter
    }

    private fun EffectTextView.showRemainTimeTv(text: String, isShort: Boolean) {
        this.text = text
        // Under an hour, text, icon and background all switch to the red set; otherwise the white
        // set.
        setTextColor(color(if (isShort) R.color.majlis_FFEA4F4F else R.color.majlis_80FFFFFF))
        val drawableRes = if (isShort) R.drawable.majlis_ic_backpack_remain_time_red else R.drawable.majlis_ic_backpack_remain_time_white
        setDrawableStart(drawableRes)
        setBackgroundResource(if (isShort) R.drawable.majlis_shape_backpack_remain_time_bg_red else R.drawable.majlis_shape_backpack_remain_time_bg_white)
    }

    private fun Long.formatQuantityStr(): String {
        val quantity = this
        // Counts above 99 show a fixed capped label instead of the number.
        return if (quantity > 99) s.d(byteArrayOf(), "") else "${quantity}"
    }

    private fun destroy() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        backpackEngine?.destroy()
        // Only the currently selected card's image view is torn down here.
        selectedView?.findViewById<BackpackGiftImageVIew>(R.id.iv_image)?.destroy()
        selectedView = null
        selectedBgView = null
        selectedNameTv = null
    }

    companion object {
        /**
         * Matched by equality in onBindViewHolderWithPayloads to recognise avatar-only updates.
         */
        private val PAYLOAD_AVATAR = s.d(byteArrayOf(), "")
    }
}
