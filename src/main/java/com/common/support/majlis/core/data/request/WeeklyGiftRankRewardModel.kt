/*
 * Parcelable holder of three Long reward values named first, second and third, copied one for one
 * from a WeekRankReward proto.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto

import ijiami_majlis.s.s.s

import kotlinx.parcelize.Parcelize

@Parcelize
data class WeeklyGiftRankRewardModel(
    val first: Long,
    val second: Long,
    val third: Long
) : Parcelable {
    constructor(proto: HttpApiCommonProto.WeekRankReward) : this(
        first = proto.first,
        second = proto.second,
        third = proto.third
    )

    /**
     * Puts each value after an s.d result, and the + only splits the template without changing the
     * output.
     */
    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$first${s.d(byteArrayOf(), "")}$second" + "${s.d(byteArrayOf(), "")}$third"
    }
}
