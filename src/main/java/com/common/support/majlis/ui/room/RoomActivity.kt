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

import ijiami_majlis.s.s.s

class RoomActivity : BaseActivity() {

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
    }

    lateinit var binding: MajlisActivityRoomBinding
    private var roomId = 0L //房间id
    private var isReopenActivity = false //是否是重新打开房间
    private var isFromGame = false
    private var isScrollingToBottomFlag = false
    private lateinit var msgAdapter: MsgAdapter
    private var isFinishByRestart =
        false //标识当前activity的销毁生命周期，是否由onRestart场景，被销毁，如被杀死，手机横竖屏切换等。详见finish
    private var isCleared: Boolean = false //标识当前生命周期，是否被清理
    private val micViewArray = SparseArray<MicView?>()
    private var updateAnnouncementDialog: CenterEditDialog? = null //房主修改房间公告的dialog
    private val onlineUserAdapter = OnlineUserAdapter(this)//全麦用户列表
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
    private val roomBackgroundHandler by lazy {
        RoomBackgroundHandler(
            this,
            binding,
            this.lifecycleScope,
            roomEngine.roomInfo.roomId
        )
    }
    private val alphaVideoHandler by lazy { AlphaVideoHandler(this, binding) }
    private val evaViewHandler by lazy { EvaViewHandler(this, binding) }
    private var isFirstLoadOnlineUser = true //是否是第一次加载全麦用户，控制列表是否滚动到底部
    private val bannerAdapter by lazy { RoomActivityAdapter(this) }
    private val micEmojiDialogManager by lazy(LazyThreadSafetyMode.NONE) {
        MicEmojiDialogManager(this)
    }
    private val sendGiftDialogManager by lazy(LazyThreadSafetyMode.NONE) {
        SendGiftDialogManager(
            this,
            TrackCommonScene.ROOM,
            roomEngine.childGiftEngine
        )
    }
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
        if (intent == null || roomId == 0L) {
            finish()
            return
        }
        isReopenActivity = intent?.getBooleanExtra(INTENT_KEY_REOPEN_ACTIVITY, false) ?: false
        isFromGame = intent?.getBooleanExtra(INTENT_KEY_FROM_GAME, false) ?: false
        val currentRoomId = intent.getLongExtra(INTENT_KEY_CURRENT_ROOM_ID, 0L)
        val needSendLoginRequest = currentRoomId != roomId//是否需要从服务器重新获取数据
        initLoadingView(needSendLoginRequest)
        LoginRoomNetworkHandler(this).checkNetwork {
            startLogin(intent, needSendLoginRequest, currentRoomId)
        }
        //activity返回手势侦听
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //拦截返回手势，不做处理
            }
        })
        //确保房间在聊天界面手机一直亮屏
        keepWakeUp()
    }
}
