/*
 * Wraps a CountdownStateModel as a room message with its id.
 */
package com.common.support.majlis.core.data.notification

data class CountdownTimerMsgModel(
    override val id: String,
    val model: CountdownStateModel,
): RoomMsgModel(id = id)
