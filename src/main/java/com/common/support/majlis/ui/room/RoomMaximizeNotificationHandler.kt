/*
 * Watches room, wallet, role, mic, connection, auth and notification flows while a room activity
 * is open, and turns each event into a dialog, a reconnect, a relogin or leaving the room. start
 * subscribes through the activity's observe helper. Most handlers act only when this activity is
 * on top of MajlisUIInternal's activity stack, so a room page covered by another page stays
 * silent. The exit handlers share one sequence: show a dialog, publish CLEAR_ROOM_PAGE, report an
 * EXIT operation and, for kicks and deletions, emit the room id on HallGlobalUtils.removeRoomFlow.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.hall.utils.HallGlobalUtils
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.utils.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class RoomMaximizeNotificationHandler(override val activity: BaseActivity) : BaseRoomNotificationHandler() {
    /**
     * Keeps start from subscribing twice; a second call returns before adding another collector to
     * any flow.
     */
    private var hasStarted = false

    fun start() {
        if (hasStarted) return
        hasStarted = true

        // With no room engine, hasStarted is still set, so this handler subscribes to nothing now
        // and later calls to start do nothing.
        MajlisCoreEngine.roomEngine?.let { roomEngine ->
            val childRoleEngine = roomEngine.childRoleEngine
            val childMicEngine = roomEngine.childMicEngine

            activity.observe(roomEngine.kickOutRoomFlow()) { data ->
                if (MajlisUIInternal.stackTopBaseActivity != activity) return@observe
                handleKickedOutRoom(data, false)
            }

            // Frozen balance reuses the kick-out handler with isByFrozenBalance true, which picks
            // the frozen-balance dialog and skips removing the room from the hall list.
            activity.observe(MajlisCoreEngine.userEngine.childWalletEngine.frozenBalanceFlow()) { data ->
                if (MajlisUIInternal.stackTopBaseActivity != activity) return@observe
                handleKickedOutRoom(data, true)
            }

            activity.observe(childRoleEngine.invitedToMemberFlow()) { data ->
                if (MajlisUIInternal.stackTopBaseActivity != activity) return@observe
                handleInvitedToMember(childRoleEngine, data.user)
            }

            // Disconnecting and finishing happen even when another activity is on top; only the
            // toast and the EXIT report need this activity to be on top.
            activity.observe(roomEngine.exitRoomFlow()) { msg ->
                disconnect()
                if (MajlisUIInternal.stackTopBaseActivity == activity) {
                    ToastUtils.safeShowToast(msg)
                    MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
                }
                activity.finish()
            }

            activity.observe(childMicEngine.invitedOnMicFlow()) { data ->
                if (MajlisUIInternal.stackTopBaseActivity != activity) return@observe
                handleInvitedOnMic(childMicEngine, data)
            }


            // drop(1) skips the first value the flow delivers to this collector, so that value
            // does not start a reconnect; only DISCONNECTED values after it do.
            activity.observe(MajlisCore.roomConnectionStateFlow().drop(1)) {
                when (it) {
                    ConnectionStateType.DISCONNECTED -> {
                        if (MajlisUIInternal.stackTopBaseActivity != activity) return@observe
                        handleReconnection(roomEngine)
                    }
                    else -> {}
                }
            }

            activity.observe(MajlisCore.roomAuthStateFlow().drop(1)) {
                when (it) {
                    AuthStateType.RE_CONNECTED -> {
                        if (MajlisUIInternal.stackTopBaseActivity != activity) return@observe
                        relogin(roomEngine)
                    }
                    else -> {}
                }
            }

            // Deletion events for other rooms are ignored; only an id equal to the current
            // roomInfo.roomId goes on.
            activity.observe(roomEngine.roomDeletedFlow()) { data ->
                if (data == roomEngine.roomInfo.roomId) {
                    if (MajlisUIInternal.stackTopBaseActivity != activity) return@observe
                    handleRoomDeleted(data)
                }
            }

            activity.observe(
                NotificationPublisher.subscribe<Any>(NotificationEvent.FINISH_ALL_ROOM_ACTIVITY)
            ) {
                // No top-of-stack check here, so every room activity with this handler
                // disconnects, finishes and runs handleExitRoom, in that order.
                disconnect()
                activity.finish()
                handleExitRoom()
            }

            activity.observe(
                roomEngine.roomInfoChangeFlow()
            ) { data ->
                if (data.changeType.contains(RoomInfoChangeType.AUDIO)) {
                    if (MajlisUIInternal.stackTopBaseActivity != activity) return@observe
                    handleRoomAudioChange()
                }
            }
        }
    }

    override fun handleKickedOutRoom(data: KickOutRoomModel, isByFrozenBalance: Boolean) {
        // Events that target another user are ignored, so kicks of other members do not close this
        // page.
        if (data.targetUser.id != MajlisConfig.userId) return

        if (isByFrozenBalance) {
            showFrozenBalanceDialog(activity, data)
        } else {
            showKickOutDialog(activity, data)
        }

        NotificationPublisher.publishNotification(NotificationEvent.CLEAR_ROOM_PAGE, true)
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
        if (!isByFrozenBalance) {
            // emit suspends, so it runs in a MainScope coroutine; each call creates its own
            // MainScope.
            MainScope().launch {
                HallGlobalUtils.removeRoomFlow.emit(data.roomId)
            }
        }
    }

    override fun handleRoomDeleted(roomId: Long) {
        showRoomDeletedDialog(activity, false)
        NotificationPublisher.publishNotification(NotificationEvent.CLEAR_ROOM_PAGE, true)
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
        MainScope().launch {
            HallGlobalUtils.removeRoomFlow.emit(roomId)
        }
    }

    override fun handleRoomAudioChange() {
        // Logs out of the manage-room engine before the dialog is shown and the EXIT operation is
        // reported.
        MajlisCoreEngine.manageRoomEngine.logout()
        showRoomAudioChangeDialog(activity = activity, false)
        NotificationPublisher.publishNotification(NotificationEvent.CLEAR_ROOM_PAGE, true)
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
    }


}
