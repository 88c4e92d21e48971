/*
 * Holds a contributor's daily or weekly top-five rank change in a room, built from a long-link
 * chat-area notification.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class ContributeTop5ChangeModel(
    val roomId: Long,
    val userId: Long,
    val username: String,
    val nowTop: Int,
    val lastTop: Int,
    val isDailyRanking: Boolean,
    val isWeeklyRanking: Boolean,
) {

    /**
     * A proto type of 0 marks a daily ranking and 1 a weekly ranking; any other type leaves both
     * flags false.
     */
    constructor(proto: LongLinkClientProto.NotifyRoomChatAreaMsg): this(
        proto.roomId,
        proto.userId,
        proto.name,
        proto.nowTop,
        proto.lastTop,
        proto.type == 0,
        proto.type == 1
    )

}
