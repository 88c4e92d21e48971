/*
 * Runs the one-to-one chat screen inside a host BaseActivity. It reads the friend from the intent,
 * fills the header (avatar, frame, name, VIP mark, online state), pages messages into
 * SingleMessageAdapter and routes the bottom bar's sends through ChatDetailSingleViewModel. The
 * host must call onCreate first, since it loads data, binds views and then registers observers and
 * click handlers in that order. onResume re-reads the intent and reloads the friend's profile, and
 * onPause marks the conversation read. friendModel is shared mutable state: it is replaced
 * whenever a fresh profile arrives, and an id of 0 makes the user-facing actions return early.
 */
package com.common.support.majlis.ui.chat.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.common.support.effect.EffectTextView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.core.data.request.UserInfoTotalModel
import com.common.support.majlis.core.data.request.UserPrivacyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.chat.adapter.SingleMessageAdapter
import com.common.support.majlis.ui.chat.adapter.diff.ChatMessageModelDiffCallback
import com.common.support.majlis.ui.chat.config.IChatDetail
import com.common.support.majlis.ui.chat.config.IChatRoom
import com.common.support.majlis.ui.chat.viewmodel.ChatDetailSingleViewModel
import com.common.support.majlis.ui.chat.widget.ChatDetailBottomView
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.RoomUserMarkLayout
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.observeWhenResumed
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.majlis.uikit.FitsKeyboard
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.DP
import com.common.support.utils.getMainHandler
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView
import ijiami_majlis.s.s.s

/**
 * Implements IChatRoom for single conversations without being an Activity itself. It borrows the
 * host activity for views, intent extras, view model scoping and request lifecycles.
 */
class ChatDetailSingle(val activity: BaseActivity) : IChatRoom {

    /**
     * Created in onCreate, enabled in onResume, disabled in onPause and nulled in onDestroy. The
     * null-aware calls let onResume and onPause skip it when onCreate returned before creating it.
     */
    private var fitsKeyboard: FitsKeyboard? = null

    /**
     * Set from outside through setContainNoFriendTip, and read by getItemCount so the empty-state
     * check can discount the not-a-friend tip row.
     */
    private var isContainNoFriendTip = false

    /**
     * The first callback resends a tapped message, the avatar handler holds this screen, and the
     * last callback backs the add-friend row. The adapter is built lazily on first access, which
     * happens from initObserve.
     */
    private val messageAdapter: SingleMessageAdapter by lazy {
        SingleMessageAdapter(
            activity, { message ->
                reSendMessage(message)
            }, ChatDetailSingleOpenUserInfo(this), {
                addFriend()
            }
        )
    }
    override val adapter: SingleMessageAdapter get() = messageAdapter

    /**
     * Fetched only when requestAvatarFrameInfo first runs.
     */
    private val backpackEngine by lazy {
        MajlisCoreEngine.getBackpackEngine()
    }

    /**
     * Assigned in initData before any other member reads it. initRequestOnResume replaces it when
     * a fresh profile loads, so later lambdas read the newest model.
     */
    lateinit var friendModel: FriendModel
    /**
     * Optional gift data from the intent, handed to the bottom bar in initView when present.
     */
    private var giftData: GiftWallModel? = null

    /**
     * Scoped to the host activity through viewModels, so it lives as long as that activity and not
     * this object.
     */
    internal val viewModel: ChatDetailSingleViewModel by activity.viewModels()

