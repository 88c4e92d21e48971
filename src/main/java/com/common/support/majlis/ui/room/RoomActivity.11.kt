package com.common.support.majlis.ui.room

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.forEach
import androidx.core.view.isVisible
import com.common.support.alphavideoplayer.PlayQueueManager
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.gift.SendGiftDialogManager
import com.common.support.majlis.ui.room.background.RoomBackgroundHandler
import com.common.support.majlis.ui.room.dialog.InputDialogDataCacheUtils
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.micemoji.MicEmojiDialogManager
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.room.setting.CenterEditDialog
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.logE
import com.common.support.utils.ToastUtils
import com.common.support.utils.toast
import com.common.support.utils.widget.gone
import ijiami_majlis.s.s.s

class RoomActivity : BaseActivity() {

    lateinit var binding: MajlisActivityRoomBinding

    private val micViewArray = SparseArray<MicView>()

    private val roomBackgroundHandlerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        RoomBackgroundHandler(binding = binding, roomEngine = roomEngine)
    }

    private val micEmojiDialogManagerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        MicEmojiDialogManager(this)
    }

    private val sendGiftDialogManagerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        SendGiftDialogManager(this)
    }

    /**
     * 是否已经执行过清理
     */
    private var isCleared = false

    private var isFinishByRestart = false

    override fun onDestroySafely() {
        super.onDestroySafely()

        if (roomBackgroundHandlerDelegate.isInitialized()) {
            roomBackgroundHandler.destroy()
        }

        stopWakeUp()

        clear()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.majlis_activity_room_down)
    }

    private fun clear() {
        try {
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

            if (!isFinishByRestart) {
                if (!MajlisUIInternal.isMinimizeShowing()) {
                    RoomNotificationManager.stopService()
                }
            }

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
            isCleared = true
        } catch (e: Exception) {
            logE(getLogTag(), e)
        }
    }

    private var updateAnnouncementDialog: CenterEditDialog? = null

    private fun startUpdateRoomAnnouncement(engine: RoomEngine) {
        updateAnnouncementDialog = CenterEditDialog(
            maxContent = 200,
            titleTextId = R.string.majlis_room_settings_announcement,
            content = engine.roomInfo.announcement,
            hintTextId = R.string.majlis_room_settings_announcement_hint,
            singleLine = false,
            allowEmpty = true,
            positiveAction = { notice ->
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
        request({ engine.updateRoomNotice(notice) }, onSuccess = {
            toast(getString(R.string.majlis_common_operate_success))
        }, onFail = { code, msg ->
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


    companion object {

        fun startNormal(activity: Activity, extras: Intent.() -> Unit) {
            if (activity.isFinishing || activity.isDestroyed) return
            activity.startActivity(Intent(activity, RoomActivity::class.java).apply(extras))
            activity.overridePendingTransition(R.anim.majlis_activity_room_up, 0)
        }

        /**
         * @param activity 当前activity
         * @param extras 相关setup
         */
        fun startAndClearTop(activity: Activity, extras: Intent.() -> Unit) {
            if (activity.isFinishing || activity.isDestroyed) return
            val intent = Intent(activity, RoomActivity::class.java).apply(extras).apply {
                putExtra(s.d(byteArrayOf(), ""), true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.majlis_activity_room_up, 0)
        }

        fun handleFailResp(activity: AppCompatActivity, code: Int, msg: String) {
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
}
