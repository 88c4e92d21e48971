/*
 * Runs a bottom-sheet dialog for picking an avatar frame and sending it to one user, to everyone
 * on mic, or to oneself. The view binding, observers and click handlers are built on the first
 * showDialog and reused later; each show loads frames from the engine cache or a request,
 * refreshes balances and the backpack red point, then shows a new BottomContainerDialog. The
 * tapped item sets selectedAvatarFrame, which decides which balance is displayed and which top-up
 * dialog opens. Dismissal clears the dialog reference so showDialog can open it again.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.avatarframe.AvatarFrameEngine
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BottomContainerDialog
import com.common.support.majlis.ui.databinding.MajlisViewSendAvatarFrameBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.onSendAvatarFrameFail
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.utils.ScreenUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.common.support.majlis.ui.widget.unifiedClick

import ijiami_majlis.s.s.s

/**
 * Bound to one FragmentActivity, which also owns the observers and requests created here.
 */
class AvatarFrameDialogManager(
    private val activity: FragmentActivity
) {

    companion object {
        /**
         * An item with this id counts as "no frame": sendAvatarFrame returns before any balance
         * check or request.
         */
        const val DEFAULT_AVATAR_FRAME_ID = 0L
    }

    /**
     * Set only while a dialog is open and nulled in onDialogDismiss; showDialog uses it to refuse
     * a second open dialog.
     */
    private var dialog: BottomContainerDialog? = null
    private lateinit var binding: MajlisViewSendAvatarFrameBinding
    /**
     * Each listener runs once on the next dismiss and is then dropped.
     */
    private var dismissListeners: MutableList<() -> Unit> = mutableListOf()

    /**
     * Holds the last list given to initListData; its first item becomes the default selection.
     */
    private val dataList: MutableList<StoreGoodsModel> = mutableListOf()
    /**
     * Item taps are routed to onClickItem.
     */
    private val newAdapter: AvatarFrameRvAdapter = AvatarFrameRvAdapter(activity, ::onClickItem)

    private lateinit var userHandler: AvatarFrameUserHandler

    /**
     * Returns without showing when outside an SDK page or while a dialog is already open.
     */
    fun showDialog(selectedUser: BottomUserModel? = null) {
        if (!MajlisCore.isInSDKPage()) {
            return
        }

        if (dialog?.isShowing == true) {
            return
        }

        // Only the first call inflates and registers observers, so later calls never add duplicate
        // collectors; they only swap the target user.
        if (::binding.isInitialized) {//update
            updateDialog(selectedUser)
        } else {//init new
            initDialog(selectedUser)
        }

        // With no room engine the list is not reloaded and the binding keeps whatever it showed
        // before.
        val engine = MajlisCoreEngine.roomEngine?.childAvatarFrameEngine
        if (engine != null) {
            initData(engine)
        }

        updateBackpackEntryRedPointStatus()

        initWalletData()

        dialog = BottomContainerDialog(binding.root, ScreenUtils.getScreenHeight()).apply {
            setDismissListener(this@AvatarFrameDialogManager::onDialogDismiss)//Register listener first
            show(this@AvatarFrameDialogManager.activity.supportFragmentManager)
        }
    }

    private fun initDialog(selectedUser: BottomUserModel?) {
        binding = MajlisViewSendAvatarFrameBinding.inflate(activity.layoutInflater)
        userHandler = AvatarFrameUserHandler(activity, binding.layoutUser)
            .apply { setUser(selectedUser) }

        initView()
        initEvent()
        initObserve()
    }

    private fun updateDialog(selectedUser: BottomUserModel?) {
        userHandler.setUser(selectedUser)
    }

    private fun onDialogDismiss() {
        dismissListeners.forEach {
            it.invoke()
        }
        dismissListeners.clear()
        dialog = null
    }

    private val userEngine by lazy { MajlisCoreEngine.userEngine }
    private val walletEngine: WalletEngine by lazy { userEngine.childWalletEngine }
    /**
     * Each balance flow writes tvWallet only when the selected frame uses that currency, so a gold
     * update cannot overwrite a diamond balance. The write is posted with runOnUiThread.
     */
    private fun initObserve() {
        activity.observe(walletEngine.goldBalanceFlow()) {
            if (selectedAvatarFrame?.isGoldCurrency == true) {
                activity.runOnUiThread {
                    binding.tvWallet.text = NumberUtil.format(it)
                }
            }
        }
        activity.observe(walletEngine.diamondBalanceFlow()) {
            if (selectedAvatarFrame?.isDiamondCurrency == true) {
                activity.runOnUiThread {
                    binding.tvWallet.text = NumberUtil.format(it)
                }

            }
        }

        //充值或兑换界面关闭后窗口全屏
        activity.observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_DISMISS)) { fragment ->
            if (fragment is QuickRechargeDialog || fragment is QuickExchangeDialog) {
                // When a recharge or exchange dialog closes, full screen is reapplied to this
                // dialog; a null dialog skips it.
                dialog?.fullScreenForDialog()
            }
        }
    }

    /**
     * No room engine skips the request; otherwise the red point is shown only when the request
     * returns true.
     */
    private fun updateBackpackEntryRedPointStatus() {
        val avatarFrameEngine = MajlisCoreEngine.roomEngine?.childAvatarFrameEngine ?: return

        Request<Boolean>(activity)
            .onSuccess { exist ->
                binding.ivBackpackRedPoint.isVisible = exist
            }
            .send(avatarFrameEngine::requestBackpackRedPoint)
    }

    /**
     * Mirrors the tip icon, send background and wallet background when the layout is
     * right-to-left.
     */
    private fun initView() {
        binding.apply {
            ivTip.rotationYRtlIf180Else0()
            layoutSend.tvSendBg.rotationYRtlIf180Else0()
            viewWalletBg.rotationYRtlIf180Else0()

            layoutSend.tvQuantity.text = s.d(byteArrayOf(), "")
        }
    }

    private fun initEvent() {
        binding.viewWalletBg.unifiedClick { handleClickWallet() }
        binding.ivTip.unifiedClick { AvatarFrameRulesDialog().show(activity) }
        // Opens the bag with the frame goods type and hides the red point locally without another
        // request.
        binding.ivBackpack.unifiedClick {
            val intent = Intent(activity, BagActivity::class.java)
            intent.putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.FRAME.value)
            activity.startActivity(intent)
            binding.ivBackpackRedPoint.gone()
        }
        // Tracking action is 0 for self, 1 for all on mic, 2 otherwise, and is logged right after
        // sendAvatarFrame returns, even if it opened a top-up dialog instead of sending.
        binding.layoutSend.tvSend.unifiedClick {
            val user = userHandler.selectedUser
            val entity = selectedAvatarFrame ?: return@unifiedClick
            sendAvatarFrame(user, entity)

            val action = when {
                user.isMe -> 0
                user.isAllOnMic -> 1
                else -> 2
            }
            MajlisCoreEngine.trackEventEngine.trackRoomGiftAvatarFrameClickEvent(entity.id, action)
        }

        // Four frames per row.
        binding.rv.layoutManager = GridLayoutManager(binding.rv.context, 4)
        binding.rv.adapter = newAdapter
    }

    /**
     * Diamond frames open recharge; gold frames, or no selection, open exchange.
     */
    private fun handleClickWallet() {
        if (selectedAvatarFrame?.isDiamondCurrency == true) {
            QuickRechargeDialog(activity).show(activity)
        } else {
            QuickExchangeDialog(activity).show(activity)
        }
    }

    private fun initWalletData() {
        walletEngine.updateAllBalance()
    }

    /**
     * Null until a list is loaded, or when the loaded list is empty.
     */
    private var selectedAvatarFrame: StoreGoodsModel? = null
    /**
     * Kept so the previous item can be unselected on the next tap; initListData does not clear it.
     */
    private var selectedAvatarFrameView: AvatarFrameViewGroup? = null
    /**
     * Cached frames render at once; otherwise rendering waits for the request started in
     * checkGiftsElseRequest.
     */
    private fun initData(engine: AvatarFrameEngine) {
        if (checkGiftsElseRequest(engine)) {
            val list = engine.avatarFrames
            initListData(list)
            updateListView(list)
        }
    }

    /**
     * @return true if has data
     */
    private fun checkGiftsElseRequest(engine: AvatarFrameEngine): Boolean {
        if (engine.avatarFrames.isNotEmpty()) {
            return true
        }

        // An empty result shows the empty view; a network error shows the error view; other
        // failures leave the current view unchanged.
        Request<List<StoreGoodsModel>>(activity)
            .onSuccess {
                if (it.isEmpty()) {
                    showEmptyView()
                } else {
                    initListData(it)
                    updateListView(it)
                }
            }
            .onFailure { code, _ ->
                if (RespCode.isNetworkError(code)) {
                    showNetworkErrorView()
                }
            }
            .send(engine::requestAllAvatarFrames)
        // False so initData does not render; the request callback renders instead.
        return false
    }

    /**
     * The empty, content and network-error groups are exclusive: each show*View makes exactly one
     * of them visible.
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
     * Replaces the list and resets selection to the first item, or null if empty; the wallet icon
     * is only changed later by onClickItem.
     */
    private fun initListData(dataList: List<StoreGoodsModel>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)

        selectedAvatarFrame = dataList.getOrNull(0)
    }

    private fun updateListView(dataList: List<StoreGoodsModel>) {
        showContentView()
        // The current user's avatar URL lets each cell preview the frame on that avatar.
        newAdapter.setDataAndNotify(userHandler.selectedUser.avatarUrl, dataList)
    }

    /**
     * Moves the highlight from the previous view to the tapped one, then shows the balance of the
     * frame's currency.
     */
    private fun onClickItem(viewGroup: AvatarFrameViewGroup, pos: Int) {
        selectedAvatarFrameView?.setUnselected()
        selectedAvatarFrameView = viewGroup
        selectedAvatarFrameView?.setSelected()
        val entity = viewGroup.data
        selectedAvatarFrame = entity

        binding.apply {
            if (entity.isDiamondCurrency) {
                ivWalletIcon.setImageResource(R.drawable.majlis_ic_wallet_diamond)
                tvWallet.text = NumberUtil.format(walletEngine.getDiamondBalance())
            } else {
                ivWalletIcon.setImageResource(R.drawable.majlis_ic_wallet_gold)
                tvWallet.text = NumberUtil.format(walletEngine.getGoldBalance())
            }

            rv.scrollToPosition(pos)
        }
    }

    private fun sendAvatarFrame(user: BottomUserModel, entity: StoreGoodsModel) {
        // The "no frame" item only closes nothing and sends nothing.
        if (entity.id == DEFAULT_AVATAR_FRAME_ID) {
            return  //select default avatar frame, do nothing
        }

        // The balance check is skipped when the wallet is frozen or the target is everyone on mic
        // or in the room. Example: price 500 gold with 320 gold gives delta 180, so an exchange
        // dialog for 180 opens and nothing is sent.
        if (!walletEngine.isFrozen() && !user.isAllOnMic && !user.isAllInRoom) {
            if (entity.isGoldCurrency) {
                val delta = entity.price - walletEngine.getGoldBalance()
                if (delta > 0) {
                    QuickExchangeDialog(activity, delta).show(activity)
                    return
                }
            }
            if (entity.isDiamondCurrency) {
                val delta = entity.price - walletEngine.getDiamondBalance()
                if (delta > 0) {
                    QuickRechargeDialog(activity, delta).show(activity)
                    return
                }
            }
        }

        val engine = MajlisCoreEngine.roomEngine?.childAvatarFrameEngine ?: return
        // Disabled until onFinally so repeated taps cannot send twice while the request is
        // pending.
        binding.layoutSend.tvSend.isEnabled = false//disable
        Request<Unit>(activity)
            .onSuccess { dialog?.dismissAllowingStateLossSafely() }
            .onFailureWithIntercept { code, message ->
                onSendAvatarFrameFail(activity, code, message) { dialog?.dismissAllowingStateLossSafely() }
            }
            .onFinally { binding.layoutSend.tvSend.isEnabled = true }//cancel disabled
            .send {
                // Everyone on mic uses the bulk call; any other target, including oneself, is sent
                // by user id.
                if (user.isAllOnMic) {
                    engine.sendAvatarFrameToAllOnMic(entity.id)
                } else {
                    engine.sendAvatarFrame(entity.id, user.userId)
                }
            }
    }
}
