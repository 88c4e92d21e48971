/*
 * Fetches the week-star ranking and packs it, together with the caller's listIndex, userId and
 * giftId, into one JSON object for the web page.
 */
package com.common.support.majlis.core.engine.gift

import com.common.support.majlis.core.data.request.WeeklyGiftRankDetailModel
import com.common.support.majlis.core.data.request.WeeklyGiftRankRewardModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class WeeklyGiftEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), WeeklyGiftEngine {

    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }

    override suspend fun requestRankData(listIndex: Int, userId: Long, giftId: Long): String {
        val response = requestApi({
            // The request is empty: the three caller values are not sent, only echoed back in the
            // JSON.
            httpApi.weeklyGiftRank(HttpApiWebExtraProto.GetWeekStarRankReq.getDefaultInstance())
        }) { it }
        val data = response.data
        // Built whether or not the request succeeded. Without data, list is empty and reward is
        // null; reward is also null when the reply has no reward.
        return Gson().toJson(
            mapOf(
                "code" to response.code,
                "listIndex" to listIndex,
                "userId" to userId,
                "giftId" to giftId,
                "list" to data?.listList?.map { WeeklyGiftRankDetailModel(it) }.orEmpty(),
                "reward" to data?.takeIf { it.hasReward() }?.let { WeeklyGiftRankRewardModel(it.reward) }
            )
        )
    }
}
