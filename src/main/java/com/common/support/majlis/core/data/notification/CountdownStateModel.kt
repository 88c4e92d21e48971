/*
 * Tracks a room countdown timer's state and works out its remaining time against server time. It
 * is filled from a timer control message, which copies the state as is, or from room profile time
 * info, which remaps the state. Remaining time, open state and whether the current user set the
 * timer are all worked out on each read, so nothing is cached.
 */
package com.common.support.majlis.core.data.notification

import android.os.SystemClock

import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.netservice.http.chat.ChatServerTimeRecorder

class CountdownStateModel(
    // -1:/不显示 0:显示不设置倒计时 1:开始计时 2:结束计时 3:关闭
    var ctlState: Int = NO_SHOW,
    // 倒计时时长（秒）
    var timerSet: Long = 0,
    // 设置此定时器时的时间戳(ms)
    var timeSite: Long = 0,
    // 设置这个倒计时的人的 uid
    var userId: Long? = null,
    var userName: String = "",
    // 客户端创建时间
    var createTime: Long = SystemClock.elapsedRealtime(),
) {

    companion object {
        const val NO_SHOW = -1
        const val SHOW = 0

        const val START = 1
        const val END = 2
        const val CLOSE = 3
        const val RESET = 4
    }

    constructor(timerCtlModel: TimerCtlModel) : this(
        ctlState = timerCtlModel.timerState,
        timerSet = timerCtlModel.timerValueSet,
        timeSite = timerCtlModel.timeSite,
        userId = timerCtlModel.from,
        userName = timerCtlModel.name
    )

    constructor(timeInfo: RoomProfileModel.TimeInfo) : this(
        ctlState = when (timeInfo.timerState) {
            1 -> SHOW
            2 -> START
            else -> NO_SHOW
        },
        timerSet = timeInfo.timerValueSet,
        timeSite = timeInfo.timeSite,
        userId = timeInfo.from,
        userName = timeInfo.name
    )

    val countDownTimeAsMilliseconds: Long
        get() {
            // 服务端的秒单位转成本地的毫秒
            val totalTimeForTimer = timerSet * 1000
            val serverTime = ChatServerTimeRecorder.serverTime
            // With timerSet 60, giving 60000, and serverTime 20000 past timeSite, 40000 is left;
            // an overrun is clamped to 0.
            val usedTime = serverTime - timeSite
            val time = totalTimeForTimer - usedTime
            return time.coerceAtLeast(0L)
        }

    val realTimeSet: Long
        get() = countDownTimeAsMilliseconds.coerceAtLeast(0)

    fun isClose(): Boolean {
        // Any negative state, such as NO_SHOW, counts as closed, as does CLOSE; END and RESET
        // count as open.
        return ctlState < 0 || ctlState == CLOSE
    }

    fun isOpen(): Boolean = !isClose()

    fun isOperator(): Boolean =
        isOpen() && MajlisCoreEngine.userEngine.myUserId == userId

}
