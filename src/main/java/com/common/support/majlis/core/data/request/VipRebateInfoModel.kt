/*
 * Carries a VIP level, score, rebate count, rebate ratio and expiry time, built directly or from a
 * GetRoyalInfoResp, and offers a VIP check and a percentage-based rebate calculation.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.protobuf.HttpRoomProto

import ijiami_majlis.s.s.s

data class VipRebateInfoModel(
    val vipLevel: Long,
    val vipScore: Long,
    val rebateRemainTimes: Long,
    val rebateRatio: Long,
    val expireTimeInMillis: Long
) {
    /**
     * Multiplies expireTimestamp by 1000 to fill the millisecond field, so 60 becomes 60000.
     */
    constructor(proto: HttpRoomProto.GetRoyalInfoResp) : this(
        vipLevel = proto.royalLevel,
        vipScore = proto.score,
        rebateRemainTimes = proto.rebateNum,
        rebateRatio = proto.rebateRate,
        expireTimeInMillis = proto.expireTimestamp * 1000
    )

    /**
     * The threshold comes from VipLevelConstants.minLevel(), and a level equal to it counts as
     * VIP.
     */
    fun isVip() = vipLevel >= VipLevelConstants.minLevel()

    /**
     * Multiplies before dividing in Long arithmetic, because rebateRatio is Long, and the division
     * truncates: amount 250 with ratio 15 gives 3750 / 100 = 37.
     */
    fun calculateRebateAmount(amount: Int) = amount * rebateRatio / 100

    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$vipLevel${s.d(byteArrayOf(), "")}$vipScore${s.d(byteArrayOf(), "")}$rebateRemainTimes${s.d(
            byteArrayOf(), ""
        )}$rebateRatio${s.d(byteArrayOf(), "")}$expireTimeInMillis"
    }
}
