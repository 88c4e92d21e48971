/*
 * Passport level reward data mapped field by field from a NotifyPassportLevelReward proto, with
 * status read through two flags.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class PassportLevelRewardModel(
    val seasonId: Int,
    val userId: Long,
    val level: Int,
    val url: String,
    val status: Long,
) {
    constructor(proto: LongLinkClientProto.NotifyPassportLevelReward) : this(
        seasonId = proto.seasonId,
        userId = proto.userId,
        level = proto.level,
        url = proto.url,
        status = proto.status,
    )

    /**
     * True only when status equals 1L; the comparison is against a Long literal, matching the Long
     * field.
     */
    val isNewReward get() = status == 1L

    /**
     * True only for 2L, so a status that is neither 1 nor 2 leaves both flags false.
     */
    val isNewPass get() = status == 2L
}
