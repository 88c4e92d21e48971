/*
 * Maps protobuf rank time types onto RankingTimeInterval values, pairing each one by name.
 */
package com.common.support.majlis.core.type

import com.common.support.majlis.core.protobuf.HttpRoomProto

fun HttpRoomProto.RankTimeType.toRankingTimeInterval() = when (this) {
    HttpRoomProto.RankTimeType.dateRankType -> RankingTimeInterval.DATE_RANK_TYPE
    HttpRoomProto.RankTimeType.lastWeekRankType -> RankingTimeInterval.LAST_WEEK_RANK_TYPE
    HttpRoomProto.RankTimeType.weekRankType -> RankingTimeInterval.WEEK_RANK_TYPE
    HttpRoomProto.RankTimeType.monthRankType -> RankingTimeInterval.MONTH_RANK_TYPE
    // Unknown wire values fall back to the date ranking, so the mapping never throws.
    HttpRoomProto.RankTimeType.UNRECOGNIZED -> RankingTimeInterval.DATE_RANK_TYPE
}
