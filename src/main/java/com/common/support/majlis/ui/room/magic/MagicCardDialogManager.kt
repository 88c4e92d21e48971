/*
 * Builds and runs a bottom-sheet dialog for picking a magic card and sending it to a chosen user
 * in the room. On the first showDialog the view binding is inflated and wired once: views, clicks
 * and flow observers. Later calls reuse that binding and only swap the target user. Each show
 * reloads the card list from the room's magic card engine, either from its cached cards or through
 * a request, and refreshes the backpack red point and wallet balances. The selected card decides
 * which currency balance is shown, which top-up dialog opens and which balance a send is checked
 * against.
 */
package com.common.support.majlis.ui.room.magic

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.MagicCardModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.MagicSendType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.backpack.MagicCardBackpackView
import com.common.support.majlis.ui.base.BaseDialogFragment
import com.common.support.majlis.ui.base.BottomContainerDialog
import com.common.support.majlis.ui.databinding.MajlisViewSendMagicCardBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.onSendMagicCardFail
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import unnamed.MagicCardEngine

class MagicCardDialogManager(private val activity: FragmentActivity) {

    companion object {
        const val DEFAULT_AVATAR_FRAME_ID = 0
    }

    /**
     * Set on each show and cleared in onDialogDismiss; while it is still showing, showDialog
     * returns early.
     */
    private var dialog: BottomContainerDialog? = null
    /**
     * Inflated only in initDialog; its isInitialized state is how showDialog tells a first show
     * from later ones, and every other method using binding relies on that having run.
     */
    private lateinit var binding: MajlisViewSendMagicCardBinding

    private val userEngine by lazy { MajlisCoreEngine.userEngine }
    private val walletEngine by lazy { userEngine.childWalletEngine }
    /**
     * Callbacks run on the next dismiss and are then cleared, so each fires at most once.
     */
    private var dismissListeners = mutableListOf<() -> Unit>()
    private val dataList = mutableListOf<MagicCardModel>()
    private val newAdapter = MagicCardRvAdapter(activity, ::onClickItem)
    /**
     * The highlighted grid cell, kept so the next click can unselect it before selecting the new
     * one.
     */
    private var selectedAvatarFrameView: MagicCardViewGroup? = null
    /**
     * The card the send button and wallet label act on; null until a list loads or a cell is
     * clicked.
     */
    private var selectedMagicCard: MagicCardModel? = null
    private lateinit var userHandler: MagicCardUserHandler
    /**
     * The user passed to showDialog, read back by the user handler through a supplier and handed
     * to the backpack view.
     */
    private var selectedMicUser: BottomUserModel? = null

    fun showDialog(selectedUser: BottomUserModel? = null) {
        if (!MajlisCore.isInSDKPage()) {
            return
        }
        if (dialog?.isShowing == true) {
            return
        }
        if (::binding.isInitialized) {
            updateDialog(selectedUser)
        } else {
            initDialog(selectedUser)
        }
        // Cards load only when a room engine exists; without one the list keeps whatever an
        // earlier show left.
        MajlisCoreEngine.roomEngine?.childMagicCardEngine?.let { initData(it) }
        updateBackpackEntryRedPointStatus()
        initWalletData()
        // A new container dialog is built on each show around the same binding root, sized to the
        // full screen height.
        val dialog = BottomContainerDialog(binding.root, ScreenUtils.getScreenHeight()).apply {
            setDismissListener { onDialogDismiss() }
        }
        dialog.show(this.activity.supportFragmentManager)
        this.dialog = dialog
    }

    private fun initDialog(selectedUser: BottomUserModel?) {
        binding = MajlisViewSendMagicCardBinding.inflate(activity.layoutInflater)
        selectedMicUser = selectedUser
        // The first lambda pushes the chosen user's avatar into the adapter, falling back to an
        // empty URL for a null user; the second lets the handler read selectedMicUser.
        userHandler = MagicCardUserHandler(activity, binding.layoutUser, { newAdapter.setTargetUserAvatarAndNotify(it?.avatarUrl ?: "") }, { selectedMicUser }).apply {
            setUser(selectedUser)
        }
        initView()
        initEvent()
        // Observers are registered only here, so they attach once per manager rather than once per
        // show.
        initObserve()
    }

    private fun updateDialog(selectedUser: BottomUserModel?) {
        selectedMicUser = selectedUser
        userHandler.setUser(selectedUser)
    }

    /**
     * Runs each pending listener, empties the list, and drops the dialog reference so the next
     * showDialog can open a fresh one.
     */
    internal fun onDialogDismiss() {
        dismissListeners.forEach { it.invoke() }
        dismissListeners.clear()
        dialog = null
    }

