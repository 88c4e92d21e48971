/*
 * Holds three red-dot flags for customer service, medals and customer feedback, set directly or
 * from a GetUserInfoRedDotResp; equality and hashing compare all three flags.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpRoomProto

import ijiami_majlis.s.s.s

data class UserRedDotInfoModel constructor(
    val showCustomsServiceDot: Boolean,// 是否显示 客服 红点, true-显示
    val showMedalNewDot: Boolean,// 是否显示 勋章 红点, true-显示
    val showCustomerFeedbackNewDot: Boolean,// 是否显示 customer feedback 红点, true-显示
) {

    /**
     * Maps the response's customerNewFlag, medalNewFlag and customerFeedbackNewFlag, in that
     * order, onto the three primary-constructor flags.
     */
    constructor(proto: HttpRoomProto.GetUserInfoRedDotResp) : this(
        proto.customerNewFlag,
        proto.medalNewFlag,
        proto.customerFeedbackNewFlag
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRedDotInfoModel) return false

        if (showCustomsServiceDot != other.showCustomsServiceDot) return false
        if (showMedalNewDot != other.showMedalNewDot) return false
        if (showCustomerFeedbackNewDot != other.showCustomerFeedbackNewDot) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each flag in as 1 or 0 with multiplier 31; all true gives 1, then 31*1+1=32, then
        // 31*32+1=993.
        var result = if (showCustomsServiceDot) 1 else 0
        result = 31 * result + (if (showMedalNewDot) 1 else 0)
        result = 31 * result + (if (showCustomerFeedbackNewDot) 1 else 0)
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + "${showCustomsServiceDot}" +
                s.d(byteArrayOf(), "") + "${showMedalNewDot}" +
                s.d(byteArrayOf(), "") + "${showCustomerFeedbackNewDot}"
    }

}
