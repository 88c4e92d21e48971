/*
 * Keeps the gift lists of one room and sends gifts over the room socket. requestAllGifts fetches
 * the lists over HTTP, swaps them into gifts as a whole and signals updateFlow, and the four list
 * getters read the current snapshot; updateAllGifts does the same in a background coroutine. The
 * panel's sendGiftInRoom chooses a per-user send or a batch send from the target id, and the
 * notification flows parse socket pushes, selected by NotificationCode, into models.
 */
package com.common.support.majlis.core.engine.gift

import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.LuckGiftPopupModel
import com.common.support.majlis.core.data.notification.LuckGlobalGiftModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.notification.getLuckGlobalGiftModelList
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.data.request.ReqGiftResultModel
import com.common.support.majlis.core.data.request.SendGiftInRoomRespModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.room.notifyFlow
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.type.SendGiftFromType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Gifts of the room [roomId] (0: outside a room, e.g. the chat's gift panel). */
internal class GiftEngineImpl(
    private val roomId: Long,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), GiftEngine {

    /**
     * The three APIs are resolved on first use, so an engine that is built but never used touches
     * no network service.
     */
    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }
    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /**
     * Starts empty, with the week-star rank hidden, until the first successful fetch. It is
     * replaced as a whole and never edited, so each getter reads the lists of one fetch, but two
     * getter calls may read different fetches.
     */
    @Volatile private var gifts = ReqGiftResultModel(emptyList(), emptyList(), emptyList(), false)
    /**
     * There is no replay: a collector sees only the updates emitted after it starts. If collectors
     * lag, emit suspends once four signals are buffered; with no collectors, the signal is
     * dropped.
     */
    private val updateFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 4)

    override val classicGifts: List<GiftModel> get() = gifts.classicGiftList
    override val memberGifts: List<GiftModel> get() = gifts.memberGiftList
    override val vipGifts: List<GiftModel> get() = gifts.vipGiftList
    override val isShowWeekStarRank: Boolean get() = gifts.showWeekStarRank

    override suspend fun requestAllGifts(): Response<ReqGiftResultModel> {
        val response = requestApi({
            httpApi.propList(HttpApiWebExtraProto.PropListReq.newBuilder().setRoomId(roomId).build())
        }) { ReqGiftResultModel(it) }
        // A failed request leaves the old lists in place and sends no signal.
        response.data?.let {
            gifts = it
            updateFlow.emit(Unit)
        }
        return response
    }

    override fun updateAllGifts() {
        // Fire-and-forget: the Response is dropped, so a failure shows only as a missing
        // updateGiftFlow signal.
        launchCoroutine { requestAllGifts() }
    }

    override fun updateGiftFlow(): Flow<Unit> = updateFlow.asSharedFlow()

    override suspend fun requestBackpackRedPointStatus(): Response<Boolean> = requestApi({
        newHttpApi.requestGiftBackpackRedPoint(HttpRoomProto.GetGiftPackRedDotReq.getDefaultInstance())
    }) { it.showRedDot }

    override suspend fun sendGiftInRoom(
        userId: Long,
        giftModel: GiftModel,
        sendAmount: Int,
        from: SendGiftFromType
    ): Response<SendGiftInRoomRespModel> = when (userId) {
        // For example, userId -100 sends to everyone on a mic with one batch request; any other
        // id, including other negative ones, is a single-user send.
        ALL_ON_MIC_ID -> sendGiftAllOnMic(giftModel.id, sendAmount)
        ALL_IN_ROOM_ID -> sendGiftAllInRoom(giftModel.id, sendAmount)
        else -> sendGiftInRoom(userId, giftModel.id, giftModel.giftType, sendAmount)
    }

    /**
     * Goes over the socket, not HTTP, with the room id fixed at construction; quantity is sent as
     * the gift count.
     */
    override suspend fun sendGiftInRoom(userId: Long, id: Long, giftType: GiftType, quantity: Int): Response<SendGiftInRoomRespModel> =
        requestApi({
            socketApi.sendGift(
                LongLinkClientProto.SendDiamondGiftReq.newBuilder().setRoomId(roomId).setToId(userId).setGiftId(id).setNumber(quantity).build()
            )
        }) { SendGiftInRoomRespModel(it) }

    /**
     * Both group sends share this function; only the BathType differs between them.
     */
    private suspend fun batchSend(id: Long, quantity: Int, type: LongLinkClientProto.BathType): Response<SendGiftInRoomRespModel> =
        requestApi({
            socketApi.batchSendGift(
                LongLinkClientProto.BatchSendDiamondGiftReq.newBuilder().setRoomId(roomId).setGiftId(id).setNumber(quantity).setBType(type).build()
            )
        }) { SendGiftInRoomRespModel(it) }

    override suspend fun sendGiftAllOnMic(id: Long, quantity: Int) = batchSend(id, quantity, LongLinkClientProto.BathType.OnMic)

    override suspend fun sendGiftAllInRoom(id: Long, quantity: Int) = batchSend(id, quantity, LongLinkClientProto.BathType.InRoom)

    /**
     * Each push payload is parsed as a protobuf message, and parseFrom throws on bytes that do not
     * form a valid message.
     */
    override fun sendGiftFlow(): Flow<SendGiftModel> = notifyFlow(NotificationCode.SEND_GIFT) {
        SendGiftModel(LongLinkClientProto.NotifySendDiamondGift.parseFrom(it))
    }

    override fun batchSendGiftFlow(): Flow<BatchSendGiftModel> = notifyFlow(NotificationCode.BATCH_SEND_GIFT) {
        BatchSendGiftModel(LongLinkClientProto.NotifyBatchSendDiamondGift.parseFrom(it))
    }

    /**
     * One push becomes a whole list of models.
     */
    override fun luckyGiftBroadcastFlow(): Flow<List<LuckGlobalGiftModel>> = notifyFlow(NotificationCode.LUCKY_GIFT_BROADCAST) {
        getLuckGlobalGiftModelList(LongLinkClientProto.LuckyGiftBroadcastMsg.parseFrom(it))
    }

    override fun luckyGiftPopupFlow(): Flow<LuckGiftPopupModel> = notifyFlow(NotificationCode.LUCKY_GIFT_POPUP) {
        LuckGiftPopupModel(LongLinkClientProto.LuckyGiftPopupMsg.parseFrom(it))
    }

    /**
     * The new engine gets this one as its parent and the default IO dispatcher.
     */
    override fun createWeeklyGiftEngine(): WeeklyGiftEngine = WeeklyGiftEngineImpl(this)

    /**
     * These must match the ids the panel gives its two group entries, or those sends fall through
     * to the single-user path.
     */
    private companion object {
        // the gift panel's users "all on a mic" and "all in the room" (BottomUserModel)
        const val ALL_ON_MIC_ID = -100L
        const val ALL_IN_ROOM_ID = -101L
    }
}
