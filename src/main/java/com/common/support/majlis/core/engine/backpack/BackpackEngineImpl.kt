/*
 * Fetches the gifts in the user's backpack and the props that given users wear, over the room's
 * new HTTP API, turning each entry of the answer's list into a model. No state is kept between
 * calls. The scene appears only in the log line of requestWearingProp.
 */
package com.common.support.majlis.core.engine.backpack

import com.common.support.majlis.core.data.request.BackpackGiftItemModel
import com.common.support.majlis.core.data.request.BackpackWearPropModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.core.utils.logD

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** [scene] is where the backpack is used (chat, room), for the logs. */
internal class BackpackEngineImpl(
    private val scene: TrackCommonScene,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), BackpackEngine {

    /**
     * Taken from the net service on first use rather than when the engine is built.
     */
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /**
     * Sends an empty request. On success each list entry becomes a BackpackGiftItemModel.
     */
    override suspend fun requestBackpackGiftList(): Response<List<BackpackGiftItemModel>> = requestApi({
        newHttpApi.requestBackpackGiftList(HttpRoomProto.GetUserGiftPropReq.getDefaultInstance())
    }) { resp -> resp.listList.map { BackpackGiftItemModel(it) } }

    /**
     * The ids are sent as given, an empty list included, and nothing is checked here.
     */
    override suspend fun requestWearingProp(userIds: List<Long>): Response<List<BackpackWearPropModel>> {
        logD(logTag) { "requestWearingProp $scene $userIds" }
        return requestApi({
            newHttpApi.requestWearingProp(HttpRoomProto.GetUserWearInfoReq.newBuilder().addAllUserIds(userIds).build())
        }) { resp -> resp.listList.map { BackpackWearPropModel(it) } }
    }
}
