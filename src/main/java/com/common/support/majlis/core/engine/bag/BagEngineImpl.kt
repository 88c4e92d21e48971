/*
 * Fetches the user's four bag lists from the room HTTP API. Each method hands `requestApi` two
 * lambdas: one makes the call, the other maps every item of the returned proto list to a
 * `BagGoodsModel`. Three of the requests are the proto's default instance with no fields set. Only
 * the background request carries a value, the user id.
 */
package com.common.support.majlis.core.engine.bag

import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class BagEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), BagEngine {

    /**
     * Looked up on first use, so constructing the engine does not touch the net service.
     */
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    override suspend fun getAvatarFramePackList(): Response<List<BagGoodsModel>> = requestApi({
        newHttpApi.requestAvatarFramePackList(HttpRoomProto.GetAvatarFramePackListReq.getDefaultInstance())
    }) { resp -> resp.listList.map { BagGoodsModel(it) } }

    override suspend fun getBubblePackList(): Response<List<BagGoodsModel>> = requestApi({
        newHttpApi.requestBubblePackList(HttpRoomProto.GetBubblePackListReq.getDefaultInstance())
    }) { resp -> resp.listList.map { BagGoodsModel(it) } }

    override suspend fun getProfilePackList(): Response<List<BagGoodsModel>> = requestApi({
        newHttpApi.requestProfilePackList(HttpRoomProto.GetProfilePackListReq.getDefaultInstance())
    }) { resp -> resp.listList.map { BagGoodsModel(it) } }

    override suspend fun getBackgroundPackList(userId: Long): Response<List<BagGoodsModel>> = requestApi({
        // Unlike the other three lists, the backgrounds are asked for a given user, so the id is
        // set on a freshly built request.
        newHttpApi.requestBackgroundPackList(HttpRoomProto.GetBackgroundPackListReq.newBuilder().setUserId(userId).build())
    }) { resp -> resp.listList.map { BagGoodsModel(it) } }
}
