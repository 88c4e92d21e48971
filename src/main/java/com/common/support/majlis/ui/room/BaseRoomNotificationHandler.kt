/*
 * Drives the dialogs and re-login flow that a room screen shows in response to room notifications.
 * Subclasses supply the host activity and their own handling for kick-out, room deletion and
 * audio-mode change, while this class handles mic and member invitations and reconnection.
 * Reconnection shows a loading dialog, whose callback may replace it with an exit/retry dialog,
 * and `relogin` then closes both on success or on the listed failure codes. The four dialog
 * references are kept in fields so a second dialog of the same kind is not stacked, and `destroy`
 * dismisses and clears all of them. The re-login throttle timestamp lives in the companion object,
 * so it is shared by every handler instance.
 */
package com.common.support.majlis.ui.room

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.InvitedOnMicModel
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.data.request.LoginRoomResultModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.mic.MicEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.loading.LoadingDialog
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.utils.ToastUtils
import com.common.support.utils.runOnUiThread
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import ijiami_majlis.s.s.s
import java.util.concurrent.atomic.AtomicLong

/**
 * Base for room notification handling; helpers here read the abstract `activity` on every call and
 * return early when it is null.
 */
abstract class BaseRoomNotificationHandler {


    /**
     * 获取Activity
     */
    protected abstract val activity: FragmentActivity?

    /**
     * 被踢出房间
     */
    protected abstract fun handleKickedOutRoom(
        data: KickOutRoomModel,
        isByFrozenBalance: Boolean
    )

    /**
     * 房间被删除
     */
    protected abstract fun handleRoomDeleted(roomId: Long)

    /**
     * 房间语音模式切换
     */
    protected abstract fun handleRoomAudioChange()


    /**
     * 邀请上麦
     */
    protected fun handleInvitedOnMic(
        micEngine: MicEngine,
        data: InvitedOnMicModel
    ) {
        // Ignores a new invitation while the previous invitation dialog is still on screen.
        if (invitedOnMicDialog != null && invitedOnMicDialog!!.isShowing) return
        val activity = activity ?: return
        // The inviter's nickname is inserted into the string resource, and the result is passed
        // through `formatBidiText` before display.
        val content = activity.getString(
            R.string.majlis_business_card_invited_mic_tip,
            data.user.nickname
        ).formatBidiText()
        invitedOnMicDialog = TipsDialog.Builder()
            .setContent(content)
            .setAcceptDeclineBtn({ // 同意
                // 请求权限
                PermissionRequestUtil.requestAudioPermission(activity) {
                    // Runs only after the audio permission callback, so the mic request is never
                    // sent before permission is handled.
                    activity.request({
                        micEngine.onMicByInvite(data.user.id)
                    }, { micType ->
                        micType ?: return@request
                        // A null mic type from the success callback is dropped above; only a
                        // non-null type is broadcast to listeners.
                        NotificationPublisher.publishNotification(
                            NotificationEvent.INVITED_ON_MIC,
                            micType
                        )
                        // Restarts the room notification service once the microphone permission
                        // has been obtained through the flow above.
                        RoomNotificationManager.restartServiceAfterGetMicrophonePermission(
                            activity
                        )
                    }, { resultCode, resultMessage ->
                        when (resultCode) {
                            // Result code 100007 shows the `majlis_business_card_been_forbid`
                            // toast instead of the common failure handling.
                            100007 -> {
                                ToastUtils.safeShowToast(string(R.string.majlis_business_card_been_forbid))
                            }
                            // Result code 301148 is deliberately swallowed: no toast and no common
                            // failure action.
                            301148 -> {
                                // 不处理
                            }
                            else -> {
                                // Any other code falls back to the shared `commonOnFailAction`
                                // handling.
                                commonOnFailAction.invoke(
                                    resultCode,
                                    resultMessage
                                )
                            }
                        }
                    })
                }
            })
            .buildAndShow(activity)
    }
    /**
     * Holds the last mic invitation dialog so the guard at the top of `handleInvitedOnMic` can
     * detect one still showing.
     */
    private var invitedOnMicDialog: TipsDialog? = null

