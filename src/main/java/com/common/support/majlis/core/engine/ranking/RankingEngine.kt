/*
 * Declares five ranking requests, each taking a RankingTimeInterval. The two room rankings are
 * answered as MemberGroupRankingModel. The three user rankings (gifts sent, gifts received and
 * recharge) are answered as GiftRankingModel.
 */
package com.common.support.majlis.core.engine.ranking

import com.common.support.majlis.core.data.request.GiftRankingModel
import com.common.support.majlis.core.data.request.MemberGroupRankingModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval

/**
 * The hall's rankings of rooms and users for a time interval.
 */
interface RankingEngine : BaseEngine {

    suspend fun requestRoomMemberRanking(interval: RankingTimeInterval): Response<MemberGroupRankingModel>

    suspend fun requestRoomGiftRanking(interval: RankingTimeInterval): Response<MemberGroupRankingModel>

    /**
     * The sent and received gift rankings differ only in the rank type the implementation sends.
     */
    suspend fun requestUserSendGiftRanking(interval: RankingTimeInterval): Response<GiftRankingModel>

    suspend fun requestUserReceiveGiftRanking(interval: RankingTimeInterval): Response<GiftRankingModel>

    suspend fun requestUserRechargeRanking(interval: RankingTimeInterval): Response<GiftRankingModel>
}