    /**
     * Kept as a separate delegate so onDestroy can test isInitialized and never build a
     * TipViewManager just to destroy it. Building it reads flEmpty, so its first use must come
     * after initView.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(flEmpty).apply {
            setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
            setRootGravity(Gravity.CENTER)
            build()
        }
    }
    private val tipViewManager by tipViewManagerDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // When initData fails it has already called finish, so the layout is never inflated and no
        // observers or handlers are registered.
        if (!initData()) {
            return
        }

        activity.setContentView(R.layout.majlis_chat_activity_single)

        fitsKeyboard = FitsKeyboard(activity)

        // The back action hides the keyboard and finishes 200 ms later, giving the keyboard time
        // to close first.
        activity.initDefaultTitle(0) {
            KeyBoardUtil.hideKeyBoardOutActivity(activity)
            getMainHandler().postDelayed({
                activity.finish()
            }, 200)
        }

        // Views must be bound before the observers, which write to ivAvatar and tvName, and before
        // the events, which attach to views. The frame request needs friendModel.id.
        initView()
        initObserve()
        initEvent()
        requestAvatarFrameInfo()
    }

    private fun requestAvatarFrameInfo() {
        // Asks for the worn props of both me and the friend in one request.
        // ChatDetailSingleAvatarFrameUpdate gets the id list so it can tell the two results apart.
        val userIds = listOf(MajlisConfig.getUserId(), friendModel.id)
        activity.request({
            backpackEngine.requestWearingProp(userIds)
        }, ChatDetailSingleAvatarFrameUpdate(userIds, this))
    }

    /**
     * Stores the friend's frame in the friend engine, draws it in the header and schedules its
     * expiry. The timer itself calls this with null, which clears the header frame and starts no
     * new timer.
     */
    fun updateFriendAvatarFrame(userId: Long, data: AvatarFrameModel?) {
        getFriendEngine().updateFriendAvatarFrameInfo(userId, data)
        setFriendAvatarFrameInfo(data)
        startAvatarFrameTimer(userId, data, false)
    }

    /**
     * Only persists the bubble; callers follow with notifyMyDataChange to redraw rows.
     */
    fun updateFriendBubble(userId: Long, data: BubbleModel?) {
        getFriendEngine().updateFriendBubbleInfo(userId, data)
    }

    /**
     * Persists my frame in the chat engine and schedules its expiry. My own frame has no header
     * view, so it only shows in message rows.
     */
    fun updateMyAvatarFrame(data: AvatarFrameModel?) {
        getChatEngine().saveMyAvatarFrameInfo(data)
        startAvatarFrameTimer(MajlisConfig.getUserId(), data, true)
    }

    /**
     * Sets a flag on ChatMessageModelDiffCallback that forces my rows to redraw even when they
     * compare equal, then reloads the paging data. The flag is cleared only in onDestroy.
     */
    fun notifyMyDataChange() {
        ChatMessageModelDiffCallback.setForceRefreshMyData()
        adapter.refresh()
    }

    private fun startAvatarFrameTimer(userId: Long, model: AvatarFrameModel?, isMe: Boolean) {
        // Only frames whose canStartTimer is true get a countdown. The duration is expiry minus
        // now, so a frame expiring 90,000 ms from now gets a 90-second timer.
        if (model?.canStartTimer() == true) {
            val timerTag = if (isMe) {
                s.d(byteArrayOf(), "")
            } else {
                s.d(byteArrayOf(), "")
            }

            UserAvatarFrameView.TimerHelper(activity, timerTag).apply {
                setDuration(model.expireInMillis - System.currentTimeMillis())
                // On expiry the worn avatar frame is dropped
                startTimer(timerTag) {
                    // Clears the frame for whichever side owned it, then refreshes the rows.
                    if (isMe) {
                        updateMyAvatarFrame(null)
                    } else {
                        updateFriendAvatarFrame(userId, null)
                    }
                    notifyMyDataChange()
                }
            }
        }
    }

    fun setFriendAvatarFrameInfo(avatarFrame: AvatarFrameModel?) {
        // Needs initView to have bound ivAvatar and ivAvatarFrame.
        ImageUtil.showUserAvatarFrameIfHad(ivAvatar, ivAvatarFrame, avatarFrame)
    }

    fun updateMyBubble(data: BubbleModel?) {
        getChatEngine().saveMyBubbleInfo(data)
    }

