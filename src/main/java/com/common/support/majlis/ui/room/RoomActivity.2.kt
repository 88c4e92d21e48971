package com.common.support.majlis.ui.room

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.core.data.request.FruitPartyModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.room.guide.RoomGuideHandler
import com.common.support.majlis.ui.room.login.LoginRoomUtil
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.LooperUtils
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

class RoomActivity : BaseActivity() {
    private var isReopenActivity: Boolean = false

    companion object {
        @JvmField
        val INTENT_KEY_FINISH_SELF: String = s.d(byteArrayOf(), "")
    }

    private val micViewArray = SparseArray<MicView>()

    @JvmField
    var roomId: Long = 0

    private fun initLoadingView(needSendLoginRequest: Boolean) {
        binding.apply {
            clBottomFunction.ivSilence.rotationYRtlIf180Else0()
            ivBg.visible()
            ivMusicSvga.gone()
            ivGiftSvga.gone()
        }
    }

    private fun startLogin(intent: Intent, needSendLoginRequest: Boolean, currentRoomId: Long) {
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
                1001, 1003 -> {
                    onLoginSuccess(intent, true)
                }

                1002 -> finish()
                else -> {}
            }
        }
    }

    private fun onLoginSuccess(intent : Intent, needSendLoginRequest : Boolean) {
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
        LooperUtils.addIdleHandler {
            initIdleTaskHandler()
            false
        }
    }

    fun initRoomService() {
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
        if (isReopenActivity) return
        welcomeRunwayHandler.showWelcome(roomUserEngine.userInfo)
    }

    private fun requestActivities() {
        request({ roomEngine.requestActivities() }, { showActivities(it) })
    }

    private fun requestFruitParty() {
        request({ roomEngine.requestFruitParty() }, { it?.let { bindGameFruit(it, this) } })
    }

    fun bindGameFruit(data: FruitPartyModel, activity: Activity) {
        binding.apply {
            if (data.isShow()) groupGameFruit.visible() else groupGameFruit.gone()
            ivGameFruit.unifiedClick(
                onClick = { view ->
                    RoomGuideHandler.handleFruitPartyClick(activity, data)
                },
            )
        }
    }

    private fun showActivities(activities: List<ActivityModel>?) {
        val list = if (activities == null) listOf() else activities
        binding.apply {
            llActivities.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            indicator.visibility = if (list.size <= 1) View.GONE else View.VISIBLE
            indicator.rotationYRtlIf180Else0()
            bannerActivities.setDatas(list)
        }
    }

    private fun showGuide() {
        if (isReopenActivity) {
            if (null == intent || !intent.getBooleanExtra(s.d(byteArrayOf(), ""), false)) {
                initRoomService()
            }
            return
        }
        mainHandler.post {
            val (firstMicView, micIndex) = findFirstValidMicViewInfo()

            if (firstMicView == null) {
                if (null == intent || !intent.getBooleanExtra(s.d(byteArrayOf(), ""), false)) {
                    initRoomService()
                }
                return@post
            }

            val messageInputView = binding.clBottomFunction.viewInputBg
            val micBg = firstMicView.findViewById<View>(R.id.iv_mic_bg)
            // 创建指南处理器
            val guideHandler = RoomGuideHandler()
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
        for (i in 0 until micViewArray.size()) {
            val micView = micViewArray[i]
            if (micView.visibility != View.VISIBLE) break
            if (micView.isLocked() || micView.isTaken()) continue;
            return Pair(micView, i)
        }
        return Pair(null, 0)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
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

}