    private fun initObserve() {
        // A balance update reaches the label only when the selected card uses that currency, so
        // the label keeps matching the chosen card.
        activity.observe(walletEngine.goldBalanceFlow()) {
            if (selectedMagicCard?.isGoldCurrency == true) {
                activity.runOnUiThread {
                    binding.tvWallet.text = NumberUtil.format(it)
                }
            }
        }
        activity.observe(walletEngine.diamondBalanceFlow()) {
            if (selectedMagicCard?.isDiamondCurrency == true) {
                binding.tvWallet.text = NumberUtil.format(it)
            }
        }
        // After a quick recharge or exchange dialog closes, full-screen mode is applied to this
        // dialog again.
        activity.observe(NotificationPublisher.subscribe<BaseDialogFragment>(NotificationEvent.DIALOG_DISMISS)) {
            if (it is QuickRechargeDialog || it is QuickExchangeDialog) {
                dialog?.fullScreenForDialog()
            }
        }
    }

    /**
     * Asks the engine whether the backpack has something new and shows or hides the red dot;
     * skipped entirely without a room engine.
     */
    internal fun updateBackpackEntryRedPointStatus() {
        val magicCardEngine = MajlisCoreEngine.roomEngine?.childMagicCardEngine ?: return
        Request<Boolean>(activity)
            .onSuccess { showRedPoint ->
                binding.ivBackpackRedPoint.visibility = if (showRedPoint) View.VISIBLE else View.GONE
            }
            .send { magicCardEngine.requestBackpackRedPoint() }
    }

    private fun initView() {
        binding.ivTip.rotationYRtlIf180Else0()
        binding.layoutSend.tvSendBg.rotationYRtlIf180Else0()
        binding.viewWalletBg.rotationYRtlIf180Else0()
        binding.layoutSend.tvQuantity.text = s.d(byteArrayOf(), "")
    }

    private fun initEvent() {
        binding.viewWalletBg.unifiedClick { handleClickWallet() }
        binding.ivTip.unifiedClick { MagicCardRulesDialog().show(activity) }
        // Swaps the dialog content to the backpack view instead of opening another dialog. Its
        // first callback refreshes the red dot and swaps back to binding.root; the second
        // dismisses the whole dialog.
        binding.ivBackpack.unifiedClick {
            val backpackView = MagicCardBackpackView(activity, userHandler.selectedUser, selectedMicUser, { updateBackpackEntryRedPointStatus(); dialog?.changeView(binding.root) }, { dialog?.dismissAllowingStateLossSafely() })
            dialog?.changeView(backpackView)
            binding.ivBackpackRedPoint.gone()
        }
        binding.layoutSend.tvSend.unifiedClick {
            val user = userHandler.selectedUser
            val magicCard = selectedMagicCard ?: return@unifiedClick
            sendMagicCard(user, magicCard)
            if (user.isMe.not() && user.isAllOnMic.not()) {
            }
        }
        binding.rv.apply {
            // Four cards per row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = newAdapter
        }
    }

    /**
     * Diamond cards lead to recharge; gold cards, or no selection, lead to exchange.
     */
    private fun handleClickWallet() {
        if (selectedMagicCard?.isDiamondCurrency == true) {
            QuickRechargeDialog(activity).show(activity)
        } else {
            QuickExchangeDialog(activity).show(activity)
        }
    }

    private fun initWalletData() {
        walletEngine.updateAllBalance()
    }

    /**
     * With cached cards the list fills at once; otherwise checkGiftsElseRequest starts a request
     * whose success callback fills it later, and its return value tells this method whether to
     * fill now.
     */
    private fun initData(magicCardEngine: MagicCardEngine) {
        if (checkGiftsElseRequest(magicCardEngine)) {
            val magicCards = magicCardEngine.magicCards
            initListData(magicCards)
            updateListView(magicCardEngine, magicCards)
        }
    }

    private fun checkGiftsElseRequest(magicCardEngine: MagicCardEngine): Boolean {
        return if (magicCardEngine.magicCards.isNotEmpty()) {
            true
        } else {
            // An empty result shows the empty state and a network error shows the error state; any
            // other failure leaves the views unchanged.
            Request<List<MagicCardModel>>(activity)
                .onSuccess {
                    if (it.isEmpty()) {
                        showEmptyView()
                    } else {
                        initListData(it)
                        updateListView(magicCardEngine, it)
                    }
                }
                .onFailure { code, msg ->
                    if (RespCode.isNetworkError(code)) {
                        showNetworkErrorView()
                    }
                }
                .send {
                    magicCardEngine.requestAllMagicCards()
                }
            false
        }
    }

    /**
     * Each state sets every group explicitly, since a different state may still be visible from an
     * earlier show.
     */
    private fun showEmptyView() {
        binding.groupWallet.gone()
        binding.groupEmpty.visible()
        binding.groupContent.gone()
        binding.groupNetworkError.gone()
    }

