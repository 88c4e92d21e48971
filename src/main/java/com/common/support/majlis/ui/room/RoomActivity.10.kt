package com.common.support.majlis.ui.room

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.notification.AnnouncementMsgModel
import com.common.support.majlis.core.data.notification.LuckGlobalGiftModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.GiftNotificationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.broadcast.GiftNotificationViewHolder
import com.common.support.majlis.ui.room.broadcast.LuckyGiftNotificationViewHolder
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import ijiami_majlis.s.s.s
import java.util.ConcurrentModificationException

class RoomActivity : BaseActivity() {

    /**
     * 是否正在滚动到底部
     */
    private var isScrollingToBottomFlag = false

    override fun onResume() {
        super.onResume()
        if (MajlisCoreEngine.isRoomExists() && roleEngine.isRoomOwner) {
            requestSalary()
            showMusicSvgaView()
        }
    }

    private fun handleReceiveNewMsg(data: RoomMsgModel) = runOnUiThread {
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
            isBottom || (data is RoomUserMsgModel && data.isMyMsg) || (data is AnnouncementMsgModel && roleEngine.isRoomOwner) -> {
                scrollToNewestMsg()
            }
            else -> {
                showMsgNew(true)
            }
        }
    }

    private fun observeUINotification() {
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
                    val isOpen = micEngine.isMyVoiceOn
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
        if (isDestroyed || isFinishing) {
            logD(tag) { s.d(byteArrayOf(), "") + isDestroyed + s.d(byteArrayOf(), "") + isFinishing }
            return
        }

        var resourceUrl = ""
        val resId = model.gift.resId
        if (resId.isNotEmpty()) {
            resourceUrl = MajlisCoreEngine.configEngine.getResourceUrl(resId)
            if (resourceUrl.isEmpty()) {
                request(
                    request = { MajlisCoreEngine.configEngine.requestResourceConfig() },
                    error = { },
                    success = { _, _ -> }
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
        if (model.gift.isCustomGift) {
            model.customGiftParams.forEach {
                try {
                    evaViewHandler.play(
                        webResUrl = url,
                        param = it,
                        giftCount = model.gift.count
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
        roomBroadcastHandler.show(
            holder = GiftNotificationViewHolder(
                context = this,
                event = model,
                currentRoomId = roomEngine.roomInfo.roomId
            )
        )
    }

    private fun showLuckNotification(model: LuckGlobalGiftModel) {
        roomBroadcastHandler.show(
            holder = LuckyGiftNotificationViewHolder(
                context = this,
                event = model,
                currentRoomId = roomEngine.roomInfo.roomId
            )
        )
    }

    private fun showMic(micList: List<MicBean>) {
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


    private val micViewArray = SparseArray<MicView>()

    internal lateinit var msgAdapter: MsgAdapter

}