    /**
     * Bound in initView. Reading any of these earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var ivAvatar: ShapeableImageView
    private lateinit var ivAvatarFrame: UserAvatarFrameView
    private lateinit var tvName: EffectTextView
    private lateinit var llMarkTop: RoomUserMarkLayout
    private lateinit var includeUserOnline: EffectTextView
    private lateinit var rvList: RecyclerView
    private lateinit var llBottom: LinearLayout
    private lateinit var viewChatBottom: ChatDetailBottomView
    private lateinit var ivAudio: MajlisSVGAImageView
    lateinit var clFollow: ConstraintLayout
    private lateinit var flEmpty: FrameLayout

    /**
     * Returns false and finishes when the friend extra is missing or its id is negative. For
     * example, id 7 registers the conversation, id -1 finishes, and id 0 passes here but counts as
     * an exception account later. It runs again on every onResume, re-registering the conversation
     * and re-seeding my frame and bubble from my basic info, or null when that info is absent.
     */
    private fun initData(): Boolean {
        friendModel = activity.intent.getParcelableExtra<FriendModel>(s.d(byteArrayOf(), "")) ?: let {
            activity.finish()
            return false
        }

        if (friendModel.id >= 0) {
            getChatEngine().setConvId(activity, ChatConvType.SINGLE, friendModel)
            giftData = activity.intent.getParcelableExtra(s.d(byteArrayOf(), ""))
            getChatEngine().saveMyAvatarFrameInfo(getUserEngine().getMyBasicInfo()?.getAvatarFrameInfo())
            getChatEngine().saveMyBubbleInfo(getUserEngine().getMyBasicInfo()?.getBubbleInfo())
        } else {
            activity.finish()
            return false
        }

        return true
    }

    /**
     * Gives how many rows the tip occupies: 1 while the not-a-friend tip is present, else 0.
     */
    fun getItemCount() = if (isContainNoFriendTip) 1 else 0

    fun isContainNoFriendTip() = isContainNoFriendTip
    fun setContainNoFriendTip(isContainNoFriendTip: Boolean) {
        this.isContainNoFriendTip = isContainNoFriendTip
    }

