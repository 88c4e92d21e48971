/*
 * Drives a bottom-sheet gift panel where the user picks a recipient, a gift from the classic,
 * member (room scene only) and VIP shelves, and a quantity. It checks level limits and wallet
 * balance, then sends through the gift engine in a room or passes the request to the onSend
 * callback in chat. The binding and its handlers are built on the first show and reused; later
 * shows refresh the user, the selection and any level-driven pages. Gift lists from the engine
 * cache or a network request are copied into local lists that feed both the page controller and
 * the lookups by selectedGiftId. Call destroy to release the page controller and the weekly
 * engine.
 */
package com.common.support.majlis.ui.gift

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.SendGiftInRoomRespModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackBackpackOpenSource
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.backpack.BackpackView
import com.common.support.majlis.ui.base.BottomContainerDialog
import com.common.support.majlis.ui.databinding.MajlisViewSendGiftBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.guide.GiftGuideHandler
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.onSendGiftFail
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.utils.mainHandler
import com.common.support.utils.string
import com.common.support.utils.toast
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.common.support.majlis.ui.widget.unifiedClick
import ijiami_majlis.s.s.s

/**
 * Room sends report success through onSendSuccess after the dialog is dismissed. Chat sends go
 * only through onSend, which receives the live dialog and always gets isLuckGift as false.
 */
