/*
 * Retry action that asks the activity again to take the mic seat number given at construction.
 */
package com.common.support.majlis.ui.room

/**
 * 请求上麦
 */
internal class TakeMicFromRetryAction(
    private val activity: RoomActivity,
    private val micNum: Int,
) : () -> Unit {
    override fun invoke() {
        activity.requestOnMic(micNum)
    }
}
