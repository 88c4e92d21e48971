/*
 * Four ranking periods, told apart by ordinal: date, last week, week and month.
 */
package com.common.support.majlis.core.type

/** 榜单时间段（由 HttpRoomProto.RankTimeType 转换，见 RankingTimeInterval.kt） */
enum class RankingTimeInterval {
    DATE_RANK_TYPE,
    LAST_WEEK_RANK_TYPE,
    WEEK_RANK_TYPE,
    MONTH_RANK_TYPE,
}
