/*
 * Listens for room-share messages and shows them as in-app notifications unless the current screen
 * forbids it. `init` builds a `RoomShareNotificationView` on the application context and passes a
 * suppression check. `observeRoomShareNotification` then launches a coroutine in
 * `inSdkPageGlobalScope`, which prepares `RoomShareNotificationManager` with the view and a
 * countdown maximum of 8 before it collects events. Each event that passes the check is handed to
 * the manager as a (friend, share content) pair.
 */
package com.common.support.majlis.ui.initializer

import android.app.Activity
import android.view.View
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.room.share.IRoomShareNotificationView
import com.common.support.majlis.ui.room.share.RoomShareNotificationManager
import com.common.support.majlis.ui.room.share.RoomShareNotificationView
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import ijiami_majlis.s.s.s
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class RoomShareNotificationInitializer {
    fun init(activity: Activity) {
        activity.application.also {
            observeRoomShareNotification(
                view = RoomShareNotificationView(it),
                countDownMax = 8,
                prevent = {
                    if (!MajlisCore.isInSDKPage()) true
                    else {
                        // With no tracked top activity the lambda returns true, so the
                        // notification is blocked rather than shown without a known screen.
                        val top = MajlisUIInternal.stackTopActivity ?: return@observeRoomShareNotification true
                        RoomShareNotificationManager.needPreventShowScenes(top)
                    }
                }
            )
        }
    }

    private fun observeRoomShareNotification(
        view: IRoomShareNotificationView,
        countDownMax: Int,
        prevent: () -> Boolean,
    ) {
        // The view is taken through its interface but must also be an Android `View`; otherwise
        // `require` throws an `IllegalArgumentException` before any collection starts.
        require(view is View) { s.d(byteArrayOf(), "") }

        MajlisUIInternal.inSdkPageGlobalScope.launch {
            RoomShareNotificationManager.init(view, countDownMax)

            // `collectLatest` cancels the block for an earlier event if a newer one arrives before
            // that block finishes.
            MajlisCoreEngine.userEngine.childChatEngine.receiveRoomShareFlow().collectLatest { pair ->
                pair.first.friendInfo?.let { friend ->
                    if (prevent()) {
                        RoomShareNotificationManager.logTag.logD {
                            s.d(byteArrayOf(), "")
                        }
                        // A blocked event is logged and dropped; it is not queued for later
                        // display.
                        return@collectLatest
                    }

                    // Messages without room-share content are skipped without logging.
                    val content = pair.first.chatMessage.msgInfo.roomShareContent ?: return@collectLatest
                    val data = Pair(friend, content)

                    RoomShareNotificationManager.show(data)
                } ?: RoomShareNotificationManager.logTag.logE {
                    s.d(byteArrayOf(), "")
                }
            }
        }
    }
}
