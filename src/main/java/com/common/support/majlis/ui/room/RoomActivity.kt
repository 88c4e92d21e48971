/*
 * Runs the voice room screen: it reads the target room id from the launch intent, checks the
 * network, logs into the room only when that id differs from the current one, and then runs the
 * setup steps in onLoginSuccess in a fixed order. Room state comes from one lazily created
 * RoomEngine and its child engines, and flows from those engines and from NotificationPublisher
 * drive the seat views, message list, gift effects, broadcasts and top bar through observe. Seat
 * views are kept in micViewArray, keyed by their seat number. Teardown goes through clear(), which
 * isCleared makes run at most once. clear() is reached from onDestroySafely or a CLEAR_ROOM_PAGE
 * notification, and a restart marks the instance so the room notification service keeps running.
 */
package com.common.support.majlis.ui.room

import android.os.Bundle
import android.util.SparseArray
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.mic.MicEngine
import com.common.support.majlis.core.engine.micemoji.MicEmojiEngine
import com.common.support.majlis.core.engine.msg.MsgEngine
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.engine.roomuser.RoomUserEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.gift.SendGiftDialogManager
import com.common.support.majlis.ui.hall.utils.HallGuideUtil
import com.common.support.majlis.ui.room.background.RoomBackgroundHandler
import com.common.support.majlis.ui.room.broadcast.RoomBroadcastHandler
import com.common.support.majlis.ui.room.gift.AlphaVideoHandler
import com.common.support.majlis.ui.room.gift.EvaViewHandler
import com.common.support.majlis.ui.room.gift.GiftRunwayHandler
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.micemoji.MicEmojiDialogManager
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.setting.CenterEditDialog
import com.common.support.majlis.ui.room.welcome.WelcomeRunwayHandler
import com.common.support.utils.widget.setTopMarginByStatusBarHeight
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.core.data.request.FruitPartyModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.account.NewUserRewardsGetDialog
import com.common.support.majlis.ui.room.guide.RoomGuideHandler
import com.common.support.majlis.ui.room.login.LoginRoomUtil
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.LooperUtils
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.alphavideoplayer.PlayQueueManager
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.room.recreation.RecreationCenterUIController
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.getDP
import com.common.support.utils.safeToLong
import com.common.support.utils.string
import com.common.support.utils.widget.invisible
import com.youth.banner.listener.OnPageChangeListener
import androidx.core.view.isVisible
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.utils.logD
import kotlinx.coroutines.Dispatchers
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.ui.request.Request
import com.common.support.utils.color
import com.common.support.utils.toast
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.JoinRoomFromType
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackMemberGroupJoinEntranceType
import com.common.support.majlis.core.type.TrackMemberGroupVisitEntranceType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.room.contribute.ContributeDialog
import com.common.support.majlis.ui.room.dialog.RoomBottomMenuDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupJoinDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupOwnerDialog
import com.common.support.majlis.ui.room.music.RoomMusicDialog
import com.common.support.majlis.ui.room.online.OnlineUserDialog
import com.common.support.majlis.ui.room.profile.RoomProfileDialog
import com.common.support.majlis.ui.room.recreation.RecreationCenterDialog
import com.common.support.majlis.ui.room.share.RoomShareDialog
import com.common.support.majlis.ui.room.widget.RoomMinimizeLeaveDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.SendAvatarFrameModel
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.ui.room.chat.RoomChatListDialog
import com.common.support.majlis.ui.room.dialog.InputDialog
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils
import com.common.support.utils.catchException
import com.common.support.utils.toastRes
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.PropType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.dialog.LuckGiftDialog
import com.common.support.majlis.ui.utils.ext.observe
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.notification.AnnouncementMsgModel
import com.common.support.majlis.core.data.notification.LuckGlobalGiftModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.type.GiftNotificationType
import com.common.support.majlis.ui.room.broadcast.GiftNotificationViewHolder
import com.common.support.majlis.ui.room.broadcast.LuckyGiftNotificationViewHolder
import com.common.support.majlis.ui.utils.logE
import java.util.ConcurrentModificationException
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.forEach
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.room.dialog.InputDialogDataCacheUtils
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.utils.ToastUtils

import ijiami_majlis.s.s.s

/**
 * 房间页面Activity
 */
class RoomActivity : BaseActivity() {

