/*
 * Enters a room, or switches from one room to another, by calling the core room engine from the
 * room activity's lifecycle coroutine scope. startLogin launches the coroutine and
 * sendLoginRequest shows a loading indicator, then issues the engine call through the request
 * extension. Its success and failure lambdas dismiss the loading indicator and turn the result
 * into UI actions. On success the operation type is reported and the callback receives the success
 * code. On failure, selected error codes show a tips dialog instead, and all other codes end with
 * the callback receiving the failure code.
 */
package com.common.support.majlis.ui.room.login

import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.toastRes
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

internal object LoginRoomUtil {
    private val logTag = ""

    /**
     * 登录房间
     *
     * @param activity RoomActivity
     * @param targetRoomId 目标房间号ID
     * @param pwd 房间密码
     * @param currentRoomId 如果是切换房间需要传入前一个房间ID
     * @param callback 回调 <1001:成功,1002:失败>
     */
    fun startLogin(
        activity: RoomActivity,
        targetRoomId: Long,
        pwd: String,
        currentRoomId: Long,
        callback: ((Int) -> Unit)? = null
    ) {
        // Any exception escaping the launched block reaches this handler, which finishes the
        // activity so the room screen closes.
        activity.lifecycleScope.launch(coroutineExceptionHandler(s.d(byteArrayOf(), "")) { _, _ ->
            activity.finish()
        }) {
            sendLoginRequest(activity, targetRoomId, pwd, currentRoomId, callback)
        }
    }

    private fun sendLoginRequest(
        activity: RoomActivity,
        targetRoomId: Long,
        pwd: String,
        currentRoomId: Long,
        callback: ((Int) -> Unit)? = null
    ) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        activity.showLoading(cancelable = true)
        // A non-zero currentRoomId selects the switch path: currentRoomId = 0 calls
        // login(targetRoomId, userId, pwd), while currentRoomId = 42 calls
        // changeRoom(targetRoomId, pwd, 42).
        val isChangeRoom = currentRoomId != 0L
        // The first lambda is the request body, the second runs on success, and the third runs on
        // failure with errorCode and errorMsg.
        activity.request(
            {
                val engine = MajlisCoreEngine.manageRoomEngine
                if (isChangeRoom) engine.changeRoom(targetRoomId, pwd, currentRoomId)
                else engine.login(targetRoomId, MajlisConfig.userId, pwd)
            },
            {
                logE(logTag) { s.d(byteArrayOf(), "") }
                activity.dismissLoading()
                // The ENTER or CHANGE operation is reported to the UI layer before the caller's
                // callback runs.
                MajlisUIInternal.onOperateRoom(if (isChangeRoom) SdkRoomOperationType.CHANGE else SdkRoomOperationType.ENTER)
                callback?.invoke(JumpUtil.LOGIN_ROOM_STATUS_SUCCESS)
            }, { errorCode, errorMsg ->
                logE(logTag) { s.d(byteArrayOf(), "") + errorCode + s.d(byteArrayOf(), "") + errorMsg }
                activity.dismissLoading()
                // A failed switch also logs out of the engine, while a failed first entry does
                // not.
                if (isChangeRoom) {
                    MajlisCoreEngine.manageRoomEngine.logout()
                }
                // The dialog branches return early, so they skip the failure callback at the end.
                // Code 100004 and unmatched codes fall through to it.
                when (errorCode) {
                    100004 -> toastRes(R.string.majlis_common_operate_fail)
                    301133 -> {
                        // launchWhenResumed holds the dialog until the activity is resumed, so it
                        // is not shown while the activity is in the background.
                        activity.lifecycleScope.launchWhenResumed { showMaxJoinDialog(activity) }
                        return@request
                    }
                    301208 -> {
                        activity.lifecycleScope.launchWhenResumed {
                            // In this branch the failure code reaches the caller only through the
                            // dialog's callback, not immediately.
                            FrozenBalanceDialogUtil.showTipDialog(activity) {
                                callback?.invoke(JumpUtil.LOGIN_ROOM_STATUS_FAILURE)
                            }
                        }
                        return@request
                    }
                    301141 -> {
                        activity.lifecycleScope.launchWhenResumed { showKickOutDialog(activity) }
                        return@request
                    }
                    // Both codes lead to the same room-deleted dialog.
                    301189,
                    320028,
                    -> {
                        activity.lifecycleScope.launchWhenResumed { showRoomDeletedDialog(activity) }
                        return@request
                    }
                    else -> commonOnFailAction.invoke(errorCode, errorMsg)
                }
                // Reached only for 100004 and the else branch.
                callback?.invoke(JumpUtil.LOGIN_ROOM_STATUS_FAILURE)
            })
    }

    /**
     * 被踢出房间弹窗
     */
    private fun showKickOutDialog(activity: RoomActivity) {
        // Tapping outside cannot dismiss this dialog, and every dismissal finishes the activity.
        TipsDialog.Builder()
            .setContent(activity.getString(R.string.majlis_business_card_kicked_out))
            .setOkBtn()
            .setCancelableOutside(false)
            .setDismissListener { activity.finish() }
            .buildAndShow(activity)
    }

    /**
     * 房间人数上限弹窗
     */
    private fun showMaxJoinDialog(activity: RoomActivity) {
        // Same closing behaviour as the kicked-out dialog: the activity finishes on dismissal.
        TipsDialog.Builder()
            .setContent(activity.getString(R.string.majlis_common_user_number_limit))
            .setOkBtn()
            .setCancelableOutside(false)
            .setDismissListener { activity.finish() }
            .buildAndShow(activity)
    }

    /**
     * 房间不存在弹窗
     */
    private fun showRoomDeletedDialog(activity: RoomActivity) {
        // Dismissing this dialog also finishes the activity, so the user leaves the room screen.
        TipsDialog.Builder()
            .setContent(activity.getString(R.string.majlis_room_deleted))
            .setOkBtn()
            .setCancelableOutside(false)
            .setDismissListener { activity.finish() }
            .buildAndShow(activity)
    }
}