class SendGiftDialogManager(
    private val activity: FragmentActivity,
    private val scene: TrackCommonScene,
    internal val giftEngine: GiftEngine,
    private val onSendSuccess: ((userId: Long, giftModel: GiftModel, sendAmount: Int) -> Unit)? = null,
    internal val onSend: ((
        dialog: DialogFragment?,
        userId: Long,
        giftModel: GiftModel,
        sendAmount: Int,
        isLuckGift: Boolean,
    ) -> Unit)? = null,
) {

    companion object {
        /**
         * Marks that no gift is chosen; sendGift returns early for a gift whose id is 0.
         */
        const val DEFAULT_GIFT_ID = 0L
    }

    /**
     * Created in initDialog; whether it is initialized decides between the init and update paths
     * in showDialog.
     */
    internal lateinit var binding: MajlisViewSendGiftBinding
    private lateinit var userHandler: SendGiftUserHandler
    private lateinit var quantityHandler: SendGiftQuantityHandler
    private lateinit var pageController: SendGiftPageController
    /**
     * Holds the dialog being shown. showDialog uses it to block a second dialog, and
     * onDialogDismiss sets it back to null.
     */
    internal var dialog: BottomContainerDialog? = null
    /**
     * Changed only through setSelectedGift. It drives the wallet currency and the quantity rules,
     * while selectedGiftId drives highlighting and the send lookup; updateDialog changes only the
     * id.
     */
    private var selectedGift: GiftModel? = null
    private var selectedGiftId: Long = DEFAULT_GIFT_ID
    /**
     * Recomputed on every showDialog and read by the page controller's first-visible callback.
     */
    private var needShowGuide = false
    /**
     * These three cached levels gate member and VIP gifts on send, and updateDialog compares them
     * with fresh values to decide when pages must be redrawn.
     */
    private var memberLevel = 0
    private var isMember = false
    private var vipLevel: Long = 0
    private var from: SendGiftFromType = SendGiftFromType.ROOM_BOTTOM_RIGHT

    // Engine
    private val weeklyGiftEngineDelegate = lazy { giftEngine.createWeeklyGiftEngine() }
    private val weeklyGiftEngine by weeklyGiftEngineDelegate
    private val userEngine by lazy { MajlisCoreEngine.userEngine }
    private val walletEngine by lazy { userEngine.childWalletEngine }
    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }

    // Listener
    private val dismissListeners = mutableListOf<(() -> Unit)>()

    /**
     * Local copies that are replaced in initGiftListData; the member list is only filled in the
     * room scene and stays empty elsewhere.
     */
    private val classicGifts = mutableListOf<GiftModel>()
    private val memberGifts = mutableListOf<GiftModel>()
    private val vipGifts = mutableListOf<GiftModel>()

    /**
     * selectedQuantity of -1 is passed as is to the quantity handler. Nothing happens outside SDK
     * pages or while a dialog is already showing.
     */
    fun showDialog(
        selectedUser: BottomUserModel? = null,
        selectedGiftId: Long = DEFAULT_GIFT_ID,
        selectedQuantity: Int = -1,
        from: SendGiftFromType,
    ) {
        // 检查是否在 SDK 页面内
        if (!MajlisCore.isInSDKPage) {
            return
        }
        // 如果有正在显示的 dialog，阻止显示新 dialog
        if (dialog?.isShowing == true) {
            return
        }
        this.from = from
        // The flag is read before it is set, so the first show still sees false even though the
        // guide is marked as shown right away.
        val hasShownGuide = GiftGuideHandler.hasShownGuide()
        if (!hasShownGuide) {
            GiftGuideHandler.setGuideShown()
        }
        // For example, the first room show with no preset gift sets this to true; a chat show, or
        // any show with a preset gift id, sets it to false.
        needShowGuide = scene == TrackCommonScene.ROOM
                && selectedGiftId == DEFAULT_GIFT_ID
                && hasShownGuide == false
        // The binding survives dismissal, so a reopen only refreshes state instead of inflating
        // again.
        if (this::binding.isInitialized) {
            updateDialog(selectedUser, selectedGiftId, selectedQuantity)
        } else {
            initDialog(selectedUser, selectedGiftId, selectedQuantity)
        }
        updateBackpackEntryRedPointStatus()
        initWalletData()
        val contentView = binding.root as ViewGroup
        // A new BottomContainerDialog wraps the same root view on every show; its dismiss hook
        // runs the cleanup in onDialogDismiss.
        val bottomDialog = BottomContainerDialog(contentView).apply {
            setDismissListener {
                onDialogDismiss()
            }
        }
        bottomDialog.show(activity.supportFragmentManager)
        this.dialog = bottomDialog
    }

    /**
     * The quantity rules are refreshed only when the model differs by equality, so clicking the
     * same gift again does no work.
     */
    private fun setSelectedGift(giftModel: GiftModel?) {
        if (selectedGift != giftModel) {
            selectedGift = giftModel
            updateGiftQuantity()
        }
    }

    /**
     * A recipient change can switch between a single user and "all", which changes the allowed
     * quantities.
     */
    private val onUserSelect: (BottomUserModel?) -> Unit = {
        updateGiftQuantity()
    }

    private fun updateGiftQuantity() {
        val gift = selectedGift ?: return
        // The quantity options depend on whether the gift is lucky and whether the selected target
        // is a group; with no gift selected, nothing changes.
        quantityHandler.updateQuantityGift(gift.isLuckGift, userHandler.selectedUser?.isAll ?: false)
    }

    /**
     * Order matters here. Both handlers must exist before any gift list loads, because
     * handleDefaultGiftId and updateGiftQuantity use them. initData must run before initView so
     * the isSelectedGift lambda sees the right id, and initView must run before initGiftView
     * because updateView needs pageController.
     */
    private fun initDialog(
        selectedUser: BottomUserModel?,
        selectedGiftId: Long,
        selectedQuantity: Int,
    ) {
        binding = MajlisViewSendGiftBinding.inflate(activity.layoutInflater)
        userHandler = SendGiftUserHandler(
            activity,
            binding.layoutUser,
            scene,
            onUserSelect
        ).apply { setUser(selectedUser) }
        quantityHandler = SendGiftQuantityHandler(activity, binding.layoutSend).apply {
            initQuantity(selectedQuantity)
        }
        initData(selectedGiftId)
        initView()
        initEvent()
        initObserve()
        initGiftView()
    }

    /**
     * The body runs at once when classic gifts are cached; otherwise it runs after the gift
     * request succeeds, and it never runs if that request returns null.
     */
    private fun updateDialog(
        selectedUser: BottomUserModel?,
        selectedGiftId: Long,
        selectedQuantity: Int,
    ) {
        checkGiftsElseRequest {
            userHandler.setUser(selectedUser)
            if (needShowGuide) {
                // The guide always points at the first gift, so a preset id is ignored in this
                // case.
                this.selectedGiftId = firstGiftId
                pageController.update(this.selectedGiftId)
                quantityHandler.updateQuantity(selectedQuantity)
            } else {
                if (selectedGiftId == DEFAULT_GIFT_ID) {
                    // With no preset id, the previous selection is kept and only re-highlighted.
                    pageController.update(this.selectedGiftId)
                    quantityHandler.updateQuantity(selectedQuantity)
                } else {
                    if (isGiftExists(selectedGiftId)) {
                        this.selectedGiftId = selectedGiftId
                        pageController.update(this.selectedGiftId)
                        quantityHandler.updateQuantity(selectedQuantity)
                    } else {
                        // 不在了，礼物架归为第一个gift
                        this.selectedGiftId = firstGiftId
                        pageController.update(this.selectedGiftId)
                        quantityHandler.initQuantity()
                    }
                }
            }
            // The VIP shelf is page 2 in a room (classic, member, VIP) and page 1 elsewhere
            // (classic, VIP), so a VIP level change redraws that page.
            val currentVipLevel = currentVipLevel
            if (currentVipLevel != vipLevel) {
                vipLevel = currentVipLevel
                pageController.notifyDataChanged(if (scene == TrackCommonScene.ROOM) 2 else 1)
            }
            // Membership and member level matter only in rooms; a change in either redraws the
            // member page at index 1.
            if (scene == TrackCommonScene.ROOM) {
                val iMember = MajlisCoreEngine.roomEngine?.childRoleEngine?.isRoomMember() ?: false
                if (iMember != isMember) {
                    isMember = iMember
                    pageController.notifyDataChanged(1)
                }
                val level =
                    MajlisCoreEngine.roomEngine?.childUserEngine?.userInfo?.memberLevel ?: 0
                if (level != memberLevel) {
                    memberLevel = level
                    pageController.notifyDataChanged(1)
                }
            }
        }
    }

    /**
     * The selected id is looked up in all three lists.
     */
    private fun isGiftExists(giftId: Long): Boolean {
        return classicGifts.any { it.id == giftId }
                || memberGifts.any { it.id == giftId }
                || vipGifts.any { it.id == giftId }
    }

    /**
     * The fallback goes classic first, then member (room only), then VIP. For example, empty
     * classic and member lists with VIP ids 7 and 9 give 7; all lists empty give DEFAULT_GIFT_ID.
     */
    private val firstGiftId: Long
        get() {
            return (classicGifts.getOrNull(0)
                ?: (if (scene == TrackCommonScene.ROOM) memberGifts.getOrNull(0) else null)
                ?: vipGifts.getOrNull(0))?.id ?: DEFAULT_GIFT_ID
        }

    /**
     * Also reachable from outside the class. pageController may not exist yet, which is why
     * initialization is checked before it is destroyed.
     */
    internal fun onDialogDismiss() {
        if (this::pageController.isInitialized) {
            pageController.destroyOnDismiss()
        }
        dismissListeners.forEach { it.invoke() }
        dismissListeners.clear()
        dialog = null
    }

    private fun showGuide(giftView: View) {
        // With no classic gifts there is no first gift to point the guide at.
        if (classicGifts.isEmpty()) return

        // 在主线程中执行
        mainHandler.post {
            try {
                val viewUserBg = binding.layoutUser.viewUserBg
                val viewSendBg = binding.layoutSend.viewSendBg
                GiftGuideHandler.handleGuide(
                    activity,
                    giftView,
                    viewUserBg,
                    viewSendBg
                )
            } catch (e: Exception) {
                logE(s.d(byteArrayOf(), ""), e)
            }
        }
    }

    private fun initData(selectedGiftId: Long) {
        this.selectedGiftId = selectedGiftId
    }

    /**
     * The collectors are tied to the activity, not to the dialog, so they keep running after
     * dismissal while the binding lives.
     */
    private fun initObserve() {
        activity.observe(walletEngine.goldBalanceFlow()) {
            // Both balance flows write to the same text view, so each one writes only when the
            // selected gift uses its currency.
            if (selectedGift?.currencyType == CurrencyType.GOLD) {
                activity.runOnUiThread {
                    binding.viewGiftTop.tvWallet.text = NumberUtil.format(it)
                }
            }
        }
        activity.observe(walletEngine.diamondBalanceFlow()) {
            if (selectedGift?.currencyType == CurrencyType.DIAMOND) {
                activity.runOnUiThread {
                    binding.viewGiftTop.tvWallet.text = NumberUtil.format(it)
                }
            }
        }
        activity.observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_DISMISS)) {
            // Closing a recharge or exchange dialog opened from this panel puts the bottom dialog
            // back into full screen.
            if (it is QuickRechargeDialog || it is QuickExchangeDialog) {
                dialog?.fullScreenForDialog()
            }
        }
        // An engine-side gift update reloads the local lists and pages; handleDefaultGiftId may
        // reset the selection if the selected gift disappeared.
        activity.observe(giftEngine.updateGiftFlow()) {
            val classicGifts = giftEngine.classicGifts
            val memberGifts = giftEngine.memberGifts
            val vipGifts = giftEngine.vipGifts
            initGiftListData(classicGifts, memberGifts, vipGifts)
            updateView(classicGifts, memberGifts, vipGifts)
        }
    }

    internal fun updateBackpackEntryRedPointStatus() {
        // The red dot is shown only when the result is exactly true; false or null hides it.
        activity.request({
            giftEngine.requestBackpackRedPointStatus()
        }, onSuccess = {
            if (it == true) {
                binding.ivBackpackRedPoint.visible()
            } else {
                binding.ivBackpackRedPoint.gone()
            }
        })
    }

    /**
     * The lambdas read the live fields, so later changes to selectedGiftId or needShowGuide are
     * seen without rebuilding the controller.
     */
    private fun initView() {
        pageController = SendGiftPageController(
            activity = activity,
            binding = binding,
            scene = scene,
            onItemClick = { onClickGiftItem(it) },
            isSelectedGift = { selectedGiftId == it },
            setDismissListener = { dismissListeners.add(it) },
            onFirstGiftVisible = { if (needShowGuide) showGuide(it) }
        )
        // RTL 布局下将背景水平翻转
        binding.layoutSend.tvSendBg.rotationYRtlIf180Else0()
        // These background views are mirrored horizontally in RTL layouts, like tvSendBg above.
        binding.viewGiftTop.apply {
            viewWeeklyBg.rotationYRtlIf180Else0()
            viewWalletBg.rotationYRtlIf180Else0()
            ivActivityBg.rotationYRtlIf180Else0()
            ivActivity.rotationYRtlIf180Else0()
        }
    }

    private fun initEvent() {
        binding.viewGiftTop.apply {
            // Tapping the top bar's root closes the dialog.
            root.unifiedClick {
                dialog?.dismissAllowingStateLossSafely()
            }
            viewWeeklyBg.unifiedClick(2000, false) {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackVisitEventType.RANK_CLICK_WEEK_STAR)
                requestWeeklyGiftPageUrl()
            }
            viewWalletBg.unifiedClick {
                handleClickWallet()
            }
            ivGiftNoticeQuery.unifiedClick {
                showNoticeRulesDialog()
            }
        }
        binding.apply {
            // The dialog content is swapped for a backpack view. The first callback hides the red
            // dot and swaps the gift panel back in, and the other two are wrappers bound to this
            // manager.
            ivBackpack.unifiedClick {
                MajlisCoreEngine.trackEventEngine.trackBackpackEntryClickEvent(TrackBackpackOpenSource.SEND_GIFT, scene)
                val selectedUser: BottomUserModel? = userHandler.selectedUser
                val callback: () -> Unit = {
                    binding.ivBackpackRedPoint.gone()
                    dialog?.changeView(this@SendGiftDialogManager.binding.root as ViewGroup)
                }
                val refreshCallback: () -> Unit = SendGiftDialogManagerViewUpdate(this@SendGiftDialogManager)
                val sendCallback: (Long, GiftModel, Int) -> Unit = SendGiftDialogManagerViewSend(this@SendGiftDialogManager)
                val backpackView = BackpackView(
                    activity,
                    scene,
                    selectedUser,
                    callback,
                    refreshCallback,
                    sendCallback
                )
                dialog?.changeView(backpackView)
            }
            // The click is tracked before any check, so blocked or failed sends are counted too.
            layoutSend.tvSend.unifiedClick {
                // 埋点
                trackEventEngine.trackGiftSendClickEvent(
                    giftId = selectedGiftId,
                    sendAmount = quantityHandler.selectedQuantity,
                    scene = scene,
                    from = from
                )
                // A frozen wallet stops the send here with a tip dialog.
                if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen) {
                    FrozenBalanceDialogUtil.showTipDialog(activity)
                    return@unifiedClick
                }
                val user = userHandler.selectedUser
                if (user == null) {
                    toastRes(R.string.majlis_gift_select_user_tip)
                } else {
                    val gift = getSelectedGiftModel() ?: return@unifiedClick
                    // A non-member is always blocked from member gifts; the room owner skips only
                    // the level limit. For example, a non-owner member at level 2 trying a gift
                    // limited to level 3 gets the toast.
                    if (gift.giftType == GiftType.MEMBER) {
                        val roomEngine =
                            MajlisCoreEngine.roomEngine ?: return@unifiedClick
                        val isOwner =
                            roomEngine.childRoleEngine.isRoomOwner()
                        if (isMember == false
                            || (isOwner == false && memberLevel < gift.memberLevelLimit)
                        ) {
                            toast(
                                activity.getString(
                                    R.string.majlis_gift_not_reach_member_level,
                                    gift.memberLevelLimit.toString()
                                )
                            )
                            return@unifiedClick
                        }
                    } else if (gift.giftType == GiftType.VIP) {
                        // VIP gifts compare the cached vipLevel with the gift's limit; equal
                        // levels pass.
                        if (vipLevel < gift.vipLevelLimit) {
                            toast(
                                activity.getString(
                                    R.string.majlis_gift_not_reach_vip_level,
                                    gift.vipLevelLimit.toString()
                                )
                            )
                            return@unifiedClick
                        }
                    }

                    sendGift(
                        user,
                        gift,
                        quantityHandler.selectedQuantity
                    )
                }
            }
        }
    }

    /**
     * The lists are searched in classic, member, VIP order and the first match wins; if no list
     * holds the id, the send click does nothing.
     */
    private fun getSelectedGiftModel(): GiftModel? {
        var gift = classicGifts.find { it.id == selectedGiftId }
        if (gift == null) {
            gift = memberGifts.find { it.id == selectedGiftId }
        }
        if (gift == null) {
            gift = vipGifts.find { it.id == selectedGiftId }
        }
        return gift
    }

    /**
     * Both the model and the id are updated, keeping the wallet, the quantity rules and the
     * highlight in step.
     */
    private fun onClickGiftItem(giftView: BaseGiftViewGroup) {
        val gift = giftView.data
        setSelectedGift(gift)
        selectedGiftId = gift.id
        binding.viewGiftTop.apply {
            val activityUrl = gift.activityUrl
            if (activityUrl.isNotEmpty()) {
                groupWeekly.gone()
                groupActivity.visible()
                // The listener is assigned again on each gift click so it opens the current gift's
                // activity URL.
                ivActivityBg.unifiedClick {
                    dialog?.dismissAllowingStateLossSafely()
                    MajlisWebActivity.Builder(activity, activityUrl).start()
                }
            } else {
                // With no activity URL, the weekly-star group is shown only if the engine enables
                // the ranking.
                groupWeekly.visibility = if (giftEngine.isShowWeekStarRank) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                groupActivity.gone()
            }
            // Any currency other than diamond falls back to the gold icon and gold balance.
            if (gift.currencyType == CurrencyType.DIAMOND) {
                ivWalletIcon.setImageResource(R.drawable.majlis_ic_wallet_diamond)
                tvWallet.text = NumberUtil.format(walletEngine.diamondBalance)
            } else {
                ivWalletIcon.setImageResource(R.drawable.majlis_ic_wallet_gold)
                tvWallet.text = NumberUtil.format(walletEngine.goldBalance)
            }

            val luckGift = gift.isLuckGift
            // Only lucky gifts show the scrolling notice; isSelected is set so the text can
            // marquee.
            lnGiftNotice.visibility = if (luckGift) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (luckGift) {
                tvGiftNotice.isSelected = true
                tvGiftNotice.text = string(R.string.majlis_12500004, tvGiftNotice.context)
            }
        }
    }

    private fun handleClickWallet() {
        // Diamonds lead to recharge and anything else to gold exchange, matching the currency
        // branch used in sendGift.
        if (selectedGift?.currencyType == CurrencyType.DIAMOND) {
            // 充值弹窗
            val dialog = QuickRechargeDialog(activity)
            dialog.show(activity)
        } else {
            val dialog = QuickExchangeDialog(activity)
            dialog.show(activity)
        }
    }

    private fun initWalletData() {
        // Both balances are refreshed on every show, and the observed flows push the new values
        // into the top bar.
        walletEngine.updateGoldBalance()
        walletEngine.updateDiamondBalance()
    }

    /**
     * With cached gifts this is synchronous; otherwise checkGiftsElseRequest loads them and
     * refreshes the view itself.
     */
    private fun initGiftView() {
        if (checkGiftsElseRequest()) {
            updateLevel()
            val classicGifts = giftEngine.classicGifts
            val memberGifts = giftEngine.memberGifts
            val vipGifts = giftEngine.vipGifts
            initGiftListData(classicGifts, memberGifts, vipGifts)
            updateView(classicGifts, memberGifts, vipGifts)
        }
    }

    /**
     * Returns true and runs onGetData at once when classic gifts are cached. Otherwise it starts a
     * request and returns false; onGetData then runs only after a non-null result.
     */
    private fun checkGiftsElseRequest(onGetData: (() -> Unit)? = null): Boolean {
        if (giftEngine.classicGifts.isNotEmpty()) {
            onGetData?.invoke()
            return true
        }
        activity.request({
            giftEngine.requestAllGifts()
        }, onSuccess = {
            if (it == null) return@request
            updateLevel()
            initGiftListData(
                classicGifts = it.classicGiftList,
                memberGifts = it.memberGiftList,
                vipGifts = it.vipGiftList
            )
            updateView(
                classicGifts = it.classicGiftList,
                memberGifts = it.memberGiftList,
                vipGifts = it.vipGiftList
            )
            onGetData?.invoke()
        })
        return false
    }

    /**
     * Without a room engine, memberLevel and isMember keep their previous values.
     */
    private fun updateLevel() {
        vipLevel = currentVipLevel
        MajlisCoreEngine.roomEngine?.apply {
            memberLevel = this.childUserEngine.userInfo.memberLevel
            isMember = this.childRoleEngine.isRoomMember()
        }
    }

    /**
     * Room shows use the room profile's VIP level and other scenes use the user's own basic info;
     * a missing source gives 0.
     */
    private val currentVipLevel: Long
        get() {
            return if (scene == TrackCommonScene.ROOM) {
                MajlisCoreEngine.roomEngine?.childUserEngine?.userInfo?.vipLevel ?: 0
            } else {
                MajlisCoreEngine.userEngine.myBasicInfo?.vipLevel ?: 0
            }.toLong()
        }

    /**
     * Lists are cleared before being refilled, so duplicates do not pile up across reloads.
     * Outside rooms the incoming member list is dropped.
     */
    private fun initGiftListData(
        classicGifts: List<GiftModel>,
        memberGifts: List<GiftModel>,
        vipGifts: List<GiftModel>,
    ) {
        this.classicGifts.clear()
        this.classicGifts.addAll(classicGifts)
        if (scene == TrackCommonScene.ROOM) {
            this.memberGifts.clear()
            this.memberGifts.addAll(memberGifts)
        }
        this.vipGifts.clear()
        this.vipGifts.addAll(vipGifts)
        handleDefaultGiftId()
    }

    private fun handleDefaultGiftId() {
        // With no chosen id, the first classic gift is selected, or the id stays DEFAULT_GIFT_ID
        // if that list is empty; the quantity is kept.
        if (selectedGiftId == DEFAULT_GIFT_ID) {
            setSelectedGift(classicGifts.getOrNull(0))
            selectedGiftId = selectedGift?.id ?: DEFAULT_GIFT_ID
        } else {
            // A chosen id that no longer exists in any list is replaced by the first classic gift,
            // and the quantity goes back to its initial value.
            if (classicGifts.none { it.id == selectedGiftId } &&
                memberGifts.none { it.id == selectedGiftId } &&
                vipGifts.none { it.id == selectedGiftId }
            ) {
                setSelectedGift(classicGifts.getOrNull(0))
                selectedGiftId = selectedGift?.id ?: DEFAULT_GIFT_ID
                quantityHandler.initQuantity()
            }
        }
    }

    /**
     * After the pages are built, the one holding the selection is opened; a classic selection
     * stays on the default page.
     */
    private fun updateView(
        classicGifts: List<GiftModel>,
        memberGifts: List<GiftModel>,
        vipGifts: List<GiftModel>,
    ) {
        pageController.initPages(classicGifts, memberGifts, vipGifts)
        if (classicGifts.any { gift -> gift.id == selectedGiftId }) {
            return
        }
        if (scene == TrackCommonScene.ROOM
            && memberGifts.any { gift -> gift.id == selectedGiftId }
        ) {
            pageController.changePage(1)
        } else if (vipGifts.any { gift -> gift.id == selectedGiftId }) {
            pageController.changePage(if (scene == TrackCommonScene.ROOM) 2 else 1)
        }
    }

    private fun requestWeeklyGiftPageUrl() {
        val url = MajlisCoreEngine.configEngine.getH5UrlConfigDirectly().weeklyStarUrl
        // An empty weekly-star URL makes the click do nothing and leaves the dialog open.
        if (url.isNotEmpty()) {
            dialog?.dismissAllowingStateLossSafely()
            MajlisWebActivity.start(
                context = activity,
                url = MajlisUIGlobalWebData.appendLanguageCode(url),
                backgroundColor = R.color.majlis_web_bg
            )
        }
    }

    fun showNoticeRulesDialog() {
        val dialog = GiftNoticeRulesDialog()
        dialog.show(activity)
    }

    private fun sendGift(
        user: BottomUserModel,
        giftModel: GiftModel,
        sendAmount: Int,
    ) {
        // Guards against sending the DEFAULT_GIFT_ID placeholder.
        if (giftModel.id == 0L) return
        if (walletEngine.isFrozen
            || user.isAllOnMic
            || user.isAllInRoom
        ) {
            // 有余额也不跳转支付弹窗
        } else {
            // For example, price 100 times 5 with 300 gold gives a shortfall of 200, so the
            // exchange dialog opens with 200 and nothing is sent.
            if (giftModel.currencyType == CurrencyType.GOLD) {
                val needBalance = giftModel.price * sendAmount - walletEngine.goldBalance
                if (needBalance > 0) {
                    val dialog =
                        QuickExchangeDialog(activity, needBalance)
                    dialog.show(activity)
                    return
                }
            }
            if (giftModel.currencyType == CurrencyType.DIAMOND) {
                val needBalance =
                    giftModel.price * sendAmount - walletEngine.diamondBalance
                if (needBalance > 0) {
                    val dialog =
                        QuickRechargeDialog(activity, needBalance)
                    dialog.show(activity)
                    return
                }
            }
        }
        // Only room and chat scenes send; any other scene returns silently.
        when (scene) {
            TrackCommonScene.ROOM -> {
                sendGiftInRoom(user, giftModel, sendAmount)
            }

            TrackCommonScene.CHAT -> {
                sendGiftInChat(user, giftModel, sendAmount)
            }

            else -> return
        }
    }

    private fun sendGiftInRoom(
        user: BottomUserModel,
        giftModel: GiftModel,
        sendAmount: Int,
    ) {
        // The button stays disabled during the request to block repeat taps, and onFinally enables
        // it again on success or failure.
        binding.layoutSend.tvSend.isEnabled = false
        Request<SendGiftInRoomRespModel>(activity)
            .onSuccess { _ ->
                dialog?.dismissAllowingStateLossSafely()
                onSendSuccess?.invoke(user.userId, giftModel, sendAmount)
            }
            .onFailureWithIntercept { code, msg ->
                when (code) {
                    // 未达到成员等级
                    301184 -> {
                        toast(
                            activity.getString(
                                R.string.majlis_gift_not_reach_member_level,
                                giftModel.memberLevelLimit.toString()
                            )
                        )
                        true
                    }

                    // 未达到 VIP 等级
                    301185 -> {
                        toast(
                            activity.getString(
                                R.string.majlis_gift_not_reach_vip_level,
                                giftModel.vipLevelLimit.toString()
                            )
                        )
                        true
                    }

                    else -> {
                        onSendGiftFail(activity, code, msg) {
                            dialog?.dismissAllowingStateLossSafely()
                        }
                    }
                }
            }
            .onFinally { binding.layoutSend.tvSend.isEnabled = true }
            .send {
                giftEngine.sendGiftInRoom(
                    user.userId,
                    giftModel,
                    sendAmount,
                    from,
                )
            }
    }

    private fun sendGiftInChat(
        user: BottomUserModel,
        giftModel: GiftModel,
        sendAmount: Int,
    ) {
        // The chat send skips the in-room request and the button disabling, and leaves the dialog
        // open for the callback to handle.
        onSend?.invoke(
            dialog,
            user.userId,
            giftModel,
            sendAmount,
            false
        )
    }

    fun destroy() {
        // Each release is guarded so that unused parts are not created just to be destroyed, and
        // failures are printed instead of thrown.
        try {
            if (this::pageController.isInitialized) {
                pageController.destroy()
            }
            if (weeklyGiftEngineDelegate.isInitialized()) {
                weeklyGiftEngine.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
