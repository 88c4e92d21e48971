/*
 * Drives the room's countdown view from the recreation engine's countdown state flow. Construction
 * subscribes once, and each emitted state first resets the view by stopping it, setting its start
 * time and its operator flag. The state's ctlState then picks whether the view hides, shows, runs
 * or is set to its zero-time state.
 */
package com.common.support.majlis.ui.room.recreation

import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.room.RoomBaseUiController
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

class RecreationCenterUIController(roomActivity: RoomActivity) : RoomBaseUiController(roomActivity) {

    /**
     * The lazy lookup defers reading the binding until the first state arrives.
     */
    private val countdownView by lazy { roomActivity.binding.countdownView }

    init {
        initView()
        initObserver()
    }

    fun initView() {

    }

    fun initObserver() {
        observe(recreationEngine?.roomCountdownStateFlow()) {
            logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") + it.timeSite }
            countdownView.stop()
            // timerSet is in seconds; for example, 30 becomes 30000 ms, and negative values clamp
            // to 0.
            countdownView.setStartTime((it.timerSet * 1000L).coerceAtLeast(0))
            countdownView.isOperator = it.isOperator()
            when (it.ctlState) {
                -1 -> {
                    logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
                    countdownView.gone()
                }

                0 -> {
                    logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
                    countdownView.show()

                }

                1 -> {
                    val countDownTime = it.realTimeSet
                    logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") + countDownTime }
                    // If realTimeSet is not positive, the view stays stopped after the reset
                    // above.
                    if (countDownTime > 0) {
                        countdownView.setBaseTime(countDownTime)
                        countdownView.start()
                        countdownView.visible()
                        countdownView.show()

                    }
                }

                2 -> {
                    logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
                    // This reuses the same clamped millisecond value as the start time.
                    countdownView.setZeroTimeState((it.timerSet * 1000L).coerceAtLeast(0))
                    countdownView.visible()
                }

                3 -> {
                    logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
                    countdownView.gone()
                }
            }
        }
    }

}
