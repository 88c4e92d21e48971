/*
 * Copies a TimerCtlOpNotify long-link message into a plain data model, which TimerCtlModelKt
 * converts to a CountdownStateModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class TimerCtlModel(
    val timerState: Int,
    val timeSite: Long,
    val timerValueSet: Long,
    val expireAt: Long,
    val from: Long,
    val name: String
) {
    constructor(proto: LongLinkClientProto.TimerCtlOpNotify) : this(
        timerState = proto.timerState.number,
        timeSite = proto.timeSite,
        timerValueSet = proto.timerValueSet,
        expireAt = proto.expireAt,
        from = proto.from,
        name = proto.name
    )

}
