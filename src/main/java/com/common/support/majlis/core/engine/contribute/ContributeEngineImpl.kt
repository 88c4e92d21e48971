/*
 * Fetches the gift contribution ranking of one room. The room id fixed at construction and the
 * chosen interval go into a ContribRankReq, the room HTTP API sends it, and requestApi hands the
 * reply to RoomContributeListModel, which is returned inside the Response.
 */
package com.common.support.majlis.core.engine.contribute

import com.common.support.majlis.core.data.request.RoomContributeListModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * roomId is the only request input besides the interval; parentEngine and coroutineDispatcher only
 * fill the BaseEngine members.
 */
internal class ContributeEngineImpl(
    private val roomId: Long,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), ContributeEngine {

    /**
     * Looked up on the first request, not at construction, so building the engine does not touch
     * MajlisCoreNetService.
     */
    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }

    /** Daily for [RankingTimeInterval.DATE_RANK_TYPE], weekly otherwise (rank_type 0 / 1). */
    override suspend fun requestContributeList(timeInterval: RankingTimeInterval): Response<RoomContributeListModel> = requestApi({
        httpApi.roomContribRank(
            HttpApiWebProto.ContribRankReq.newBuilder()
                .setRoomId(roomId).setRankType(if (timeInterval == RankingTimeInterval.DATE_RANK_TYPE) 0 else 1).build()
        )
    }) { RoomContributeListModel(it) }
}
