/*
 * Routes the user into rooms and reports the outcome through optional callbacks. The follow,
 * avatar, recommended-room, own-room and created-room entry points all end in openRoomPage.
 * openRoomPage reads engine state (whether a room exists, the current room id, the frozen wallet
 * flag) to choose a fresh start, a reopen of the current room, or a teardown before switching. It
 * dismisses the floating minimize window before starting RoomActivity. canClickExit is shared
 * state that is cleared when an open begins. formatCommonIntent writes the room extras into each
 * launch intent.
 */
package com.common.support.majlis.ui.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.request.FindMyRoomModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.createRoomTipDialog
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.createRoomFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.utils.ToastUtils
import com.common.support.utils.string
import ijiami_majlis.s.s.s

object JumpUtil {

    const val LOGIN_ROOM_STATUS_SUCCESS = 1001
    const val LOGIN_ROOM_STATUS_FAILURE = 1002
    const val LOGIN_ROOM_STATUS_IN_ROOM = 1003

    /**
     * These values are passed to onResult by openRoomPage; a caller that passes no onResult gets
     * no signal at all.
     */
    const val OPEN_ROOM_STATUS_SUCCESS = 1
    const val OPEN_ROOM_STATUS_FAILURE = 2
    const val OPEN_ROOM_STATUS_IN_ROOM = 3

    @JvmField
    val INTENT_KEY_RESTART = s.d(byteArrayOf(), "")
    /**
     * Set to false once openRoomPage passes its frozen and zero-id checks. In this object only the
     * follow-into-same-room branch and resetCanClickExit set it back to true, so on every other
     * path it stays false until reset.
     */
    var canClickExit = true
        private set

    fun resetCanClickExit() {
        canClickExit = true
    }

    /**
     * 点击悬浮的房间事件
     */
    fun followToRoomPage(
        activity: FragmentActivity,
        targetRoomId: Long,
        extraData: Bundle? = null,
        onResult: ((Int) -> Unit)? = null
    ) {
        // isFollowRoom makes an open of the room the user is already in end with
        // OPEN_ROOM_STATUS_IN_ROOM and a toast instead of relaunching.
        openRoomPage(
            activity = activity,
            targetRoomId = targetRoomId,
            isFollowRoom = true,
            extraData = extraData,
            onResult = onResult
        )
    }

    /**
     * 点击头像/信息进入房间事件
     */
    fun openUserRoomPage(
        activity: FragmentActivity,
        targetRoomId: Long,
        extraData: Bundle? = null,
        onResult: ((Int) -> Unit)? = null
    ) {
        openRoomPage(
            activity = activity,
            targetRoomId = targetRoomId,
            isOpenUserRoom = true,
            extraData = extraData,
            onResult = onResult
        )
    }

    /**
     * 打开我所在的房间或者未进房前返回到发现界面
     */
    fun openMyRoomOrExplore(activity: FragmentActivity, indexAction: String) {
        if (MajlisCoreEngine.isRoomExists()) {
            // If the engine reports a room but its roomId is null, or if no floating window was
            // showing, nothing is opened and no tab is shown.
            MajlisCoreEngine.getRoomEngine()?.roomInfo?.roomId?.let { currentRoomId ->
                // 仅在悬浮窗显示时重新打开当前房间
                if (!destroyMinimizeManagerIfShowing()) {
                    return@let
                }
                openRoomPage(
                    activity, currentRoomId, extraData = Bundle().apply {
                        putBoolean(s.d(byteArrayOf(), ""), true)
                    }
                )
            }
        } else {
            // With no active room, the main tab screen opens at index 0 and receives indexAction.
            MainTabActivity.start(activity, 0, indexAction)
        }
    }

