package com.common.support.majlis.ui.room

import android.util.SparseArray
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.PropType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.dialog.LuckGiftDialog
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.room.setting.CenterEditDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.toast
import com.common.support.utils.toastRes
import ijiami_majlis.s.s.s
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class RoomActivity : BaseActivity() {

    private var isReopenActivity = false

    private lateinit var msgAdapter: MsgAdapter

    private var updateAnnouncementDialog : CenterEditDialog?= null

    private val micViewArray = SparseArray<MicView>()

    private val onlineUserAdapter = OnlineUserAdapter(this)

    private var isFirstLoadOnlineUser = false

    // Subscribes to the room, gift, mic, message and notification flows and updates the page.
    private fun initObserver() {
        if (!MajlisCoreEngine.isRoomExists) return

        observeUINotification()

        RoomSimpleNotificationHandler(this, binding,roomBroadcastHandler).start()

        observe(roomEngine.roomActivityStatusFlow()) {
            bannerAdapter.reshRoomActivityStatus(it)
        }

        observe(NotificationPublisher.subscribe(NotificationEvent.INVITED_ON_MIC)) {
            refreshOnMicView()
        }

        observe(roomEngine.userLoginRoomFlow()) {
            logD(s.d(byteArrayOf(), "")) { "$it" }
            welcomeRunwayHandler.showWelcome(it.user)
        }

        observe(
            roomUserEngine.roomForbidFlow()
        ) {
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

        observe(giftEngine.luckyGiftPopupFlowFlow()) {
            delay(1000)
            LuckGiftDialog.show(this@RoomActivity, it)
        }

        observe(giftEngine.batchSendGiftFlow()) {
            handleGiftNotification(SendGiftUIModel(it))
        }

        observe(onlineEngine.topUsersChangeFlow()) {
            logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
            runOnUiThread {
                onlineUserAdapter.setData(it)
                if (it.isNotEmpty() && isFirstLoadOnlineUser) {
                    isFirstLoadOnlineUser = false
                    binding.clOnlineUser.rvOnlineUser.scrollToPosition(0)
                }
            }
        }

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

        observe(msgEngine.dataListItemChangeFlow()) {
            runOnUiThread {
                msgAdapter.updateItemAndNotify(it.first, it.second)
            }
        }

        observe(msgEngine.errorFlow()) {
            it.message?.let { message -> toast(message) }
        }

        observe(micEmojiEngine.sendMicEmojiFlow()) {
            val micView = micViewArray[it.micNum] ?: return@observe
            runOnUiThread {
                micView.showEmoji(it)
            }
        }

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
        observe(NotificationPublisher.subscribe(NotificationEvent.REFRESH_ROOM)) {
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

        observe(NotificationPublisher.subscribe(NotificationEvent.DIALOG_SHOWING)) {
            lifecycleScope.launch {
                dialogShowingBlock()
            }
        }

        observe(micEngine.kickedDownMicFlow()) {
            if (it.needShowTip) {
                toastRes(R.string.majlis_business_card_been_down_mic)
            }
            refreshOnMicView(false)
            RoomNotificationManager.restartServiceAfterDownMic(this)
        }

        observe(
            NotificationPublisher.subscribe(NotificationEvent.SHOW_SEND_GIFT_DIALOG)
        ) {
            sendGiftDialogManager.showDialog(
                it.selectedUser, it.selectedGiftId, it.selectedQuantity, it.from
            )
        }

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

        observe(NotificationPublisher.subscribe(NotificationEvent.CLEAR_ROOM_PAGE)) {
            if (it) clear()
        }

        observe(NotificationPublisher.subscribe(NotificationEvent.DELETE_MSG)) {
            binding.root.postDelayed({
                dealWithBottomAndNewTag()
            }, 100L)
        }

        if (!isReopenActivity) roomNotificationHandler.start()

        observe(NotificationPublisher.subscribe(NotificationEvent.SHOW_ROOM_ANNOUNCEMENT_EDIT_DIALOG)) {
            if(updateAnnouncementDialog == null || updateAnnouncementDialog?.isShowing == false){
                startUpdateRoomAnnouncement(roomEngine)
            }
        }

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


}
