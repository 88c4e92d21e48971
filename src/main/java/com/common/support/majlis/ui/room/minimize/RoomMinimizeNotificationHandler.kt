/*
 * Keeps a minimized room reacting to events while its full room page is not shown. start
 * subscribes, in the caller's coroutine scope, to room, wallet, role, mic, connection, auth and
 * app-wide notification flows, and passes each event to handlers from the base handler. The
 * overrides here disconnect, close or destroy the minimize window, and show a dialog on the
 * topmost activity. Kick and deletion events also send the room id to the hall's removeRoomFlow.
 */
package com.common.support.majlis.ui.room.minimize

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.BaseRoomNotificationHandler
import com.common.support.majlis.ui.hall.utils.HallGlobalUtils
import com.common.support.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

class RoomMinimizeNotificationHandler(private val coroutineScope: CoroutineScope) : BaseRoomNotificationHandler() {
    /**
     * Each subscription is a job in the injected scope and lives until that scope is cancelled;
     * collectLatest cancels an unfinished observer when a newer value arrives.
     */
    private fun <T> observe(flow: Flow<T>, observer: suspend (value: T) -> Unit): Job {
        return coroutineScope.launch {
            flow.collectLatest(observer)
        }
    }

    fun start() {
        // With no room there are no engines to subscribe to, so no observers are started.
        if (!MajlisCoreEngine.isRoomExists)
            return

        val roomEngine = MajlisCoreEngine.requireRoomEngine()

        val roleEngine = roomEngine.childRoleEngine
        val micEngine = roomEngine.childMicEngine

        // 踢出房间
        observe(roomEngine.kickOutRoomFlow()) {
            handleKickedOutRoom(it, false)
        }
        // 监听冻结余额
        observe(MajlisCoreEngine.getUserEngine().childWalletEngine.frozenBalanceFlow()) {
            handleKickedOutRoom(it, true)
        }
        // 监听邀请成为成员
        observe(roleEngine.invitedToMemberFlow()) {
            handleInvitedToMember(roleEngine,it.user)
        }
        // 监听退出房间
        observe(roomEngine.exitRoomFlow()) {
            // Disconnects before the minimize manager is destroyed and the exit operation is
            // reported.
            disconnect()
            ToastUtils.safeShowToast(it)
            MajlisUIInternal.destroyMinimizeManager()
            // 退出房间
            MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
        }
        // 监听邀请上麦
        observe(micEngine.invitedOnMicFlow()) {
            handleInvitedOnMic(micEngine,it)
        }
        // 监听重连
        observe(MajlisCore.roomConnectionStateFlow().drop(1)) {
            if (it == ConnectionStateType.DISCONNECTED) {
                handleReconnection(roomEngine)
            }
        }
        // 重新登录
        observe(MajlisCore.roomAuthStateFlow().drop(1)) {
            if (it == AuthStateType.RE_CONNECTED) {
                relogin(roomEngine)
            }
        }
        // 监听房间删除
        observe(roomEngine.roomDeletedFlow()) {
            // Deletion events carry a room id; events for other rooms are ignored.
            if (it == roomEngine.roomInfo.roomId) {
                handleRoomDeleted(it)
            }
        }
        // 监听关闭所有房间页面
        observe(
            NotificationPublisher.subscribe<Any>(NotificationEvent.FINISH_ALL_ROOM_ACTIVITY)
        ) {
            disconnect()
            MajlisUIInternal.destroyMinimizeManager()
            handleExitRoom()
        }
        observe(roomEngine.roomInfoChangeFlow()) {
            if (it.changeType.contains(RoomInfoChangeType.AUDIO)) {
                handleRoomAudioChange()
            }
        }
    }

    /**
     * Dialogs need a FragmentActivity; if the top activity is not one, this is null and the
     * handlers below return right after disconnecting.
     */
    override val activity: FragmentActivity?
        get() = MajlisUIInternal.stackTopBaseActivity as? FragmentActivity

    override fun handleKickedOutRoom(data: KickOutRoomModel, isByFrozenBalance: Boolean) {
        // 被踢出房间的用户不是自己
        if (data.targetUser.id != MajlisConfig.userId) {
            return
        }
        disconnect()
        val activity = this.activity ?: return
        MajlisUIInternal.destroyMinimizeManager()
        if (isByFrozenBalance) {
            showFrozenBalanceDialog(activity, data)
        } else {
            showKickOutDialog(activity, data)
        }
        // 退出房间
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)

        // Frozen-balance kicks choose their own dialog and leave the room in the hall list; plain
        // kicks remove it.
        if (!isByFrozenBalance) {
            // Emits from a new MainScope, so the removal is not tied to the injected scope.
            MainScope().launch {
                HallGlobalUtils.removeRoomFlow.emit(data.roomId)
            }
        }
    }

    override fun handleRoomDeleted(roomId: Long) {
        disconnect()
        val activity = this.activity ?: return
        // Closes the minimized window through its own close action, then shows the deletion
        // dialog.
        MajlisUIInternal.getMinimizeManager()?.closeOnClick()
        showRoomDeletedDialog(activity, true)
        MainScope().launch {
            HallGlobalUtils.removeRoomFlow.emit(roomId)
        }
    }

    /**
     * Called for any room info change whose change types include AUDIO.
     */
    override fun handleRoomAudioChange() {
        disconnect()
        val activity = this.activity ?: return
        MajlisUIInternal.getMinimizeManager()?.closeOnClick()
        showRoomAudioChangeDialog(activity, true)
    }

}