    /**
     * Holds the intent extra keys and the launch and error helpers. Callers must fill extras with
     * these same constants, because onCreateSafely and onNewIntent read them back by key.
     */
    companion object {
        @JvmField
        val INTENT_KEY_REOPEN_ACTIVITY = s.d(byteArrayOf(), "")
        @JvmField
        val INTENT_KEY_SEND_GIF_PARAM = s.d(byteArrayOf(), "")
        @JvmField
        val INTENT_KEY_FINISH_SELF = s.d(byteArrayOf(), "")
        @JvmField
        val INTENT_KEY_TARGET_ROOM_ID = s.d(byteArrayOf(), "")
        @JvmField
        val INTENT_KEY_CURRENT_ROOM_ID = s.d(byteArrayOf(), "")
        @JvmField
        val INTENT_KEY_FROM_GAME = s.d(byteArrayOf(), "")

        /**
         * Does nothing if the launching activity is finishing or destroyed. The extras lambda
         * fills the intent before the start, and the room slides up on entry; finish() plays the
         * matching slide-down on exit.
         */
        fun startNormal(activity: Activity, extras: (Intent) -> Unit) {
            if (activity.isFinishing || activity.isDestroyed) return
            activity.startActivity(Intent(activity, RoomActivity::class.java).also(extras))
            activity.overridePendingTransition(R.anim.majlis_activity_room_up, 0)
        }

        /**
         * @param activity 当前activity
         * @param extras 相关setup
         */
        fun startAndClearTop(activity: Activity, extras: (Intent) -> Unit) {
            // Same guard as startNormal. Besides the caller's extras, the intent gets a boolean
            // extra set to true. NEW_TASK lets the start come from any context, and CLEAR_TOP
            // removes activities stacked above an existing room instance in the task.
            if (activity.isFinishing || activity.isDestroyed) return
            val intent = Intent(activity, RoomActivity::class.java).also(extras).apply {
                putExtra(s.d(byteArrayOf(), ""), true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.majlis_activity_room_up, 0)
        }

        fun handleFailResp(activity: AppCompatActivity, code: Int, msg: String) {
            // Routes a failed response by code. Code 301140 shows the server message and finishes
            // the given activity. Code 301148 is swallowed with no feedback. Every other code goes
            // to the shared commonOnFailAction.
            when (code) {
                301140 -> {
                    ToastUtils.safeShowToast(msg)
                    activity.finish()
                }

                301148 -> {
                }

                else -> commonOnFailAction(code, msg)
            }
        }

        /**
         * 判断是否再次请求并处理
         * @return true 则不再请求，false则请求
         */
        fun handleFailRespInInterceptor(
            activity: AppCompatActivity, code: Int, msg: String
        ): Boolean {
            // Same routing as handleFailResp, but it reports whether it consumed the failure.
            // 301140 and 301148 return true, so the Request layer skips its own handling; any
            // other code, for example 500, returns false and falls through to the default failure
            // path.
            when (code) {
                301140 -> {
                    ToastUtils.safeShowToast(msg)
                    activity.finish()
                }

                301148 -> {
                }

                else -> return false
            }
            return true
        }
    }

    lateinit var binding: MajlisActivityRoomBinding
    /**
     * Set from the intent in onCreateSafely. Zero means no room was given, and the page finishes
     * before anything else is set up.
     */
    @JvmField
    var roomId: Long = 0 //房间id
    /**
     * When true, the page skips its own welcome runway, the first-seat guide and
     * roomNotificationHandler.start(), and initView scrolls the message list to the end.
     */
    private var isReopenActivity = false //是否是重新打开房间
    /**
     * Read once from the launch intent. It is public, so other room actions can read it.
     */
    var isFromGame = false
    //是否正在滚动到底部，true 的话，不属于用户主动操作，不显示最新消息提示
    private var isScrollingToBottomFlag = false
    /**
     * 适配气泡消息列表
     */
    internal lateinit var msgAdapter: MsgAdapter
    /**
     * restart() sets this before finish(), so clear() in the later destroy leaves the room
     * notification service running for the relaunched instance.
     */
    private var isFinishByRestart =
        false //标识当前activity的销毁生命周期，是否由onRestart场景，被销毁，如被杀死，手机横竖屏切换等。详见finish
    /**
     * 是否已经执行过清理
     */
    private var isCleared: Boolean = false //标识当前生命周期，是否被清理
    /**
     * Filled in initView with MicView children, keyed by MicView.num. showMic and
     * findFirstValidMicViewInfo loop over keys 0 up to size()-1, so seat numbers are expected to
     * be contiguous from 0.
     */
    private val micViewArray = SparseArray<MicView>()
    /**
     * Non-null while an announcement editor exists. The dismiss listener resets it to null, and
     * SHOW_ROOM_ANNOUNCEMENT_EDIT_DIALOG uses it so that no second editor opens.
     */
    private var updateAnnouncementDialog: CenterEditDialog? = null //房主修改房间公告的dialog
    /**
     * Feeds the horizontal online-user strip. It is refreshed from topUsersChangeFlow on the UI
     * thread.
     */
    private val onlineUserAdapter = OnlineUserAdapter(this)//全麦用户列表
    /**
     * The single engine for this page. Every child engine below is read lazily from it, so first
     * touching any of them creates the RoomEngine.
     */
    internal val roomEngine by lazy {
        RoomEngine()
    }

    //各房间引擎
    private val roomUserEngine by lazy { roomEngine.childUserEngine }
    private val msgEngine by lazy { roomEngine.childMsgEngine }
    internal val micEngine by lazy { roomEngine.childMicEngine }
    private val roleEngine by lazy { roomEngine.childRoleEngine }
    private val onlineEngine by lazy { roomEngine.childOnlineEngine }
    private val giftEngine by lazy { roomEngine.childGiftEngine }
    private val micEmojiEngine by lazy { roomEngine.childMicEmojiEngine }

    //房间跟踪相关引擎
    private val trackEventEngine by lazy {
        TrackEventEngine()
    }


    //欢迎条相关
    private val welcomeRunwayHandler by lazy {
        WelcomeRunwayHandler(this, binding)
    }

    //礼物条
    private val giftRunwayHandler by lazy {
        GiftRunwayHandler(this, binding)
    }

    //房间广播相关
    private val roomBroadcastHandler by lazy {
        RoomBroadcastHandler(
            this,
            binding
        )
    }
    /**
     * Kept as a Lazy object so onDestroySafely can check isInitialized and avoid building a
     * handler only to destroy it. The room id is captured when the handler is first created. NONE
     * mode skips synchronization, so the handler must only be touched from the main thread.
     */
    private val roomBackgroundHandlerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        RoomBackgroundHandler(
            this,
            binding,
            this.lifecycleScope,
            roomEngine.roomInfo.roomId
        )
    }
    private val roomBackgroundHandler by roomBackgroundHandlerDelegate
    private val alphaVideoHandler by lazy { AlphaVideoHandler(this, binding) }
    private val evaViewHandler by lazy { EvaViewHandler(this, binding) }
    /**
     * Makes sure only the first non-empty online list scrolls the strip to position 0; later
     * updates keep the user's scroll position.
     */
    private var isFirstLoadOnlineUser = true //是否是第一次加载全麦用户，控制列表是否滚动到底部
    private val bannerAdapter by lazy { RoomActivityAdapter(this) }
    /**
     * Same pattern as the background handler: clear() destroys the manager only if it was ever
     * created.
     */
    private val micEmojiDialogManagerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        MicEmojiDialogManager(this)
    }
    private val micEmojiDialogManager by micEmojiDialogManagerDelegate
    /**
     * Built with the ROOM scene and the room's gift engine. clear() destroys it only if it was
     * created, through the intent, a notification or the gift button.
     */
    private val sendGiftDialogManagerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        SendGiftDialogManager(
            this,
            TrackCommonScene.ROOM,
            roomEngine.childGiftEngine
        )
    }
    private val sendGiftDialogManager by sendGiftDialogManagerDelegate
    /**
     * Invoked a single time from the main-looper idle handler added in initIdleTask.
     */
    private val initIdleTaskHandler = InitIdleTask
    /**
     * These suspend blocks are launched in lifecycleScope. The first runs on REFRESH_ROOM with
     * true, the second on each DIALOG_SHOWING notification.
     */
    private val refreshRoomBlock: suspend CoroutineScope.() -> Unit = DismissPopupAndDialog(this)
    private val dialogShowingBlock: suspend CoroutineScope.() -> Unit = DismissPopupOnly(this)
    /**
     * binding is inflated first because the lazy handlers capture it. Everything after the room-id
     * check waits for the network check and login; only the back handler and wake lock are set up
     * right away.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = MajlisActivityRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //兼容刘海屏头部高度适配
        binding.clTopFunction.root.setTopMarginByStatusBarHeight()
        //永远隐藏“新手引导手势”区域
        HallGuideUtil.setOnceFingerFlagTrue()
        //房间id
        roomId = intent?.getLongExtra(INTENT_KEY_TARGET_ROOM_ID, 0L) ?: 0L
        // Without an intent or a room id the page closes before any engine or observer is touched.
        if (intent == null || roomId == 0L) {
            finish()
            return
        }
        isReopenActivity = intent?.getBooleanExtra(INTENT_KEY_REOPEN_ACTIVITY, false) ?: false
        isFromGame = intent?.getBooleanExtra(INTENT_KEY_FROM_GAME, false) ?: false
        val currentRoomId = intent.getLongExtra(INTENT_KEY_CURRENT_ROOM_ID, 0L)
        // Example: coming from the hall with currentRoomId 0 and target 123 gives true, so the
        // server login runs. Reopening room 123 while already in room 123 gives false, and the
        // page builds itself from the engine's existing state.
        val needSendLoginRequest = currentRoomId != roomId//是否需要从服务器重新获取数据
        initLoadingView(needSendLoginRequest)
        // startLogin runs only inside the callback handed to checkNetwork.
        LoginRoomNetworkHandler(this).checkNetwork {
            startLogin(intent, needSendLoginRequest, currentRoomId)
        }
        //activity返回手势侦听
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is enabled and does nothing, so system back never closes the room;
            // leaving goes through the exit dialog on ivExit.
            override fun handleOnBackPressed() {
                //拦截返回手势，不做处理
            }
        })
        //确保房间在聊天界面手机一直亮屏
        keepWakeUp()
    }

    /**
     * Shows only the static background and hides both SVGA icons while login is pending; initView
     * turns the icons back on.
     */
    private fun initLoadingView(needSendLoginRequest: Boolean) {
        binding.apply {
            clBottomFunction.ivSilence.rotationYRtlIf180Else0()
            ivBg.visible()
            ivMusicSvga.gone()
            ivGiftSvga.gone()
        }
    }

    private fun startLogin(intent: Intent, needSendLoginRequest: Boolean, currentRoomId: Long) {
        // No login is needed when the room is already current, so setup starts at once with
        // needSendLoginRequest false.
        if (!needSendLoginRequest) {
            onLoginSuccess(intent, false)
            return
        }
        LoginRoomUtil.startLogin(
            this@RoomActivity,
            roomId,
            "",
            currentRoomId
        ) { loginRoomResult: Int ->
            // 1001 and 1003 let the user into the room, 1002 closes it
            when (loginRoomResult) {
                JumpUtil.LOGIN_ROOM_STATUS_SUCCESS, JumpUtil.LOGIN_ROOM_STATUS_IN_ROOM -> {
                    onLoginSuccess(intent, true)
                }

                // Any other result code is ignored, and the page stays on its loading state.
                JumpUtil.LOGIN_ROOM_STATUS_FAILURE -> finish()
                else -> {}
            }
        }
    }

    private fun onLoginSuccess(intent : Intent, needSendLoginRequest : Boolean) {
        // The order matters. initView creates msgAdapter and fills micViewArray, and observers,
        // refreshAllMic and showGuide rely on both. initEvent must precede initData, because
        // initData may click the gift button. The idle task is queued last.
        openSendGiftDialog(intent)
        initView(needSendLoginRequest)
        initEvent()
        initData()
        initObserver()
        refreshAllMic()
        requestActivities()
        requestFruitParty()
        requestSalary()
        showGuide()
        showWelcomeMyself()
        initIdleTask()
    }

    private fun requestSalary() {
        // 只有房主拉取薪资数据
        if (roleEngine.isRoomOwner()) {
            lifecycleScope.launch {
                roomEngine.requestSalaryValue()
            }
        }
    }

    private fun initIdleTask() {
        // Returning false removes the idle handler after one call, so the task runs once, the
        // first time the main queue goes idle after setup.
        LooperUtils.addIdleHandler {
            initIdleTaskHandler()
            false
        }
    }

    fun initRoomService() {
        // Any exception from the permission request or the service start is printed and swallowed,
        // so the room stays open without its notification service.
        try {
            PermissionRequestUtil.requestNotificationPermission(this) {
                val hasMicPermission = PermissionRequestUtil.checkMicrophonePermission(this)
                // the service runs in microphone mode only while the user is on a mic
                RoomNotificationManager.startService(
                    this,
                    hasMicPermission && roomEngine.childUserEngine.userInfo.isOnMic()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showWelcomeMyself() {
        // A reopened page does not replay the user's own welcome. REFRESH_ROOM with true calls
        // this again.
        if (isReopenActivity) return
        welcomeRunwayHandler.showWelcome(roomUserEngine.userInfo)
    }

    private fun requestActivities() {
        // The result goes to showActivities, which turns a null list into an empty one.
        request({ roomEngine.requestActivities() }, { showActivities(it) })
    }

    private fun requestFruitParty() {
        request({ roomEngine.requestFruitParty() }, { it?.let { bindGameFruit(it, this) } })
    }

    fun bindGameFruit(data: FruitPartyModel, activity: Activity) {
        // Visibility follows data.isShow. The click listener is set even when the group is hidden,
        // and each tap builds a fresh FruitPartyClickListener for the same data.
        binding.apply {
            if (data.isShow) groupGameFruit.visible() else groupGameFruit.gone()
            ivGameFruit.unifiedClick(
                validClick = { view ->
                    FruitPartyClickListener(activity, data).invoke(view)
                },
            )
        }
    }

    private fun showActivities(activities: List<ActivityModel>?) {
        // Example: an empty or null list hides the whole activity block. One item shows the banner
        // without an indicator. Two or more items show both.
        val list = if (activities == null) listOf() else activities
        binding.apply {
            llActivities.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            indicator.visibility = if (list.size <= 1) View.GONE else View.VISIBLE
            indicator.rotationYRtlIf180Else0()
            bannerActivities.setDatas(list)
        }
    }

    private fun showGuide() {
        // A reopened page never shows the guide. It only starts the notification service, unless
        // the intent carries a particular boolean extra set to true.
        if (isReopenActivity) {
            if (null == intent || !intent.getBooleanExtra(s.d(byteArrayOf(), ""), false)) {
                initRoomService()
            }
            return
        }
        // Posted to the main handler so the seat views already carry the visibility and lock state
        // that refreshAllMic just set.
        mainHandler.post {
            val (firstMicView, micIndex) = findFirstValidMicViewInfo()

            // With no free visible seat there is nothing to point at, and the same service rule as
            // in the reopen case applies.
            if (firstMicView == null) {
                if (null == intent || !intent.getBooleanExtra(s.d(byteArrayOf(), ""), false)) {
                    initRoomService()
                }
                return@post
            }

            val messageInputView = binding.clBottomFunction.viewInputBg
            // Falls back to the whole MicView when it has no iv_mic_bg child.
            val micBg = firstMicView.findViewById<View>(R.id.iv_mic_bg) ?: firstMicView
            // 创建指南处理器
            val guideHandler = RoomGuideHandler()
            // The guide gets the free seat, its index and the message input as anchors. The
            // notification service starts through the callback, not directly.
            guideHandler.handleGuide(
                this,
                micBg,
                micIndex,
                messageInputView,
                { initRoomService() }
            )
        }
    }

    private fun findFirstValidMicViewInfo(): Pair<View?, Int> {
        // Stops at the first hidden seat, since showMic hides only the trailing seats beyond the
        // list size, and skips locked or taken seats. Example: seat 0 taken, seat 1 locked, seat 2
        // free gives (seat 2, 2). No match gives (null, 0).
        for (i in 0 until micViewArray.size()) {
            val micView = micViewArray[i]
            if (micView.visibility != View.VISIBLE) break
            if (micView.isLocked() || micView.isTaken()) continue;
            return Pair(micView, i)
        }
        return Pair(null, 0)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        // A particular boolean extra triggers restart before super is called, which is why the
        // missing super call is suppressed. Otherwise FINISH_SELF closes the page, and any other
        // intent may open the gift dialog.
        if (null != intent && intent.getBooleanExtra(s.d(byteArrayOf(), ""), false)) {
            restart(intent)
            return
        }
        super.onNewIntent(intent)
        if (null != intent && intent.getBooleanExtra(INTENT_KEY_FINISH_SELF, false)) {
            finish()
            return
        }
        intent?.let {
            openSendGiftDialog(it)
        }
    }

    /**
     * 按Intent参数打开礼物弹窗
     */
    private fun openSendGiftDialog(intent: Intent) {
        // Without the parcelable extra nothing happens, so normal launches and new intents do not
        // open the dialog.
        val sendGiftParam = intent.extras?.getParcelable<SendGiftParamModel>(INTENT_KEY_SEND_GIF_PARAM)
        sendGiftParam?.let {
            sendGiftDialogManager.showDialog(
                it.selectedUser,
                it.selectedGiftId,
                it.selectedQuantity,
                it.from
            )
        }
    }

    /**
     * 重新启动
     */
    private fun restart(intent: Intent) {
        // The transition is cleared both before and after finish(), because the finish() override
        // sets the slide-down exit. Together with NO_ANIMATION on the intent, the relaunch has no
        // visible animation. isFinishByRestart must be set before finish() so clear() keeps the
        // notification service running.
        overridePendingTransition(0, 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        isFinishByRestart = true
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    /**
     * 根据启动参数自动打开礼物面板
     */
    private fun initData() {
        // A missing string extra is replaced by a default before the comparison. On a match, the
        // page taps the gift button, which works only because initEvent already attached its
        // handler.
        val intent: Intent = intent ?: return
        val extraValue = intent.getStringExtra(s.d(byteArrayOf(), ""))
        if ((extraValue ?: s.d(byteArrayOf(), "")) == s.d(byteArrayOf(), "")) {
            binding.clBottomFunction.ivGift.performClick()
        }
    }

    private fun initView(needSendLoginRequest: Boolean) {
        // Each view group is set up here, before initEvent and initObserver use them.
        val binding = this.binding
        // 初始化娱乐中心UI
        initPageView()
        // 初始化箭头旋转
        binding.ivMsgNewArrow.rotation = if (isRtlLayout()) -90F else 90F
        // RTL布局下镜像按钮
        binding.clTopFunction.ivSilence.rotationYRtlIf180Else0()
        binding.clTopFunction.ivShareToGame.rotationYRtlIf180Else0()
        binding.clTopFunction.ivShareToGame.let {
            if (MajlisConfig.isShowShareToGame()) {
                it.visible()
            } else {
                it.gone()
            }
        }
        // 反转麦按钮
        binding.clBottomFunction.ivMic.rotationYRtlIf180Else0()
        // 显示房间背景
        roomBackgroundHandler.showBg(
            roomEngine.roomInfo.backgroundId,
            roomEngine.roomInfo.backgroundUrl,
            roomEngine.roomInfo.backgroundFrameUrl,
            roomEngine.roomInfo.backgroundExpiredInMillis
        )
        // 顶部房间信息
        binding.clTopFunction.apply {
            refreshTopRoomInfo()
        }
        // 在线用户
        binding.clOnlineUser.apply {
            // stackFromEnd makes the horizontal online strip lay items out from the end when there
            // are only a few.
            val layoutManager = LinearLayoutManager(this@RoomActivity, LinearLayoutManager.HORIZONTAL, false)
            layoutManager.stackFromEnd = true
            rvOnlineUser.layoutManager = layoutManager
            rvOnlineUser.adapter = onlineUserAdapter
        }
        // 初始化麦位
        binding.clMic.root.visible()
        // Only MicView children are set up and registered; the seat number comes from each view's
        // num.
        binding.clMic.root.children.forEach {
            val micView = if (it is MicView) it else null
            micView?.let {
                initMic(it)
                micViewArray.put(it.num, it)
            }
        }
        // 消息列表
        binding.rvMsg.apply {
            layoutManager = LinearLayoutManager(this@RoomActivity)
            // msgAdapter is lateinit and assigned only here. Any message handling that runs before
            // initView would throw.
            msgAdapter = MsgAdapter(this@RoomActivity, roomEngine).apply {
                // 设置消息长按监听
                setMsgLongClickListener {
                    // Long press and reply both stop any fling and drop input focus, so the list
                    // does not move under the popup that follows.
                    binding.rvMsg.stopScroll()
                    this@RoomActivity.currentFocus?.clearFocus()
                }
                // 设置回复消息点击监听
                setReplyClickListener {
                    binding.rvMsg.stopScroll()
                    this@RoomActivity.currentFocus?.clearFocus()
                }
            }
            adapter = msgAdapter
            // 停用RecyclerView默认的item动画
            itemAnimator?.apply {
                addDuration = 0
                removeDuration = 0
                moveDuration = 0
                changeDuration = 0
            }
        }
        // 初始化消息数据
        initMsgRvData()
        // 音乐动画
        binding.tvMusic.text = string(R.string.majlis_music_label)
        // Both icons become visible before the show calls, because each show method returns early
        // while its view is hidden.
        binding.ivMusicSvga.visible()
        binding.ivGiftSvga.visible()
        showMusicSvgaView()
        showGiftSvgaView()
        // 如果是重新打开页面消息列表滚动到最底部
        if (isReopenActivity) {
            // Reopened pages jump straight to the last index, itemCount - 1, without smooth
            // scrolling.
            binding.rvMsg.scrollToPosition(msgAdapter.itemCount - 1)
        }
        // 活动banner
        binding.bannerActivities.apply {
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            setAdapter(bannerAdapter)
            addBannerLifecycleObserver(this@RoomActivity)
            setIndicator(binding.indicator, false)
            setIndicatorSelectedWidth(6.getDP())
            setIndicatorNormalWidth(6.getDP())
        }
        // The alpha-video play queue is tied to this page's lifecycleScope; clear() resets it.
        PlayQueueManager.init(lifecycleScope)
        // 初始化alphaView
        alphaVideoHandler.init()
        // 初始化evaView
        evaViewHandler.init()

        // 刷新上麦UI
        refreshOnMicView()
        // 刷新静音UI
        refreshSilenceView()

    }

    private fun initPageView() {
        RecreationCenterUIController(this)
    }

    /**
     * 刷新房间顶部信息
     */
    private fun refreshTopRoomInfo() {
        binding.clTopFunction.apply {
            // Selecting the name view lets a long room name use its selected-state behavior.
            tvRoomName.isSelected = true
            ivRoomImage.visible()
            ImageUtil.setRoomAvatar(ivRoomImage, roomEngine.roomInfo.imageUrl)
            tvRoomName.text = roomEngine.roomInfo.name

            // 房间展示Id
            val roomInfo = roomEngine.roomInfo
            // Rooms with no unique-id level show the label, a space and showId as plain text.
            // Otherwise showId is parsed to a Long for uniqueIdView, and tvRoomId becomes
            // invisible rather than gone, so it still takes up its space.
            if (roomInfo.uniqueIdLevelType == UniqueIdLevelType.NONE) {
                tvRoomId.text = SpannedString(SpannableStringBuilder().apply {
                    append(getString(R.string.majlis_100031))
                    append(" ")
                    append(roomInfo.showId)
                })
                tvRoomId.visible()
                uniqueIdView.gone()
            } else {
                tvRoomId.invisible()
                uniqueIdView.visible()
                uniqueIdView.setUniqueId(roomInfo.showId.safeToLong(), roomInfo.uniqueIdLevelType)
            }

            // 未关注显示关注按钮
            ivFollow.visibility = if (!roleEngine.isFollowingRoom()) View.VISIBLE else View.GONE
            // 已关注但还不是成员时显示加入成员按钮
            ivMemberGroupJoin.visibility = if ((roleEngine.isFollowingRoom() && !roleEngine.isRoomMember())) View.VISIBLE else View.GONE
            // 房间成员显示已加入按钮
            if (roleEngine.isRoomMember()) {
                ivMemberGroupJoined.visible()
            } else {
                ivMemberGroupJoined.gone()
            }
        }
    }

    private fun showMusicSvgaView() {
        // Nothing happens while the icon is hidden. Reconnects, play-state changes and owner
        // resumes call this again, so the icon tracks the current music state.
        if (binding.ivMusicSvga.isVisible) {
            logD(logTag) { "show music svga view" }

            lifecycleScope.launch(Dispatchers.Main) {

                val fileName = s.d(byteArrayOf(), "")

                // Animate while music is playing, otherwise show the static music icon
                if (roomEngine.childMusicEngine.playState == MusicPlayStateType.PLAYING) {
                    binding.ivMusicSvga.setAnimation(fileName, 1, 60)
                } else {
                    ImageUtil.setImage(binding.ivMusicSvga, R.drawable.majlis_ic_room_music)
                }
            }
        }
    }

    private fun showGiftSvgaView() {
        // The drawable check keeps an already loaded gift animation from being reloaded when a
        // reconnect calls this again.
        if (binding.ivGiftSvga.isVisible && binding.ivGiftSvga.drawable == null) {
            logD(logTag) { "show gift svga view" }

            lifecycleScope.launch(Dispatchers.Main) {
                val fileName = s.d(byteArrayOf(), "")

                binding.ivGiftSvga.setAnimation(fileName)
            }
        }
    }

    private fun initMsgRvData() {
        // Setting the flag first makes messages that arrive during the reload follow the bottom.
        // stackFromEnd is turned off so a short list starts at the top; a later seat-count change
        // may turn it back on.
        isScrollingToBottomFlag = true
        (binding.rvMsg.layoutManager as LinearLayoutManager).stackFromEnd = false
        showMsgNew(false)
        // Replaces the adapter contents with the engine's full current list.
        msgAdapter.setDataAndNotify(msgEngine.getDataList())
    }


    private fun initMic(micView: MicView) {
        // Each seat forwards its user actions to this page through handler lambdas; the seat view
        // itself sends no requests.
        micView.init(this@RoomActivity)
        micView.takeMicHandler = {
            handleTakeMic(it)
        }
        // A true result sends the change at once; false asks for confirmation first with the same
        // seat number.
        micView.changeMicHandler = { result, micNum ->
            if (result)
                sendChangeMicRequest(micNum)
            else
                showChangeMicDialog(micNum)
        }
        // Leaving the seat uses three separate callables for the request, success and failure.
        micView.downMicHandler = {
            request(MicDownSuspend(this@RoomActivity), MicDownRefresh(this@RoomActivity), MicFailHandler(this@RoomActivity))
        }
        micView.lockMicHandler = {
            handleLockMic(it)
        }
        micView.unlockMicHandler = {
            handleUnlockMic(it)
        }
        micView.unlockAndOnMicHandler = {
            requestUnlockAndOnMic(it)
        }

        // The seat's message id opens that user's business card.
        micView.showBusinessCardHandler = { msg ->
            BusinessCardDialog.buildAndShow(this, msg.id)
        }
    }


    private fun showChangeMicDialog(micNum: Int) {
        // Only the Yes button sends the change; No just closes the dialog.
        TipsDialog.Builder()
            .setContentRes(R.string.majlis_room_change_mic_tip)
            .setRightBtn(getString(R.string.majlis_common_yes)) {
                sendChangeMicRequest(micNum)
            }
            .setLeftBtn(getString(R.string.majlis_common_no))
            .buildAndShow(this)
    }


    private fun sendChangeMicRequest(micNum: Int) {
        // On success the mic buttons are refreshed with isOnMic forced to true, without waiting
        // for the user info to update.
        request({ micEngine.changeMic(micNum) }, {
            refreshOnMicView(true)
        }, { code, msg -> handleFailResp(this, code, msg) })
    }

    private fun handleTakeMic(micNum: Int) {
        // Checked in order: an open-to-all rule or membership goes straight to the seat request.
        // Otherwise dues of zero or less offers free membership, and positive dues offers paid
        // membership, with the seat request chained after a successful join.
        val dues = roomEngine.roomInfo.dues
        if (roomEngine.roomInfo.currentOnMicType == OnMicRuleType.ALL) {
            requestOnMic(micNum)
        } else if (roleEngine.isRoomMember()) {
            requestOnMic(micNum)
        } else if (dues <= 0) {
            TipsDialog.Builder()
                .setTitleRes(R.string.majlis_mic_join_member_title)
                .setContentRes(R.string.majlis_mic_join_member_for_free)
                .setOkCancelBtn({ joinMemberGroup(dues) { requestOnMic(micNum) } })
                .buildAndShow(this)
        } else if (dues > 0) {
            val numStr = dues.toString()
            val string = getString(R.string.majlis_mic_join_member_pay, numStr)
            val span = SpannableString(string)
            val color = ForegroundColorSpan(color(R.color.majlis_FFE6920E))
            // Example: dues 50 with a message such as "Pay 50 to join" gives start 4 and end 6.
            // The span colors the first place the number text appears in the formatted string.
            val startIndex = string.indexOf(numStr)
            // highlight the dues amount inside the message
            span.setSpan(color, startIndex, startIndex + numStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            TipsDialog.Builder()
                .setTitleRes(R.string.majlis_mic_join_member_title)
                .setSpannableContent(span)
                .setOkCancelBtn({ joinMemberGroup(dues) { requestOnMic(micNum) } })
                .buildAndShow(this)
        }
    }

    internal fun requestOnMic(micNum: Int) {
        // Internal so other room classes can request a seat. Audio permission comes first, and the
        // request runs only once it is granted.
        logD(logTag) { "requestOnMic($micNum)" }
        PermissionRequestUtil.requestAudioPermission(this) {
            // Success only logs; the seat views change when the mic flows emit. Failures go
            // through the interceptor variant, so unhandled codes get the default handling.
            request(
                { micEngine.onMic(micNum) },
                { logD(logTag) { "requestOnMic success" } },
                { code, msg -> handleFailRespInInterceptor(this@RoomActivity, code, msg) }
            )
        }
    }

    private fun requestUnlockAndOnMic(micNum: Int) {
        logD(logTag) { "requestUnlockAndOnMic($micNum)" }
        // After a successful unlock, handleTakeMic runs, so the open-to-all, member and dues rules
        // still apply before the seat is taken.
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull { handleTakeMic(micNum) }
            .onFailureWithIntercept { code, msg -> handleFailRespInInterceptor(this@RoomActivity, code, msg) }
            .send { micEngine.unlockMic(micNum) }
    }

    private fun handleLockMic(micNum: Int) {
        // Example: if two seats are unlocked, locking one is allowed; if only one is unlocked, a
        // toast refuses. Lock failures use the Request default handling, with no intercept.
        val onMicInfoList = micEngine.micList.filter { !it.isLocked }
        // at least one seat has to stay unlocked
        if (onMicInfoList.size <= 1) {
            val string = getString(R.string.majlis_mic_cannot_lock_all)
            toast(string)
        } else {
            Request<Unit>(lifecycleScope)
                .onSuccessWithDataNull { }
                .send { micEngine.lockMic(micNum) }
        }
    }

    private fun handleUnlockMic(micNum: Int) {
        // Same request shape as the unlock-and-take path, but nothing happens on success; the seat
        // view updates from the mic flows.
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull { }
            .onFailureWithIntercept { code, msg -> handleFailRespInInterceptor(this@RoomActivity, code, msg) }
            .send { micEngine.unlockMic(micNum) }
    }

    /**
     * Runs inside binding.run, so the view groups are referenced directly. Every tap goes through
     * unifiedClick.
     */
    private fun initEvent() = binding.run {

        clTopFunction.run {
            ivRoomInfoBg.unifiedClick {
                RoomProfileDialog().show(supportFragmentManager)
            }
            ivExit.unifiedClick {
                // The exit dialog gets three actions: minimize, back to game and quit.
                RoomMinimizeLeaveDialog(
                    MinimizeRoomAction(this@RoomActivity),
                    BackToGameAction(this@RoomActivity),
                    QuitRoomAction(this@RoomActivity)
                ).show(supportFragmentManager)

            }


            ivFollow.unifiedClick {
                MajlisCoreEngine.trackEventEngine.trackRoomFollowClickEvent(0)
                follow()
            }
            ivMemberGroupJoin.unifiedClick {
                MajlisCoreEngine.trackEventEngine.trackMemberGroupJoinVisitEvent(TrackMemberGroupJoinEntranceType.ROOM_HOME)
                // After a successful join, the top bar is refreshed first, so the joined state
                // shows before the member group dialog opens.
                MemberGroupJoinDialog(JoinRoomFromType.ROOM_DETAIL, {
                    refreshTopRoomInfo()
                    ShowMemberGroupDialogAction(this@RoomActivity)()
                }).show(supportFragmentManager)
            }
            ivMemberGroupJoined.unifiedClick {
                // Owners and non-owners get different member group dialogs, and tracking records
                // which one was shown.
                if (roleEngine.isRoomOwner()) {
                    MajlisCoreEngine.trackEventEngine.trackMemberGroupVisitEvent(true, TrackMemberGroupVisitEntranceType.ROOM_HOME)
                    MemberGroupOwnerDialog().show(supportFragmentManager)
                } else {
                    MajlisCoreEngine.trackEventEngine.trackMemberGroupVisitEvent(false, TrackMemberGroupVisitEntranceType.ROOM_HOME)
                    MemberGroupNonownerDialog().show(supportFragmentManager)
                }
            }

            ivFun.unifiedClick {
                val dialog = RoomBottomMenuDialog(this@RoomActivity, roomEngine, roleEngine)
                dialog.show(supportFragmentManager)
            }
            ivShareToGame.unifiedClick {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_SHARE_BACK_TO_GAME_CLICK)
                val dialog = RoomShareDialog(2, ShareRoomToGameHandler(this@RoomActivity))
                dialog.show(supportFragmentManager)
            }
        }

        clOnlineUser.run {
            rvOnlineUser.unifiedClick {
                OnlineUserDialog().show(supportFragmentManager)
            }
            ivOnlineUser.unifiedClick {
                OnlineUserDialog().show(supportFragmentManager)
            }
            //贡献榜
            ivContributeBg.rotationYRtlIf180Else0()
            ivContributeArrow.rotationYRtlIf180Else0()
            ivContributeBg.unifiedClick {
                ContributeDialog().show(supportFragmentManager)
            }
        }
        clBottomFunction.run {

            // Toggles the room-wide playback, then refreshSilenceView brings the icons and the
            // gift effect sound in line with the new state.
            ivSilence.unifiedClick {
                if (micEngine.isRoomAllVoiceOn()) {
                    micEngine.turnOffRoomVoice()
                } else {
                    micEngine.turnOnRoomVoice()
                }
                refreshSilenceView()
            }
            ivMic.unifiedClick {
                // The icon is switched before the engine call. The notification service is then
                // restarted so its mode matches the new mic state.
                if (micEngine.isMyVoiceOn()) {
                    ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_off)
                    micEngine.turnOffMyMicVoice()
                    RoomNotificationManager.restartServiceAfterDownMic(this@RoomActivity)
                } else {
                    ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_on)
                    micEngine.turnOnMyMicVoice()
                    RoomNotificationManager.restartServiceAfterGetMicrophonePermission(this@RoomActivity)

                }
            }

            ivGift.unifiedClick {
                sendGiftDialogManager.showDialog(from = SendGiftFromType.ROOM_BOTTOM_RIGHT)
                MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(TrackVisitEventType.GIFT_DIALOG_OPEN, TrackGiftSource.ROOM)
            }
        }
        ivMessage.unifiedClick {
            openChatDialog()
        }
        ivMusic.unifiedClick {
            RoomMusicDialog().show(supportFragmentManager)
        }
        clBottomFunction.viewInputBg.unifiedClick {
            showInputDialog()
        }
        clBottomFunction.ivEmoji.unifiedClick {
            // Any exception while opening the seat emoji panel is printed and ignored.
            try{
                micEmojiDialogManager.showDialog()
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        clBottomFunction.ivGame.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_RECREATION)
            RecreationCenterDialog().show(this@RoomActivity)
        }

        rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a user drag clears the auto-follow flag; programmatic scrolls leave it set.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrollingToBottomFlag = false
                }
                // A drag while a message popup is open only dismisses the popup; the tag is not
                // recomputed until a later idle state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && RoomMsgOperationPopupWindow.isShowing) {
                    // 关闭 PopupWindow
                    lifecycleScope.launch {
                        DismissPopupOnScroll(this@RoomActivity).invoke(this)
                    }
                    return
                }
                // When scrolling settles, the page decides between the new-message tag, the
                // back-to-bottom tag and none.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dealWithBottomAndNewTag()
                }
            }
        })

        viewMsgNew.unifiedClick {
            jumpToNewestMsg()
        }
    }

    /**
     * Also mutes or unmutes both gift video players, so effect sound follows the room silence
     * switch.
     */
    private fun refreshSilenceView() {
        binding.run {
            if (micEngine.isRoomAllVoiceOn()) {
                clBottomFunction.ivSilence.setImageResource(R.drawable.majlis_ic_room_bottom_silence_btn_on)
                clTopFunction.groupSilence.isVisible = false
                //特效播放器同步开启声音
                alphaVideoHandler.openSound()
                evaViewHandler.openSound()
            } else {
                clBottomFunction.ivSilence.setImageResource(R.drawable.majlis_ic_room_bottom_silence_btn_off)
                clTopFunction.groupSilence.isVisible = true
                alphaVideoHandler.closeSound()
                evaViewHandler.closeSound()
            }
        }
    }


    /**
     * 处理列表是否展示有新消息或回到底部的字样
     */
    fun dealWithBottomAndNewTag() {
        // Example: with 20 items and the last fully visible at position 17, 17 < 18 shows the
        // back-to-bottom tag; at position 18 it is hidden. A list that cannot scroll down hides
        // the tag. Any exception is caught.
        catchException {
            binding.rvMsg.apply {
                if (canScrollVertically(1).not()) {
                    showMsgNew(false)
                } else {
                    val linearLayoutManager = layoutManager as LinearLayoutManager

                    //最后完整可见项位置小于列表项总数减2时显示回到底部字样，否则隐藏
                    showMsgBottom(linearLayoutManager.findLastCompletelyVisibleItemPosition() < linearLayoutManager.itemCount - 2)
                }
            }
        }
    }

    private fun showMsgNew(show: Boolean) {
        // Hiding leaves the text and background as they were. The new-message tag shares
        // groupMsgNew with the back-to-bottom tag.
        if (show) {
            binding.tvMsgNew.text = getString(R.string.majlis_room_msg_new)

            binding.viewMsgNew.setBackgroundResource(R.drawable.majlis_shape_room_msg_new_bg)
        }
        binding.groupMsgNew.isVisible = show
    }

    private fun showMsgBottom(show: Boolean) {
        // The new-message tag wins: while it is visible, the back-to-bottom tag neither replaces
        // nor hides it.
        if (binding.groupMsgNew.isVisible && binding.tvMsgNew.text == getString(R.string.majlis_room_msg_new)) {
            return
        }
        if (show) {
            binding.tvMsgNew.text = getString(R.string.majlis_room_bottom)
            binding.viewMsgNew.setBackgroundResource(R.drawable.majlis_shape_room_msg_bottom_bg)
        }
        binding.groupMsgNew.isVisible = show
    }

    //马上跳转到最新消息的位置
    private fun jumpToNewestMsg() {
        // Posted so the jump runs after any pending layout. It is an instant scroll, unlike
        // scrollToNewestMsg.
        binding.rvMsg.post {
            binding.rvMsg.scrollToPosition(msgAdapter.itemCount - 1)
            showMsgNew(false)
        }
    }

    //最新一条滚动到可见
    private fun scrollToNewestMsg() {
        // The flag stays set during the smooth scroll, so new messages keep following until the
        // user drags.
        isScrollingToBottomFlag = true
        binding.rvMsg.layoutManager?.smoothScrollToPosition(
            binding.rvMsg, null, msgAdapter.itemCount - 1
        )
        showMsgNew(false)
    }

    //region 弹窗

    private fun showInputDialog(atUserModel: RoomUserTinyModel? = null) {
        // The second argument is true exactly when no user is given. The first callback sends a
        // chat emoji by gift id. In the second, the six listed model types all take the
        // text-or-reply path, and any other model, including null, sends plain text.
        InputDialog(atUserModel, atUserModel == null, null, { giftId ->
            RoomMsgBusinessCommonUtils.sendChatEmojiMsg(this, giftId)
        }, { userModel, _, msg, msgModel ->
            if (msgModel is SendGiftModel) {
                //发送礼物
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else if (msgModel is BatchSendGiftModel) {
                //连击礼物
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else if (msgModel is SendAvatarFrameModel) {
                //换头像框
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else if (msgModel is SendTextMsgModel) {
                //文本
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else if (msgModel is SendEmojiModel) {
                //表情
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else if (msgModel is SendPictureModel) {
                //图片
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else {
                //普通文本
                RoomMsgBusinessCommonUtils.sendTextMsg(this, msg, userModel)
            }
        }).show(supportFragmentManager)
    }

    private fun openChatDialog() {
        RoomChatListDialog().show(supportFragmentManager)
    }

    //endregion


    private fun follow() {
        // Follows only the current room. On success, the follow button gives way to the join
        // button, switched on the UI thread.
        request({
            roleEngine.followRoom(listOf(roomEngine.roomInfo.roomId))
        }, {
            toastRes(R.string.majlis_room_follow_success)
            runOnUiThread {
                binding.apply {
                    clTopFunction.ivFollow.isVisible = false
                    clTopFunction.ivMemberGroupJoin.isVisible = true
                }
            }
        })
    }

    private fun joinMemberGroup(fee: Int, onSuccess: (() -> Unit)? = null) {
        // On success the diamond balance is refreshed only when a fee was paid. The buttons move
        // to the joined state, and then onSuccess runs, for example a chained seat request.
        Request<Unit>(lifecycleScope)
            .onSuccess {
                toast(getString(R.string.majlis_room_welcome_member))
                if (fee > 0) {
                    MajlisCoreEngine.userEngine.childWalletEngine.updateDiamondBalance()
                }
                binding.clTopFunction.ivFollow.visibility = View.GONE
                binding.clTopFunction.ivMemberGroupJoin.gone()
                binding.clTopFunction.ivMemberGroupJoined.visible()
                onSuccess?.invoke()
            }
            .onFailureWithIntercept { code, _ ->
                when (code) {
                    // Not enough diamonds: offer a quick recharge
                    301206 -> {
                        showQuickRechargeDialog()
                        true
                    }
                    // Member group is full
                    301034 -> {
                        toast(string(R.string.majlis_room_member_number_limit))
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            .send { roleEngine.joinMember(fee) }
    }

    private fun showQuickRechargeDialog() {
        // Example: dues 100 and a balance of 30 gives 70. Dues of zero or less gives 0.
        val dues = roomEngine.roomInfo.dues
        val needed = if (dues > 0) {
            dues - MajlisCoreEngine.userEngine.childWalletEngine.diamondBalance
        } else 0L

        QuickRechargeDialog(
            this,
            needed
        ).show(this)
    }

    // Subscribes to the room, gift, mic, message and notification flows and updates the page.
    private fun initObserver() {
        // With no room in the core engine, nothing is subscribed and the page stays static.
        if (!MajlisCoreEngine.isRoomExists) return

        observeUINotification()

        // Runs its own set of room notifications and shares the broadcast handler with this page.
        RoomSimpleNotificationHandler(this, binding,roomBroadcastHandler).start()

        observe(roomEngine.roomActivityStatusFlow()) {
            bannerAdapter.reshRoomActivityStatus(it)
        }

        // An invite only refreshes the mic buttons from the current user info.
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.INVITED_ON_MIC)) {
            refreshOnMicView()
        }

        observe(roomEngine.userLoginRoomFlow()) {
            logD(s.d(byteArrayOf(), "")) { "$it" }
            welcomeRunwayHandler.showWelcome(it.user)
        }

        observe(
            roomUserEngine.roomForbidFlow()
        ) {
            // Only forbids aimed at the current user matter. A forbid hides the mic buttons by
            // passing false; a lift only shows a toast.
            if (roomUserEngine.userInfo.id == it.targetUser.id) {
                if (it.isForbid) {
                    logD(s.d(byteArrayOf(), "")) { "$it" }
                    toast(getString(R.string.majlis_business_card_been_forbid_by,it.operateUser.nickname))
                    refreshOnMicView(false)
                } else {
                    logD(s.d(byteArrayOf(), "")) { "$it" }
                    toast(getString(R.string.majlis_business_card_been_cancel_forbid,it.operateUser.nickname))
                }
            }

        }

        // A system-level forbid always hides the mic buttons, whoever it targets.
        observe(MajlisCoreEngine.createSystemEngine(lifecycle).systemForbidFlow()) {
            logD(s.d(byteArrayOf(), "")) { "$it" }
            refreshOnMicView(false)
        }

        observe(giftEngine.sendGiftFlow()) {
            handleGiftNotification(SendGiftUIModel(it))
        }

        observe(giftEngine.luckyGiftBroadcastFlow()) {
            it.forEach { showLuckNotification(it) }
        }

        // Each lucky-gift popup waits one second inside the observer before it shows.
        observe(giftEngine.luckyGiftPopupFlow()) {
            delay(1000)
            LuckGiftDialog.show(this@RoomActivity, it)
        }

        observe(giftEngine.batchSendGiftFlow()) {
            handleGiftNotification(SendGiftUIModel(it))
        }

        observe(onlineEngine.topUsersChangeFlow()) {
            logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
            // The first non-empty list scrolls the strip to position 0 once; empty lists leave the
            // flag set.
            runOnUiThread {
                onlineUserAdapter.setData(it)
                if (it.isNotEmpty() && isFirstLoadOnlineUser) {
                    isFirstLoadOnlineUser = false
                    binding.clOnlineUser.rvOnlineUser.scrollToPosition(0)
                }
            }
        }

        // A single-seat change updates one view; a list change redraws every seat, including
        // hiding extra ones.
        observe(micEngine.micItemChangeFlow()) {
            logD(s.d(byteArrayOf(), "")) { "$it" }
            refreshMic(it)
        }

        observe(micEngine.micListChangeFlow()) {
            logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
            refreshAllMic()
        }

        observe(msgEngine.newDataFlow()) {
            handleReceiveNewMsg(it)
        }

        // Pairs from the engine are passed to the adapter unchanged, on the UI thread.
        observe(msgEngine.dataListItemChangeFlow()) {
            runOnUiThread {
                msgAdapter.updateItemAndNotify(it.first, it.second)
            }
        }

        observe(msgEngine.errorFlow(), observer = ShowCheckFailToast())

        observe(roomEngine.newUserRewardFlow()) {
            NewUserRewardsGetDialog.show(this@RoomActivity, it)
        }

        observe(micEmojiEngine.sendMicEmojiFlow()) {
            // An emoji for a seat number with no view is dropped.
            val micView = micViewArray[it.micNum] ?: return@observe
            runOnUiThread {
                micView.showEmoji(it)
            }
        }

        // Several fields can change in one event. The local image url is preferred over the remote
        // one.
        observe(roomEngine.roomInfoChangeFlow()) {
            if (it.changeType.contains(RoomInfoChangeType.NAME)) {
                binding.clTopFunction.tvRoomName.text = it.name
            }
            if (it.changeType.contains(RoomInfoChangeType.IMAGE)) {
                ImageUtil.setRoomAvatar(
                    binding.clTopFunction.ivRoomImage,
                    it.localImageUrl ?: it.imageUrl
                )
            }
            // When the seat count changes, the message list switches to stackFromEnd once it can
            // scroll in either direction. It is never switched back here.
            if (it.changeType.contains(RoomInfoChangeType.MIC_QUANTITY)) {
                val layoutManager = binding.rvMsg.layoutManager as LinearLayoutManager
                if (!layoutManager.stackFromEnd) {
                    if (binding.rvMsg.canScrollVertically(1) || binding.rvMsg.canScrollVertically(-1)) {
                        layoutManager.stackFromEnd = true
                    }
                }
            }

            logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
        }

        // 刷新房间信息
        observe(NotificationPublisher.subscribe<Boolean>(NotificationEvent.REFRESH_ROOM)) {
            refreshTopRoomInfo()
            refreshMicView()
            refreshOnMicView()
            if (it) {
                refreshSilenceView()
                showWelcomeMyself()
                initMsgRvData()
                lifecycleScope.launch {
                    refreshRoomBlock()
                }
            }
            with(roomEngine.roomInfo) {
                roomBackgroundHandler.showBg(
                    backgroundId, backgroundUrl, backgroundFrameUrl, backgroundExpiredInMillis
                )
            }
        }

        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_SHOWING)) {
            lifecycleScope.launch {
                dialogShowingBlock()
            }
        }

        // The tip shows only when the event asks for it. The buttons are always hidden, and the
        // service restarts in off-mic mode.
        observe(micEngine.kickedDownMicFlow()) {
            if (it.needShowTip) {
                toastRes(R.string.majlis_business_card_been_down_mic)
            }
            refreshOnMicView(false)
            RoomNotificationManager.restartServiceAfterDownMic(this)
        }

        observe(
            NotificationPublisher.subscribe<SendGiftParamModel>(NotificationEvent.SHOW_SEND_GIFT_DIALOG)
        ) {
            sendGiftDialogManager.showDialog(
                it.selectedUser, it.selectedGiftId, it.selectedQuantity, it.from
            )
        }

        // Only room theme props matter. Taking a theme off passes 0 as the background id, with the
        // event's urls and expiry.
        observe(roomEngine.wearPropFlow()) {
            if (it.propType == PropType.ROOM_THEME) {
                roomBackgroundHandler.showBg(
                    if (it.isWear) it.propId else 0,
                    it.staticUrl,
                    it.dynamicUrl,
                    it.expireInMillis
                )
            }
        }

        observe(NotificationPublisher.subscribe<Boolean>(NotificationEvent.CLEAR_ROOM_PAGE)) {
            // An early clear makes the later clear() in onDestroySafely return at once through
            // isCleared.
            if (it) clear()
        }

        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DELETE_MSG)) {
            // The 100 ms delay lets the list apply the deletion before the tag is recomputed.
            binding.root.postDelayed({
                dealWithBottomAndNewTag()
            }, 100L)
        }

        // Skipped for reopened pages.
        if (!isReopenActivity) roomNotificationHandler.start()

        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.SHOW_ROOM_ANNOUNCEMENT_EDIT_DIALOG)) {
            // A new editor opens only when none exists or the existing one is not showing.
            if(updateAnnouncementDialog == null || updateAnnouncementDialog?.isShowing == false){
                startUpdateRoomAnnouncement(roomEngine)
            }
        }

        // drop(1) skips the first emission, so only later auth state changes are handled. Only
        // RE_CONNECTED reloads both SVGA icons.
        observe(MajlisCore.roomAuthStateFlow().drop(1)) {
            if(it == AuthStateType.RE_CONNECTED){
                showMusicSvgaView()
                showGiftSvgaView()
            }
        }

        observe(roomEngine.childMusicEngine.playStateFlow()){
            showMusicSvgaView()
        }
    }

    /**
     * The room-existence check keeps the engines untouched after leaving. Only owners refresh
     * salary and the music icon here.
     */
    override fun onResume() {
        super.onResume()
        if (MajlisCoreEngine.isRoomExists() && roleEngine.isRoomOwner()) {
            requestSalary()
            showMusicSvgaView()
        }
    }

    private fun handleReceiveNewMsg(data: RoomMsgModel) = runOnUiThread {
        // isBottom is read before the new item is added, so the decision reflects where the user
        // was. Example: with 5 rows on screen and 6 items after adding, no tag shows while a popup
        // is open.
        val canScrollVertically = binding.rvMsg.canScrollVertically(1)
        // 是否在手动下滑或自动定位
        val isBottom = !canScrollVertically || isScrollingToBottomFlag
        msgAdapter.addData(data)
        val size = msgAdapter.itemCount
        val layoutManager = binding.rvMsg.layoutManager as LinearLayoutManager
        val childCount = layoutManager.childCount

        when {
            msgAdapter.hasPopupWindowShowing -> {
                showMsgNew(size != childCount + 1)
            }
            // The user's own messages and, for owners, announcements always scroll to the newest
            // message, even if the user scrolled up.
            isBottom || (data is RoomUserMsgModel && data.isMyMsg) || (data is AnnouncementMsgModel && roleEngine.isRoomOwner()) -> {
                scrollToNewestMsg()
            }
            else -> {
                showMsgNew(true)
            }
        }
    }

    private fun observeUINotification() {
        // An at-user notification opens the input dialog aimed at that user; a plain show-input
        // opens it without a target.
        observe(NotificationPublisher.subscribe<RoomUserTinyModel>(NotificationEvent.ROOM_AT_USER)) {
            showInputDialog(it)
        }
        observe(NotificationPublisher.subscribe<Unit>(NotificationEvent.ROOM_SHOW_INPUT)) {
            showInputDialog()
        }
    }


    /**
     * 刷新麦位
     */
    private fun refreshMicView() {
        refreshAllMic()
    }

    /**
     * 刷新麦上发言按钮和表情按钮的状态
     */
    fun refreshOnMicView(
        isOnMic: Boolean = roomUserEngine.userInfo.isOnMic
    ) {
        // The default argument is read from the user info at call time. Forbid, kick and
        // seat-change paths pass a value instead. The pass-task engine is told the on-mic state on
        // every call, on the UI thread.
        logD(logTag) { "refreshOnMicView" }
        binding.clBottomFunction.run {
            runOnUiThread {
                logD(logTag) { "refreshOnMicView isOnMic: $isOnMic" }
                // 是否麦上
                val isVisible = isOnMic
                ivMic.visibility = if (isVisible) View.VISIBLE else View.GONE
                ivEmoji.visibility = if (!isVisible) View.GONE else View.VISIBLE
                if (isVisible) {
                    // 是否开麦
                    val isOpen = micEngine.isMyVoiceOn()
                    if (isOpen) {
                        ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_on)
                    } else {
                        ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_off)
                    }
                }
                roomEngine.childPassTaskEngine.startInMicTask(isOnMic)
            }
        }

    }

    private fun handleGiftNotification(model: SendGiftUIModel) {
        val tag = s.d(byteArrayOf(), "")
        logD(tag) { "handleGiftNotification" }
        // Gifts that arrive while the page is closing are dropped, with the state logged.
        if (isDestroyed || isFinishing) {
            logD(tag) { s.d(byteArrayOf(), "") + isDestroyed + s.d(byteArrayOf(), "") + isFinishing }
            return
        }

        var resourceUrl = ""
        val resId = model.gift.resId
        // A gift whose resource has no url yet starts a config request whose result is ignored.
        // This call carries on with an empty url.
        if (resId.isNotEmpty()) {
            resourceUrl = MajlisCoreEngine.configEngine.getResourceUrl(resId)
            if (resourceUrl.isEmpty()) {
                request(
                    { RequestResourceConfigAction().invoke() },
                    IgnoreResourceConfigResult,
                    { _, _ -> }
                )
            }
        }
        // 同房
        if (model.room.roomId == roomEngine.roomInfo.roomId) {
            giftRunwayHandler.showGift(model) {
                showGiftAnim(model, resourceUrl)
            }
        } else if (model.gift.isGlobalGift) {
            // 非同房 判断是否跨区
            // 非同区域，不显示礼物动画但显示跑道
            if (model.room.region == roomEngine.roomInfo.region) {
                showGiftAnim(model, resourceUrl)
            }
        }
        logD(tag) { "handleGiftNotification model: $model" }
        logD(tag) { "handleGiftNotification giftRoomId: ${model.room.roomId}, currentRoomId: ${roomEngine.roomInfo.roomId}" }
        if (model.gift.isGlobalGift || model.notificationType == GiftNotificationType.ALL) {
            showGiftNotification(model)
        }
    }

    private fun showGiftAnim(
        model: SendGiftUIModel,
        url: String
    ) {
        // Custom gifts play one EVA animation per parameter list, each looping gift.count times. A
        // null list becomes empty.
        if (model.gift.isCustomGift) {
            model.customGiftParams?.forEach {
                try {
                    evaViewHandler.play(
                        videoUrl = url,
                        params = it ?: emptyList(),
                        loopCount = model.gift.count
                    )
                } catch (e: ConcurrentModificationException) {
                    logE(s.d(byteArrayOf(), ""), e)
                } catch (e: NullPointerException) {
                    logE(s.d(byteArrayOf(), ""), e)
                } catch (e: Exception) {
                    logE(s.d(byteArrayOf(), ""), e)
                }
            }
        } else {
            // 全麦，全房跑道时轮数=（礼物数量×目标个数）；其他跑道时轮数=礼物数量
            val playCount: Int
            // Example: 3 gifts to all on-mic users with 8 targets gives 24 plays; 3 gifts to one
            // user gives 3. Each play is guarded on its own, so one failing play does not stop the
            // rest.
            if (model.isAllInRoom || model.isAllOnMic) {
                playCount = model.gift.count * model.targetUserIds.size
            } else {
                playCount = model.gift.count
            }
            for (index in 0 until playCount) {
                try {
                    alphaVideoHandler.play(url)
                } catch (e: ConcurrentModificationException) {
                    logE(s.d(byteArrayOf(), ""), e)
                } catch (e: NullPointerException) {
                    logE(s.d(byteArrayOf(), ""), e)
                } catch (e: Exception) {
                    logE(s.d(byteArrayOf(), ""), e)
                }
            }
        }
    }

    private fun showGiftNotification(model: SendGiftUIModel) {
        // The current room id goes to the view holder with the gift model.
        roomBroadcastHandler.show(
            viewHolder = GiftNotificationViewHolder(
                activity = this,
                model = model,
                currentRoomId = roomEngine.roomInfo.roomId
            )
        )
    }

    private fun showLuckNotification(model: LuckGlobalGiftModel) {
        // Lucky gift broadcasts use the same broadcast queue as regular gift broadcasts.
        roomBroadcastHandler.show(
            viewHolder = LuckyGiftNotificationViewHolder(
                activity = this,
                model = model,
                currentRoomId = roomEngine.roomInfo.roomId
            )
        )
    }

    private fun showMic(micList: List<MicBean>) {
        // Example: 8 beans and 10 seat views leave seats 0-7 visible and hide and reset seats 8-9.
        // Each bean is then bound to the view with its micNum.
        val size = micList.size
        for (i in 0 until size) {
            micViewArray.get(i).visibility = View.VISIBLE
        }
        for (i in size until micViewArray.size()) {
            micViewArray.get(i).visibility = View.GONE

            micViewArray.get(i).reset()
        }
        micList.forEach {
            showMic(it)
        }
    }

    private fun showMic(bean: MicBean) {
        // Looks the seat up by micNum, not by list position.
        val getMic = micViewArray.get(bean.micNum)
        getMic.setData(bean)
    }

    /**
     * 刷新整个房间的麦位
     */
    private fun refreshAllMic() {
        logD(logTag) { "refreshAllMic" }
        val list = micEngine.micList
        logD(logTag) { "refreshAllMic micList: $list" }
        showMic(list)
    }

    /**
     * 更新单个麦位
     */
    private fun refreshMic(bean: MicBean) {
        logD(logTag) { "refreshMic bean: $bean" }
        showMic(bean)
    }

    override fun onDestroySafely() {
        super.onDestroySafely()

        // The background handler is destroyed only if it was ever created.
        if (roomBackgroundHandlerDelegate.isInitialized()) {
            roomBackgroundHandler.destroy()
        }

        stopWakeUp()

        clear()
    }

    override fun finish() {
        // Every finish slides down, restart included; restart then clears the transition itself.
        super.finish()
        overridePendingTransition(0, R.anim.majlis_activity_room_down)
    }

    private fun clear() {
        try {
            // Runs at most once. It does nothing if binding was never inflated, for example when
            // the page finished for lack of a room id.
            if (isCleared || !::binding.isInitialized) return

            InputDialogDataCacheUtils.releaseAll()

            welcomeRunwayHandler.destroy()
            giftRunwayHandler.destroy()
            roomBroadcastHandler.destroy()
            PlayQueueManager.reset()

            alphaVideoHandler.reset()
            evaViewHandler.reset()

            if (sendGiftDialogManagerDelegate.isInitialized()) {
                sendGiftDialogManager.destroy()
            }

            if (micEmojiDialogManagerDelegate.isInitialized()) {
                micEmojiDialogManager.destroy()
            }

            // The notification service stops only when the page is not restarting and no minimized
            // room window is showing.
            if (!isFinishByRestart) {
                if (!MajlisUIInternal.isMinimizeShowing()) {
                    RoomNotificationManager.stopService()
                }
            }

            // Only visible seats are destroyed; seats hidden by showMic were already reset there.
            micViewArray.forEach { _, value ->
                if (value.isVisible) {
                    value.destroy()
                }
            }

            binding.run {
                clTopFunction.ivRoomImage.setImageDrawable(null)
                clMic.root.gone()

                rvMsg.gone()
                groupMsgNew.gone()

                clOnlineUser.rvOnlineUser.gone()
                clOnlineUser.tvContribute.text = s.d(byteArrayOf(), "")
                clOnlineUser.tvOnlineCount.text = s.d(byteArrayOf(), "")

                tvMusic.text = ""
            }
            // Set only after every step succeeds, so a call that hit an exception can run again
            // later.
            isCleared = true
        } catch (e: Exception) {
            logE(logTag, e)
        }
    }


    private fun startUpdateRoomAnnouncement(engine: RoomEngine) {
        // Up to 200 characters, with line breaks kept and empty text allowed. Saving sends the
        // update, and dismissal resets the field so a later notification can open the editor
        // again.
        updateAnnouncementDialog = CenterEditDialog(
            maxLength = 200,
            titleRes = R.string.majlis_room_settings_announcement,
            originalText = engine.roomInfo.announcement,
            hintRes = R.string.majlis_room_settings_announcement_hint,
            isFilterBreakLine = false,
            allowEmpty = true,
            onSave = { notice ->
                sendUpdateNoticeRequest(engine, notice)
            }
        ).apply {
            setDismissListener {
                updateAnnouncementDialog = null
            }
        }

        updateAnnouncementDialog?.show(this)
    }

    private fun sendUpdateNoticeRequest(engine: RoomEngine, notice: String) {
        // A success shows a toast. 310013 and 411100 have their own messages, and every other code
        // uses commonOnFailAction.
        request({ engine.updateRoomNotice(notice) }, onSuccess = {
            toast(getString(R.string.majlis_common_operate_success))
        }, onFailure = { code, msg ->
            when (code) {

                // 公告内容不合规
                310013 -> {
                    toast(getString(R.string.majlis_room_announcement_upload_illegal))
                }

                // 弹窗展示服务端返回的提示
                411100 -> {
                    TipsDialog.Builder().setContent(msg)
                        .setOkBtn { }
                        .buildAndShow(this)
                }

                else -> commonOnFailAction.invoke(code, msg)
            }
        })
    }
}
