/*
 * Serves the page's weekly gift star rank request by loading rank data on a background coroutine
 * and handing the text back to the page through the base class's sendResult.
 */
package com.common.support.majlis.ui.web.interfaces

import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.webview.config.WebControl

import ijiami_majlis.s.s.s

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivitiesJavascriptInterfaceImpl(activity: MajlisWebActivity, webControl: WebControl)
    : BaseJavascriptInterface(activity, webControl), ActivitiesJavascriptInterface{

    /**
     * 获取周礼物之星排行榜信息
     * @param userId 用户id
     * @param giftId 礼物Id
     * @param instanceId 礼物实例id
     */
    override fun requestWeeklyGiftStarRankInfo(userId:Long, giftId:Long, instanceId:Int) {
        logD(s.d(byteArrayOf(), "") + userId + s.d(byteArrayOf(), "") + giftId + s.d(byteArrayOf(), "") + instanceId)
        // The work is tied to the activity's lifecycleScope, so it is cancelled when the activity
        // is destroyed. It runs on the IO dispatcher with the exception handler added to its
        // context.
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            // The room's gift engine is used when a room exists; otherwise the user's chat engine
            // supplies it.
            val weeklyGiftEngine = if (MajlisCoreEngine.isRoomExists()) {
                MajlisCoreEngine.requireRoomEngine().childGiftEngine.createWeeklyGiftEngine()
            } else {
                MajlisCoreEngine.userEngine.childChatEngine.childGiftEngine.createWeeklyGiftEngine()
            }
            // instanceId is passed as the list index.
            val content = weeklyGiftEngine.requestRankData(
                listIndex = instanceId,
                userId = userId,
                giftId = giftId
            )
            logD(s.d(byteArrayOf(), "")+content)
            sendResult(s.d(byteArrayOf(), ""),content)
        }
    }
}