    private fun showContentView() {
        binding.groupWallet.visible()
        binding.groupEmpty.gone()
        binding.groupNetworkError.gone()
        binding.groupContent.visible()
        binding.rv.visible()
        binding.viewBottomBg.setBackgroundResource(R.drawable.majlis_shape_room_dialog_bottom_gradient)
    }

    private fun showNetworkErrorView() {
        binding.groupWallet.gone()
        binding.groupEmpty.gone()
        binding.groupContent.gone()
        binding.groupNetworkError.visible()
    }

    /**
     * Replaces the cached list instead of appending, so repeated shows do not duplicate cards.
     */
    private fun initListData(dataList: List<MagicCardModel>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
    }

    /**
     * Restores the last picked card. For example, stored id 7 with ids [3, 7, 9] gives index 1, an
     * unknown id falls back to index 0, and an empty list leaves selectedMagicCard null.
     */
    private fun updateListView(magicCardEngine: MagicCardEngine, dataList: List<MagicCardModel>) {
        val lastSelectedMagicCardId = magicCardEngine.getLastSelectedMagicCardId()
        val index = dataList.indexOfFirst { item ->
            item.id == lastSelectedMagicCardId
        }.let {
            if (it == -1) 0 else it
        }
        selectedMagicCard = dataList.getOrNull(index)
        showContentView()
        newAdapter.setDataAndNotify(userHandler.selectedUser.avatarUrl, index, dataList)
    }

    /**
     * Moves the highlight from the previous cell to the clicked one, stores the card as selected
     * and remembers its id in the engine for the next show. It also switches the wallet icon and
     * balance to the card's currency.
     */
    private fun onClickItem(selectedAvatarFrameView: MagicCardViewGroup, position: Int) {
        this.selectedAvatarFrameView?.setUnselected()
        this.selectedAvatarFrameView = selectedAvatarFrameView
        this.selectedAvatarFrameView?.setSelected()
        val magicCard = selectedAvatarFrameView.data
        selectedMagicCard = magicCard
        MajlisCoreEngine.roomEngine?.childMagicCardEngine?.setLastSelectedMagicCardId(magicCard.id)
        if (magicCard.isDiamondCurrency) {
            binding.ivWalletIcon.setImageResource(R.drawable.majlis_ic_wallet_diamond)
            binding.tvWallet.text = NumberUtil.format(walletEngine.diamondBalance)
        } else {
            binding.ivWalletIcon.setImageResource(R.drawable.majlis_ic_wallet_gold)
            binding.tvWallet.text = NumberUtil.format(walletEngine.goldBalance)
        }
        binding.rv.scrollToPosition(position)
    }

    /**
     * Checks funds for the card's currency and opens the matching top-up dialog with the shortfall
     * when they fall short. Otherwise it sends through the room engine and dismisses the dialog on
     * success.
     */
    private fun sendMagicCard(user: BottomUserModel, magicCard: MagicCardModel) {
        // A card with id 0 is never sent.
        if (magicCard.id == 0) return
        // For a frozen wallet or an all-on-mic or all-in-room target no balance check runs, and
        // the send goes ahead.
        if (walletEngine.isFrozen || user.isAllOnMic || user.isAllInRoom) {
        } else if (magicCard.isGoldCurrency) {
            // For example, price 500 with 320 gold gives 180, so the exchange dialog opens for 180
            // and nothing is sent; price 300 gives -20 and the send proceeds.
            val difference = magicCard.price - walletEngine.goldBalance
            if (difference > 0) {
                QuickExchangeDialog(activity, difference).show(activity)
                return
            }
        } else if (magicCard.isDiamondCurrency) {
            val difference = magicCard.price - walletEngine.diamondBalance
            if (difference > 0) {
                QuickRechargeDialog(activity, difference).show(activity)
                return
            }
        }
        val magicCardEngine = MajlisCoreEngine.roomEngine?.childMagicCardEngine ?: return
        // The button stays disabled until onFinally, so repeated taps cannot start a second send
        // while one is in flight.
        binding.layoutSend.tvSend.isEnabled = false
        Request<Unit>(activity)
            .onSuccessWithDataNull { dialog?.dismissAllowingStateLossSafely() }
            .onFailureWithIntercept { code, msg ->
                onSendMagicCardFail(activity, code, msg) { dialog?.dismissAllowingStateLossSafely() }
            }.onFinally { binding.layoutSend.tvSend.isEnabled = true }
            .send {
                // All-on-mic targets use the call that takes no user id; every other target is
                // sent to by its userId.
                if (user.isAllOnMic) {
                    magicCardEngine.sendMagicCardToAllOnMic(magicCard.id, MagicSendType.NORMAL)
                } else {
                    magicCardEngine.sendMagicCard(magicCard.id, user.userId, MagicSendType.NORMAL)
                }
            }
    }
}