    /**
     * 邀请成员
     */
    protected fun handleInvitedToMember(
        roleEngine: RoleEngine,
        invitor: RoomUserTinyModel
    ) {
        // Same duplicate guard as the mic invitation, but tracked through its own field, so a
        // member invitation and a mic invitation can be shown at the same time.
        if (invitedToMemberDialog != null && invitedToMemberDialog!!.isShowing) return
        val activity = activity ?: return
        invitedToMemberDialog = TipsDialog.Builder()
            .setContentRes(R.string.majlis_business_card_invited_member_tip)
            .setAcceptDeclineBtn({ // 同意
                // On accept, joins as a member through the inviter's id and shows the welcome
                // toast only when the request succeeds.
                activity.request({
                    roleEngine.joinMemberByInvite(invitor.id)
                }, {
                    toastRes(R.string.majlis_room_welcome_member)
                })
            })
            .buildAndShow(activity)
    }

    /**
     * Holds the member invitation dialog for the duplicate guard and for `destroy`.
     */
    private var invitedToMemberDialog: TipsDialog? = null


    /**
     * 处理重连所有状态逻辑
     */
    fun handleReconnection(roomEngine: RoomEngine) {
        // Captures the activity once for the top-of-stack check; it is read again inside the
        // UI-thread block because it may have gone by then.
        val activity = activity ?: return
        // 如果顶部activity不是自己需要忽略此次重连处理
        val topBaseRoomActivity = MajlisUIInternal.stackTopBaseActivity
        // Only the handler whose activity is currently on top of the room activity stack runs
        // reconnection, so stacked room screens do not each open their own dialogs.
        if (topBaseRoomActivity != null && topBaseRoomActivity != activity) {
            return
        }
        if (topBaseRoomActivity != null &&
            topBaseRoomActivity.isDestroyed && topBaseRoomActivity.isFinishing
        ) return

        // Dialog checks and creation happen on the UI thread; an already showing loading or
        // network error dialog means a reconnection flow is in progress, so a second one is not
        // started.
        runOnUiThread {
            if (loadingDialog?.isShowing == true) return@runOnUiThread
            if (networkErrorDialog?.isShowing == true) {
                return@runOnUiThread
            }
            val activity = this.activity ?: return@runOnUiThread
            handleReconnectionDirectly(activity, roomEngine)
        }
    }


    /**
     * Shared with `relogin`, which dismisses and nulls these dialogs when the re-login succeeds or
     * fails terminally.
     */
    internal var loadingDialog: LoadingDialog? = null
    internal var networkErrorDialog: TipsDialog? = null

    /**
     * Starts the visible reconnection flow without the top-activity and already-showing checks
     * that `handleReconnection` performs.
     */
    internal fun handleReconnectionDirectly(activity: FragmentActivity, roomEngine: RoomEngine) {
        // The lambda given to `LoadingDialog` builds and shows the network error dialog; it does
        // nothing unless `MajlisUIInternal.isOnceInit()` is true.
        loadingDialog = LoadingDialog {
            if (!MajlisUIInternal.isOnceInit()) return@LoadingDialog
            // Listeners are told the network error dialog is about to appear before it is built.
            NotificationPublisher.publishNotification(
                NotificationEvent.SHOW_NETWORK_ERROR_DIALOG,
                Unit
            )
            networkErrorDialog = TipsDialog.Builder()
                .setTitleRes(R.string.majlis_reconnect_dialog_title)
                .setContentRes(R.string.majlis_reconnect_tip)
                .setCloseBtn(false)
                .setLeftBtn(activity.getString(R.string.majlis_reconnect_exit)) {
                    // Exit disconnects first and then asks every room activity to finish.
                    disconnect()
                    NotificationPublisher.publishNotification(
                        NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                        Unit
                    )
                }
                .setRightBtn(activity.getString(R.string.majlis_reconnect_retry)) {
                    // Retry is ignored if the core engine no longer has a room.
                    if (!MajlisCoreEngine.isRoomExists()) {
                        return@setRightBtn
                    }
                    // Fires the re-login request and immediately shows a fresh loading dialog for
                    // it; the request result later dismisses whatever dialogs the fields then
                    // hold.
                    relogin(roomEngine)
                    handleReconnectionDirectly(activity, roomEngine)
                }
                .build()
            networkErrorDialog?.show(activity)
        }
        // The loading dialog is shown with its background visible.
        loadingDialog?.setLoadingBgVisible(true)
        loadingDialog?.show(activity)
    }

