/*
 * Turns each ranking call into one request on the new room HTTP API and converts the shared
 * RankingTimeInterval into the proto RankTimeType. Both user gift rankings go through one private
 * helper that only sets the rank type. The room rankings and the recharge ranking each have their
 * own request message. Each answer is wrapped in its model by the mapping block given to
 * requestApi.
 */
package com.common.support.majlis.core.engine.ranking

import com.common.support.majlis.core.data.request.GiftRankingModel
import com.common.support.majlis.core.data.request.MemberGroupRankingModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class RankingEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), RankingEngine {

    companion object {
        /** GetGiftRankListReq.rank_type */
        const val GIFT_RANK_SENT = 0
        /**
         * Changing either value changes which list the server returns for
         * requestUserSendGiftRanking and requestUserReceiveGiftRanking.
         */
        const val GIFT_RANK_RECEIVED = 1
    }

    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /**
     * The when has no else branch, so code with a new RankingTimeInterval value will not compile
     * until that value is mapped here.
     */
    private fun RankingTimeInterval.toProto(): HttpRoomProto.RankTimeType = when (this) {
        RankingTimeInterval.DATE_RANK_TYPE -> HttpRoomProto.RankTimeType.dateRankType
        RankingTimeInterval.LAST_WEEK_RANK_TYPE -> HttpRoomProto.RankTimeType.lastWeekRankType
        RankingTimeInterval.WEEK_RANK_TYPE -> HttpRoomProto.RankTimeType.weekRankType
        RankingTimeInterval.MONTH_RANK_TYPE -> HttpRoomProto.RankTimeType.monthRankType
    }

    /**
     * Answered as MemberGroupRankingModel, the same model that requestRoomGiftRanking uses.
     */
    override suspend fun requestRoomMemberRanking(interval: RankingTimeInterval): Response<MemberGroupRankingModel> =
        requestApi({
            newHttpApi.getRoomMemberGroupScoreRankList(
                HttpRoomProto.GetRoomMemberGroupScoreRankListReq.newBuilder().setRankTimeType(interval.toProto()).build()
            )
        }) { MemberGroupRankingModel(it) }

    override suspend fun requestRoomGiftRanking(interval: RankingTimeInterval): Response<MemberGroupRankingModel> =
        requestApi({
            newHttpApi.getRoomGiftRankList(
                HttpRoomProto.GetRoomGiftRankListReq.newBuilder().setRankTimeType(interval.toProto()).build()
            )
        }) { MemberGroupRankingModel(it) }

    /**
     * rankType is GIFT_RANK_SENT or GIFT_RANK_RECEIVED; the interval is converted the same way as
     * in the other requests.
     */
    private suspend fun requestGiftRanking(rankType: Int, interval: RankingTimeInterval): Response<GiftRankingModel> =
        requestApi({
            newHttpApi.getGiftRankList(
                HttpRoomProto.GetGiftRankListReq.newBuilder().setRankType(rankType).setRankTimeType(interval.toProto())
                    .build()
            )
        }) { GiftRankingModel(it) }

    override suspend fun requestUserSendGiftRanking(interval: RankingTimeInterval): Response<GiftRankingModel> =
        requestGiftRanking(GIFT_RANK_SENT, interval)

    override suspend fun requestUserReceiveGiftRanking(interval: RankingTimeInterval): Response<GiftRankingModel> =
        requestGiftRanking(GIFT_RANK_RECEIVED, interval)

    /**
     * The recharge ranking sets no rank type and reuses GiftRankingModel for its answer.
     */
    override suspend fun requestUserRechargeRanking(interval: RankingTimeInterval): Response<GiftRankingModel> =
        requestApi({
            newHttpApi.getRechargeRankList(
                HttpRoomProto.GetRechargeRankListReq.newBuilder().setRankTimeType(interval.toProto()).build()
            )
        }) { GiftRankingModel(it) }
}