    /**
     * 打开房间，根据是否在房间内做处理
     */
    fun openRoomPage(
        activity: Activity,
        targetRoomId: Long,
        isFollowRoom: Boolean = false,
        isOpenUserRoom: Boolean = false,
        extraData: Bundle? = null,
        onResult: ((Int) -> Unit)? = null
    ) {
        // The frozen check runs first and returns without calling onResult. The dialog appears
        // only when a BaseActivity is on top of the stack; otherwise the method just returns.
        if (MajlisCoreEngine.getUserEngine().childWalletEngine.isFrozen()) {
            MajlisUIInternal.stackTopBaseActivity?.let {
                FrozenBalanceDialogUtil.showTipDialog(it)
            }
            return
        }
        // A zero id counts as no room: failure is reported before canClickExit or the history are
        // touched.
        if (targetRoomId == 0L) {
            onResult?.invoke(OPEN_ROOM_STATUS_FAILURE)
            return
        }
        canClickExit = false
        // The history is written before any launch, including a reopen of the same room.
        MajlisCoreEngine.getRoomHistoryStorage()?.insertHistory(targetRoomId)
        // With no active room, the activity starts normally with isReopenActivity false, and
        // currentRoomId keeps its default of 0.
        if (!MajlisCoreEngine.isRoomExists()) {
            destroyMinimizeManagerIfShowing()
            RoomActivity.startNormal(activity) {
                formatCommonIntent(
                    it,
                    targetRoomId,
                    isReopenActivity = false,
                    extraData = extraData
                )
            }
            onResult?.invoke(OPEN_ROOM_STATUS_SUCCESS)
        } else {
            //在房间中
            val currentRoomId = MajlisCoreEngine.getRoomEngine()?.roomInfo?.roomId ?: 0L
            // Example: if the current room is 42 and the target is 42 (not a follow), the activity
            // is restarted with clear-top and isReopenActivity true. If the target is 57, room 42
            // is destroyed first and 57 starts with isReopenActivity false and currentRoomId 42.
            if (currentRoomId == targetRoomId) {
                //当前房间和要跳转的房间是同一个房间
                if (isFollowRoom) {
                    //跟随进入的是当前房间，提示已在房间中
                    onResult?.invoke(OPEN_ROOM_STATUS_IN_ROOM)
                    ToastUtils.safeShowToast(
                        string(R.string.majlis_room_horn_already_in_room)
                    )
                    canClickExit = true
                    return
                }
                destroyMinimizeManagerIfShowing()
                RoomActivity.startAndClearTop(activity) {
                    formatCommonIntent(
                        it, targetRoomId, isReopenActivity = true, currentRoomId = currentRoomId, extraData = extraData
                    )
                }
            } else {
                //和当前的房间不一样，需要先退出房间
                destroyMinimizeManagerIfShowing()
                // The old room is torn down before the new activity is launched over it.
                MajlisCoreEngine.getManageRoomEngine().destroyCurrentRoom()
                RoomActivity.startAndClearTop(activity) {
                    formatCommonIntent(
                        it, targetRoomId, isReopenActivity = false, currentRoomId = currentRoomId, extraData = extraData
                    )
                }
            }
            // Success is reported as soon as the activity is started, not after the room is
            // actually joined.
            onResult?.invoke(OPEN_ROOM_STATUS_SUCCESS)
        }
    }

    private fun destroyMinimizeManagerIfShowing(): Boolean {
        // The result tells openMyRoomOrExplore whether a floating window was dismissed;
        // openRoomPage ignores it.
        return if (MajlisUIInternal.isMinimizeShowing()) {
            MajlisUIInternal.destroyMinimizeManager()
            true
        } else false
    }

    fun formatCommonIntent(
        intent: Intent,
        targetRoomId: Long,
        isReopenActivity: Boolean,
        currentRoomId: Long = 0L,
        extraData: Bundle? = null
    ) {
        intent.putExtra(s.d(byteArrayOf(), ""), targetRoomId)
        intent.putExtra(s.d(byteArrayOf(), ""), isReopenActivity)
        intent.putExtra(s.d(byteArrayOf(), ""), currentRoomId)
        // extraData is merged after the three fixed extras, so a key in it that matches one of
        // them replaces that value.
        if (extraData != null) {
            intent.putExtras(extraData)
        }
    }

    /**
     * 打开推荐房间
     */
    fun openRecommendRoom(activity: BaseActivity, isShowingLoading: Boolean = false) {
        // The loading indicator is shown only when the caller has not already shown one, and it is
        // dismissed in both the success and failure callbacks.
        if (!isShowingLoading) {
            activity.showLoading(cancelable = true)
        }
        activity.request({
            MajlisCoreEngine.getManageRoomEngine().requestRecommendRoomId()
        }, {
            activity.dismissLoading()
            // A null room id closes the loading indicator but opens nothing and shows no error.
            if (it != null) {
                openRoomPage(activity, it)
            }
        }, { code, msg ->
            activity.dismissLoading()
            commonOnFailAction(code, msg)
        })
    }

    /**
     * 创建并打开我的房间
     */
    fun createAndOpenRoom(activity: FragmentActivity, createDiamond: Long) {
        fun doCreateRoom() {
            activity.request({
                //创建房间
                MajlisCoreEngine.getManageRoomEngine().createRoom(createDiamond)
            }, {
                // The activity may have finished while the request was running, so the open is
                // skipped in that case.
                if (it != null && !activity.isFinishing && !activity.isDestroyed) {
                    openRoomPage(activity, it.roomId)
                }
            }, { code, msg ->
                createRoomFailAction(code, createDiamond, msg, activity, null)
            })
        }
        // A paid creation first needs confirmation in the tip dialog; a free one starts right
        // away.
        if (createDiamond > 0) {
            createRoomTipDialog(createDiamond = createDiamond, activity = activity) { doCreateRoom() }
        } else {
            doCreateRoom()
        }
    }

    /**
     * 打开我的房间，如果我有房间则直接进入我的房间，如果没有则创建
     */
    fun openMyRoom(activity: FragmentActivity) {
        // The success callback also runs with null data. In that case the code falls through to
        // createAndOpenRoom with 0 diamonds, which skips the tip dialog.
        Request<FindMyRoomModel>(activity).onSuccessWithDataNull { data ->
            data?.hallRoomModel?.let {
                openRoomPage(activity, it.roomId)
            } ?: createAndOpenRoom(activity, data?.createDiamond ?: 0L)
        }.send {
            MajlisCoreEngine.getManageRoomEngine().requestMyRoom()
        }
    }

}