    /**
     * Re-logs into the current room over the long link and refreshes or tears down the room UI
     * depending on the result.
     */
    protected fun relogin(roomEngine: RoomEngine) {
        // Captured before the request so the success callback can detect an audio-mode change made
        // on the server side.
        val originalAudioSupport = roomEngine.roomInfo.audioSupport
        val authState = MajlisCoreNetService.roomNetService?.getLongLinkAuthState()
        logD(logTag) {
            s.d(byteArrayOf(), "") + originalAudioSupport + s.d(byteArrayOf(), "") + authState
        }
        // Proceeds only when the long link reports CONNECTED or RE_CONNECTED; a null state, as
        // when `roomNetService` is absent, also returns here.
        if (authState != AuthStateType.CONNECTED && authState != AuthStateType.RE_CONNECTED) {
            logD(logTag) {
                s.d(byteArrayOf(), "")
            }
            return
        }

        val now = System.currentTimeMillis()
        // Throttles re-login to one attempt per 10 000 ms across all handlers: with the last
        // attempt at 1 000, a call at 8 000 (gap 7 000) returns, while a call at 12 000 (gap 11
        // 000) proceeds.
        if (now - lastReLoginTime.get() < 10 * 1000) {
            logD(logTag) {
                s.d(byteArrayOf(), "")
            }
            return//重连请求间隔太短
        }
        lastReLoginTime.set(System.currentTimeMillis())
        // The request runs in `MajlisUIInternal.inSdkPageGlobalScope`, not in the activity's
        // scope, so its callbacks may arrive after the calling screen is gone.
        Request<LoginRoomResultModel>(MajlisUIInternal.inSdkPageGlobalScope)
            .onSuccess {
                logD(logTag) {
                    s.d(byteArrayOf(), "") + it
                }
                // Reads the value from the global room engine after login; null or unchanged (for
                // example true then true) refreshes the room, while true then false triggers
                // `handleRoomAudioChange` instead.
                val new = MajlisCoreEngine.roomEngine?.roomInfo?.audioSupport
                if (new != null && new != originalAudioSupport) {
                    //语音模式改变
                    handleRoomAudioChange()
                } else {
                    MajlisCoreEngine.roomEngine?.childMicEngine?.updateMyUserInfo()
                    NotificationPublisher.publishNotification(
                        NotificationEvent.REFRESH_ROOM,
                        it
                    )
                }
                // Success closes both reconnection dialogs and resets the throttle so the next
                // disconnection can re-login at once.
                loadingDialog?.dismissAllowingStateLossSafely()
                loadingDialog = null
                networkErrorDialog?.dismissAllowingStateLossSafely()
                networkErrorDialog = null
                lastReLoginTime.set(0)
            }
            .onFailure { resultCode: Int, resultMsg: String ->
                logD(logTag) {
                    s.d(byteArrayOf(), "") + resultCode + s.d(byteArrayOf(), "") + resultMsg
                }
                // Failure codes pick the outcome: three codes end the room, two codes go to the
                // frozen-balance path, and anything else restarts the reconnection flow.
                when (resultCode) {
                    // Codes 301133, 301140 and 301141 disconnect, finish all room activities and
                    // close the reconnection dialogs.
                    301133,
                    301140,
                    301141 -> {
                        disconnect()
                        NotificationPublisher.publishNotification(
                            NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                            Unit
                        )
                        loadingDialog?.dismissAllowingStateLossSafely()
                        loadingDialog = null
                        networkErrorDialog?.dismissAllowingStateLossSafely()
                        networkErrorDialog = null
                    }
                    // Codes 301207 and 301208 disconnect, clear the room page and report an exit
                    // even if no live top activity exists to show the frozen-balance tip.
                    301207,
                    301208 -> {
                        disconnect()
                        val topActivity = MajlisUIInternal.stackTopBaseActivity
                        if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed) {
                            // The tip waits until the top activity is resumed, and the
                            // reconnection dialogs are dismissed only when this block runs.
                            topActivity.lifecycleScope.launchWhenResumed {
                                FrozenBalanceDialogUtil.showTipDialog(topActivity) {
                                    NotificationPublisher.publishNotification(
                                        NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                                        Unit
                                    )
                                }
                                loadingDialog?.dismissAllowingStateLossSafely()
                                loadingDialog = null
                                networkErrorDialog?.dismissAllowingStateLossSafely()
                                networkErrorDialog = null
                            }
                        }
                        NotificationPublisher.publishNotification(
                            NotificationEvent.CLEAR_ROOM_PAGE,
                            true
                        )
                        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
                    }
                    else -> {
                        // Code 101003 while the room auth state is already connected stops here;
                        // this return also skips the throttle reset below, so the 10-second window
                        // stays in force.
                        if (resultCode == 101003 &&
                            (MajlisCore.roomAuthState == AuthStateType.CONNECTED ||
                                    MajlisCore.roomAuthState == AuthStateType.RE_CONNECTED)
                        ) {
                            //房间已连接时不再执行后续处理
                            return@onFailure
                        }
                        // Any other failure goes back through `handleReconnection`, which skips
                        // the restart if a loading or network error dialog is still showing.
                        handleReconnection(roomEngine)
                    }
                }
                // Resets the throttle after every handled failure so that a retry is not blocked.
                lastReLoginTime.set(0)
            }
            .send {
                // Re-login uses the room id of the passed engine and the configured user id.
                MajlisCoreEngine.manageRoomEngine.relogin(
                    roomEngine.roomInfo.roomId,
                    MajlisConfig.userId,
                    ""
                )
            }
    }

    /**
     * Reports the exit to the UI layer before logging out of the room engine.
     */
    protected fun handleExitRoom() {
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
        MajlisCoreEngine.manageRoomEngine.logout()
    }

    /**
     * Dismisses, with state loss allowed, and clears all four dialogs; the owner should call this
     * when it is torn down so that no dialog outlives its activity.
     */
    fun destroy() {
        loadingDialog?.dismissAllowingStateLossSafely()
        loadingDialog = null
        networkErrorDialog?.dismissAllowingStateLossSafely()
        networkErrorDialog = null
        invitedOnMicDialog?.dismissAllowingStateLossSafely()
        invitedOnMicDialog = null
        invitedToMemberDialog?.dismissAllowingStateLossSafely()
        invitedToMemberDialog = null
    }

    companion object {
        /**
         * Epoch milliseconds of the last re-login attempt, where 0 means no attempt is pending; it
         * is shared by every handler instance.
         */
        private val lastReLoginTime = AtomicLong(0)

        /**
         * Returns whatever `MajlisUIInternal.disconnectIfNeed()` reports.
         */
        fun disconnect(): Boolean {
            return MajlisUIInternal.disconnectIfNeed()
        }

        fun showKickOutDialog(
            activity: FragmentActivity,
            data: KickOutRoomModel
        ) {
            // Each of these dialogs waits until the activity is at least resumed, so none is shown
            // while the screen is in the background.
            activity.lifecycleScope.launchWhenResumed {
                TipsDialog.Builder()
                    .setContent(activity.getString(R.string.majlis_business_card_kicked_out))
                    .setOkBtn()
                    .setDismissListener {
                        // Dismissing the kick-out notice always disconnects and finishes every
                        // room activity.
                        disconnect()
                        NotificationPublisher.publishNotification(
                            NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                            Unit
                        )
                    }
                    .buildAndShow(activity)
            }
        }

        fun showFrozenBalanceDialog(
            activity: FragmentActivity,
            data: KickOutRoomModel
        ) {
            activity.lifecycleScope.launchWhenResumed {
                // The frozen-balance tip's callback disconnects and finishes every room activity.
                FrozenBalanceDialogUtil.showTipDialog(activity) {
                    disconnect()
                    NotificationPublisher.publishNotification(
                        NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                        Unit
                    )
                }
            }
        }


        fun showRoomDeletedDialog(
            activity: FragmentActivity,
            isMinimize: Boolean
        ) {
            // When `isMinimize` is true, dismissing only disconnects and leaves room activities
            // open; otherwise they are all finished too.
            activity.lifecycleScope.launchWhenResumed {
                TipsDialog.Builder()
                    .setContent(activity.getString(R.string.majlis_room_deleted))
                    .setOkBtn()
                    .setDismissListener {
                        disconnect()
                        if (!isMinimize) {
                            NotificationPublisher.publishNotification(
                                NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                                Unit
                            )
                        }
                    }
                    .buildAndShow(activity)
            }
        }

        fun showRoomAudioChangeDialog(
            activity: FragmentActivity,
            isMinimize: Boolean
        ) {
            // Uses the same dismissal rule as the room-deleted dialog but shows the
            // `majlis_server_error_leave_room` text.
            activity.lifecycleScope.launchWhenResumed {
                TipsDialog.Builder()
                    .setContent(activity.getString(R.string.majlis_server_error_leave_room))
                    .setOkBtn()
                    .setDismissListener {
                        disconnect()
                        if (!isMinimize) {
                            NotificationPublisher.publishNotification(
                                NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                                Unit
                            )
                        }
                    }
                    .buildAndShow(activity)
            }
        }
    }

    /**
     * Tag for the `logD` calls, taken from the runtime subclass name.
     */
    protected val logTag: String = javaClass.simpleName ?: ""

}
