/*
 * Parcelable model of one weekly gift rank entry (gift id, price and icon URL) that can be built
 * from a WeekRank proto.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto

import ijiami_majlis.s.s.s

import kotlinx.parcelize.Parcelize

@Parcelize
data class WeeklyGiftRankDetailModel(
    val giftId: Long,
    val price: Int,
    val iconUrl: String
) : Parcelable {
    /**
     * The elvis fallback keeps iconUrl non-null even if the proto yields null for icon.
     */
    constructor(proto: HttpApiCommonProto.WeekRank) : this(
        giftId = proto.giftId,
        price = proto.price,
        iconUrl = proto.icon ?: ""
    )

    /**
     * Joins the three fields, each placed after an s.d result.
     */
    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$giftId${s.d(byteArrayOf(), "")}$price${s.d(byteArrayOf(), "")}$iconUrl"
    }
}
