/*
 * Converts a NotifyRoomContribChange long-link message into a contribution total, top rankings and
 * ranking period.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.ContributeModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class ContributeChangeModel(
    val totalContribute: Long,
    val contributeRankings: List<ContributeModel>,
    val isDaily: Boolean,
    val isWeekly: Boolean
) {
    /**
     * rankType 0 sets isDaily and 1 sets isWeekly; any other value leaves both false. A null list
     * gives an empty list, and null entries are dropped.
     */
    constructor(proto: LongLinkClientProto.NotifyRoomContribChange)
            : this(proto.contrib, proto.topRankList
        ?.filterNotNull()?.map { ContributeModel(it) }.orEmpty(), proto.rankType == 0L, proto.rankType == 1L)
}