    private fun initObserve() {
        // Paging emissions are dropped while disconnected. Otherwise ChatDetailSingleObserveLaunch
        // hands the page data on.
        viewModel.queryAllMessages().observe(activity) { pagingData ->
            if (MajlisUIInternal.isConnected().not()) {
                return@observe
            }
            ChatDetailSingleObserveLaunch(this, pagingData).observe()
        }

        // The relation flow carries pairs for all users, so only pairs whose first element matches
        // this friend's id are applied.
        activity.observe(getFriendEngine().getFriendRelationFlow()) { pair ->
            if (friendModel.id != pair.first) return@observe
            refreshViewByRelation(pair.second)
        }

        activity.observe(getFriendEngine().getUserInfoChanged(friendModel.id)) { model ->
            if (model == null) return@observe
            // A deleted account keeps the placeholder from showDeleteUserInfo instead of the
            // pushed name and avatar.
            if (showDeleteUserInfo()) return@observe

            ImageUtil.setUserAvatar(ivAvatar, model.headerUrl)
            tvName.text = model.name
        }

        adapter.addOnPagesUpdatedListener { }

        adapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.NotLoading) {
                if (loadState.append.endOfPaginationReached && adapter.itemCount <= getItemCount()) {
                    tipViewManager.showTipView(INoDataConfig.CHAT_SINGLE_EMPTY)
                } else {
                    tipViewManager.hideTipView()
                }
            }
        }

        // These four flows are collected only while resumed. Each one saves my new or removed
        // frame or bubble and forces my rows to redraw.
        activity.observeWhenResumed(getUserEngine().wearAvatarFrameFlow()) { avatar ->
            updateMyAvatarFrame(avatar)
            notifyMyDataChange()
        }

        activity.observeWhenResumed(getUserEngine().unwearAvatarFrameFlow()) {
            updateMyAvatarFrame(null)
            notifyMyDataChange()
        }

        activity.observeWhenResumed(getUserEngine().wearBubbleFlow()) { data ->
            updateMyBubble(data)
            notifyMyDataChange()
        }

        activity.observeWhenResumed(getUserEngine().unwearBubbleFlow()) {
            updateMyBubble(null)
            notifyMyDataChange()
        }
    }

    private fun initView() {
        ivAvatar = activity.findViewById(R.id.iv_avatar)
        ivAvatarFrame = activity.findViewById(R.id.iv_avatar_frame)
        tvName = activity.findViewById(R.id.tv_name)
        llMarkTop = activity.findViewById(R.id.ll_mark_top)
        includeUserOnline = activity.findViewById(R.id.include_user_online)
        rvList = activity.findViewById(R.id.rv_list)
        llBottom = activity.findViewById(R.id.ll_bottom)
        viewChatBottom = activity.findViewById(R.id.view_chat_bottom)
        ivAudio = activity.findViewById(R.id.iv_audio)
        clFollow = activity.findViewById(R.id.cl_follow)
        flEmpty = activity.findViewById(R.id.fl_empty)

        // The bottom bar is initialised before any gift data is handed to it.
        viewChatBottom.initData()

        showBasicView()

        giftData?.let {
            viewChatBottom.setGiftData(it)
        }
    }

    private fun showDeleteUserInfo(): Boolean {
        // For a deleted account the stored avatar stays and the name becomes a fixed deleted
        // label. Returning true tells callers to skip normal header rendering.
        if (friendModel.deletedType == UserDeletedType.DELETED) {
            ImageUtil.setUserAvatar(ivAvatar, friendModel.headerUrl)
            tvName.text = string(R.string.majlis_account_deleted_nickname)
            return true
        }

        return false
    }

    private fun showBasicView() {
        if (showDeleteUserInfo()) return

        ImageUtil.setUserAvatar(ivAvatar, friendModel.headerUrl)

        tvName.text = friendModel.name
        // llMarkTop is reset before the VIP icon is added at 20dp. Without the reset, repeated
        // calls from onResume could stack icons.
        llMarkTop.init()
        llMarkTop.addVipIconLevelView(friendModel.vipLevel, 20F.DP)
    }

    private fun refreshViewByRelation(relationType: UserRelationType) {
        // FRIEND hides the not-a-friend tip, then runs up to three requests. It checks that my own
        // setting allows following into rooms, that the friend's privacy allows it, and only then
        // fetches the friend's current room. NONE shows the tip and hides the follow entry, and
        // any other relation leaves the view unchanged.
        when (relationType) {
            UserRelationType.FRIEND -> {
                getChatEngine().showNotFriendTipMsg(false, friendModel) { }

                // 需要查看我是否 有开启双向关注权限
                val myUserBasicInfo = getUserEngine().getMyBasicInfo()
                if (myUserBasicInfo?.getCanFollowIntoRoom() == true) {
                    requestFriendFollowIntoRoomStatus { canFollowIntoRoom ->
                        if (!canFollowIntoRoom) {
                            return@requestFriendFollowIntoRoomStatus
                        }

                        requestFriendOnlineRoom({ roomId ->
                            handleFriendOnlineRoom(roomId)
                        })
                    }
                }
            }
            UserRelationType.NONE -> {
                getChatEngine().showNotFriendTipMsg(true, friendModel, {
                    // The scroll runs 100 ms later, after the tip message is added, and only when
                    // the host implements IChatDetail.
                    if (activity is IChatDetail) {
                        getMainHandler().postDelayed({
                            (activity as IChatDetail).scrollToBottom(true)
                        }, 100)
                    }
                })

                hideFollowRoomAudio()
                clFollow.visibility = View.GONE
            }
            else -> {}
        }
    }

    private fun initEvent() {
        // Avatar taps open the friend's profile unless the id is 0.
        ivAvatar.unifiedClick {
            if (checkIsExceptionAccount()) return@unifiedClick

            // 隐藏键盘
            KeyBoardUtil.hideKeyBoardOutActivity(activity)
            UserInfoActivity.start(activity, friendModel.id)
        }

        viewChatBottom.onClickListener = object : ChatDetailBottomView.OnClickListener {
            override fun onClickSend(text: String) {
                // Empty text gets a toast before the account check. The input is cleared and the
                // event tracked right after the send starts, without waiting for its result.
                if (text.isEmpty()) {
                    toastRes(R.string.majlis_chat_cannot_empty)
                    return
                }

                if (checkIsExceptionAccount()) return

                viewModel.sendTextMsg(activity, text, friendModel) { code ->
                    showFooterView(code)
                }
                viewChatBottom.clear()
                MajlisCoreEngine.getTrackEventEngine().trackEvent(TrackClickEventType.PRIVATE_CHAT_SEND_TEXT)
            }

            override fun onClickSendEmoji(emojiId: Long) {
                if (checkIsExceptionAccount()) return

                viewModel.sendEmojiMsg(activity, emojiId, friendModel)
            }

            // Returns the account check result to the bottom view, which decides whether the gift
            // entry opens.
            override fun onClickSendGiftEntry() = checkIsExceptionAccount()

            // The friendModel here is the parameter passed by the bottom view, not this class's
            // property.
            override fun onClickSend(dialog: DialogFragment?, data: SendGiftMessageBean, friendModel: FriendModel) {
                if (checkIsExceptionAccount()) return

                viewModel.sendGiftMsg(
                    activity,
                    friendModel,
                    data,
                    ChatDetailSingleCloseDialog(dialog),
                    ChatDetailSingleSendResult(dialog, this@ChatDetailSingle)
                )
            }

            override fun onClickAddFriend() {
                // Checks for a frozen wallet here, and addFriend checks it again.
                if (MajlisCoreEngine.getUserEngine().getChildWalletEngine().isFrozen()) {
                    FrozenBalanceDialogUtil.showTipDialog(activity)
                    return
                }
                addFriend()
            }
        }
    }

    /**
     * Skipped when disconnected or when the friend id is 0. Otherwise it refreshes the online
     * badge and reloads the friend's full profile.
     */
    private fun initRequestOnResume() {
        if (MajlisUIInternal.isConnected().not()) {
            return
        }

        if (isExceptionAccount()) return

        requestFriendOnlineApp()

        activity.request<UserInfoTotalModel>({
            getUserEngine().queryUserInfo(friendModel.id, true)
        }, { userInfoTotalModel ->
            userInfoTotalModel ?: return@request
            val userInfoBasicModel = userInfoTotalModel.userInfo ?: return@request
            val friendModel = userInfoBasicModel.createFriendEntity()
            // The new model is shared with the chat engine before it is drawn. The id check is
            // repeated because the reloaded model may carry id 0.
            this@ChatDetailSingle.friendModel = friendModel
            getChatEngine().setFriendModel(friendModel)

            if (isExceptionAccount()) return@request
            showBasicView()

            updateFriendAvatarFrame(friendModel.id, userInfoBasicModel.getAvatarFrameInfo())
            updateFriendBubble(friendModel.id, userInfoBasicModel.getBubbleInfo())
            notifyMyDataChange()
        })
    }

    fun reSendMessage(message: ChatMessageModel) {
        // Picks the resend call by message type. Room share, emoji and gift messages need their
        // content object, and when it is missing the method returns silently. Anything else
        // resends as text, and every branch passes the original mid.
        if (checkIsExceptionAccount()) return
        if (message.isRoomShare()) {
            val roomShareContent = message.msgInfo.roomShareContent
            roomShareContent ?: return
            viewModel.reSendRoomShareMsg(
                activity,
                message.mid,
                roomShareContent,
                friendModel,
            ) { code ->
                showFooterView(code)
            }
        } else if (message.isSendEmoji()) {
            val sendEmojiContent = message.msgInfo.sendEmojiContent
            sendEmojiContent ?: return
            viewModel.reSendEmojiMsg(
                activity,
                message.mid,
                sendEmojiContent,
                friendModel,
            ) { code ->
                showFooterView(code)
            }
        } else if (message.isSendGift()) {
            val sendGiftContent = message.msgInfo.sendGiftContent
            sendGiftContent ?: return
            viewModel.reSendGiftMsg(
                activity,
                message.mid,
                sendGiftContent,
                friendModel
            ) { code ->
                showFooterView(code)
            }
        } else {
            viewModel.reSendTextMsg(
                activity,
                message.mid,
                message.msgInfo.textContent,
                friendModel,
            ) { code ->
                showFooterView(code)
            }
        }

    }

    /**
     * Stops for id 0, and a frozen wallet shows a dialog instead of sending the request. The
     * success and failure handlers are shared objects.
     */
    fun addFriend() {
        if (checkIsExceptionAccount()) return
        if (MajlisCoreEngine.getUserEngine().getChildWalletEngine().isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }

        activity.request(
            { getFriendEngine().addFriend(friendModel.id) },
            ChatDetailSingleAddFriendSuccess,
            ChatDetailSingleApplyFriendFail
        )
    }

    override fun onResume() {
        fitsKeyboard?.enable(16)

        // initData runs again on each resume. When it fails it finishes the activity and skips the
        // refresh.
        if (initData().not()) return
        initRequestOnResume()
    }

    private fun requestFriendOnlineApp() {
        activity.request<Boolean>({
            getUserEngine().requestUserOnlineStatus(friendModel.id)
        }, { result ->
            if (result == true) {
                includeUserOnline.visible()
                includeUserOnline.text = string(R.string.majlis_share_online)
            } else {
                includeUserOnline.gone()
            }
        }, { _, _ ->
            includeUserOnline.gone()
        })
    }

    /**
     * 判断双方是否能一起进房
     */
    private fun requestFriendFollowIntoRoomStatus(
        canFollowIntoRoom: (canFollowIntoRoom: Boolean) -> Unit
    ) {
        // A failed request or missing privacy data counts as false, so the room lookup is never
        // made.
        Request<UserPrivacyModel>(activity)
            .onSuccess { data ->
                canFollowIntoRoom(data?.canFollowIntoRoom == true)
            }
            .onFailure { _, _ ->
                canFollowIntoRoom(false)
            }
            .send {
                getUserEngine().queryUserPrivacyInfo(friendModel.id)
            }
    }

    /**
     * onFail is optional, so callers that pass nothing drop failures.
     */
    private fun requestFriendOnlineRoom(
        onSuccess: (roomId: Long?) -> Unit,
        onFail: ((code: Int, message: String) -> Unit)? = null,
    ) {
        activity.request({
            getUserEngine().requestUserOnlineRoom(friendModel.id)
        }, { roomId ->
            onSuccess(roomId)
        }, { code, message ->
            onFail?.invoke(code, message)
        })
    }

    /**
     * Starts the audio animation on ivAudio; hideFollowRoomAudio clears it.
     */
    private fun showFollowRoomAudio() {
        ivAudio.setAnimation(s.d(byteArrayOf(), ""))
    }

    fun hideFollowRoomAudio() {
        ivAudio.clear()
    }

    fun handleFriendOnlineRoom(roomId: Long?) {
        // A null or 0 room id means the friend is in no room, so the follow entry is hidden.
        if (roomId == null || roomId == 0L) {
            hideFollowRoomAudio()
            clFollow.visibility = View.GONE
            return
        }

        showFollowRoomAudio()
        clFollow.visibility = View.VISIBLE
        // The click queries the friend's room again instead of reusing roomId. The fresh result
        // goes to ChatDetailSingleRoomLeftCallback and failures go to
        // ChatDetailSingleRoomFollowFail.
        clFollow.unifiedClick {
            // 隐藏键盘
            KeyBoardUtil.hideKeyBoardOutActivity(activity)
            requestFriendOnlineRoom(ChatDetailSingleRoomLeftCallback(this), ChatDetailSingleRoomFollowFail)
        }
    }

    /**
     * Public entry for jumping into the friend's room after hiding the keyboard.
     */
    fun followToRoomPage(roomId: Long) {
        // 隐藏键盘
        KeyBoardUtil.hideKeyBoardOutActivity(activity)
        JumpUtil.followToRoomPage(activity, roomId)
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onPause() {
        // Keyboard fitting is turned off on every pause. The conversation is marked read only when
        // the friend id is not 0.
        fitsKeyboard?.disable()

        if (isExceptionAccount()) return
        viewModel.updateSingleConversationIsRead(friendModel.id)
    }

    override fun onDestroy() {
        // Clears the shared force-refresh flag, releases fitsKeyboard and destroys the tip manager
        // only if it was ever created.
        ChatMessageModelDiffCallback.clearForceRefreshMyData()
        fitsKeyboard = null
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }

    override fun hideKeyboard() {
        // Forces the keyboard down through rvList and also closes the emoji panel, which is not a
        // keyboard.
        KeyBoardUtil.hideKeyBoardInActivityForce(activity, rvList)
        viewChatBottom.hideEmoji()
    }

    private fun isExceptionAccount(): Boolean {
        // Since initData rejects negative ids, id 0 is the only value that reaches here marked as
        // an exception account.
        return friendModel.id == 0L
    }

    private fun checkIsExceptionAccount(): Boolean {
        if (isExceptionAccount()) {
            return true
        }

        return false
    }

    fun showFooterView(code: Int) {

    }
}
