/*
 * Room-bound MagicCardEngine. Listings and the backpack red dot go over the new HTTP API, while
 * sends go over the room socket API. Every call is wrapped in requestApi, which runs the API call
 * and maps its protobuf reply into a Response. The shop list is cached in magicCards, and the last
 * selected id is held only in memory; both are volatile so coroutines on other threads see the
 * latest write.
 */
package unnamed

import com.common.support.majlis.core.data.request.BackpackMagicCardItemModel
import com.common.support.majlis.core.data.request.MagicCardModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.MagicSendType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class MagicCardEngineImpl(
    private val roomId: Long,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), MagicCardEngine {

    /**
     * Both APIs are resolved lazily on first use, so building the engine does not touch the net
     * service.
     */
    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    @Volatile override var magicCards: List<MagicCardModel> = emptyList()
        private set

    @Volatile private var lastSelectedId = 0

    /** The store's list carries the magic cards that can be bought. */
    override suspend fun requestAllMagicCards(): Response<List<MagicCardModel>> {
        val response = requestApi({
            newHttpApi.requestStoreList(HttpRoomProto.GetStoreListReq.getDefaultInstance())
        }) { resp -> resp.headWearCardListList.map { MagicCardModel(it) } }
        // Replaced only when the request returns data; a failed request keeps the previous list.
        response.data?.let { magicCards = it }
        return response
    }

    override suspend fun requestBackpackMagicCardList(): Response<List<BackpackMagicCardItemModel>> = requestApi({
        newHttpApi.requestBackpackMagicCardList(HttpRoomProto.GetHeadWearCardPackListReq.getDefaultInstance())
    }) { resp -> resp.listList.map { BackpackMagicCardItemModel(it) } }

    override suspend fun requestBackpackRedPoint(): Response<Boolean> = requestApi({
        newHttpApi.requestBackpackRedPoint(HttpRoomProto.GetPackRedDotReq.getDefaultInstance())
    }) { it.showRedDot }

    override fun getLastSelectedMagicCardId(): Int = lastSelectedId

    override fun setLastSelectedMagicCardId(id: Int) {
        lastSelectedId = id
    }

    /**
     * Shared by both send paths. The single-user path sends send type 0 with one user id, and the
     * all-on-mic path sends 1 with no ids. fromBackpack is set only for BACKPACK sends, and the
     * reply carries nothing, so the mapper yields Unit.
     */
    private suspend fun send(id: Int, userIds: List<Long>, allOnMic: Boolean, sendType: MagicSendType): Response<Unit> = requestApi({
        socketApi.sendMagicCard(
            LongLinkClientProto.SendHeadWearCardReq.newBuilder()
                .setRoomId(roomId).setHeadWearCardId(id).addAllToUserIds(userIds).setSendType(if (allOnMic) 1 else 0)
                .setFromBackpack(sendType == MagicSendType.BACKPACK).build()
        )
    }) { }

    override suspend fun sendMagicCard(id: Int, userId: Long, sendType: MagicSendType): Response<Unit> =
        send(id, listOf(userId), false, sendType)

    override suspend fun sendMagicCardToAllOnMic(id: Int, sendType: MagicSendType): Response<Unit> =
        send(id, emptyList(), true, sendType)
}
