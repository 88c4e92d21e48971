package com.common.support.majlis.core.engine.gift

import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.LuckGiftPopupModel
import com.common.support.majlis.core.data.notification.LuckGlobalGiftModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.data.request.ReqGiftResultModel
import com.common.support.majlis.core.data.request.SendGiftInRoomRespModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.type.SendGiftFromType

import kotlinx.coroutines.flow.Flow

/**
 * The gift lists of the gift panel and sending gifts in the room: to one user, to all on a mic, to all in the room.
 */
interface GiftEngine : BaseEngine {

    val classicGifts: List<GiftModel>

    val memberGifts: List<GiftModel>

    val vipGifts: List<GiftModel>

    val isShowWeekStarRank: Boolean

    suspend fun requestAllGifts(): Response<ReqGiftResultModel>

    /** Loads the gift lists again; [updateGiftFlow] tells when they changed. */
    fun updateAllGifts()

    fun updateGiftFlow(): Flow<Unit>

    suspend fun requestBackpackRedPointStatus(): Response<Boolean>

    /** Sends to [userId], or to all on a mic / all in the room for the panel's "all" users (ids -100 / -101). */
    suspend fun sendGiftInRoom(userId: Long, giftModel: GiftModel, sendAmount: Int, from: SendGiftFromType): Response<SendGiftInRoomRespModel>

    suspend fun sendGiftInRoom(userId: Long, id: Long, giftType: GiftType, quantity: Int): Response<SendGiftInRoomRespModel>

    suspend fun sendGiftAllOnMic(id: Long, quantity: Int): Response<SendGiftInRoomRespModel>

    suspend fun sendGiftAllInRoom(id: Long, quantity: Int): Response<SendGiftInRoomRespModel>

    fun sendGiftFlow(): Flow<SendGiftModel>

    fun batchSendGiftFlow(): Flow<BatchSendGiftModel>

    fun luckyGiftBroadcastFlow(): Flow<List<LuckGlobalGiftModel>>

    fun luckyGiftPopupFlow(): Flow<LuckGiftPopupModel>

    fun createWeeklyGiftEngine(): WeeklyGiftEngine
}

/**
 * The weekly gift star ranking, for the activity web page.
 */
interface WeeklyGiftEngine : BaseEngine {

    /** The ranking as JSON for the page's instance [listIndex]. */
    suspend fun requestRankData(listIndex: Int, userId: Long, giftId: Long): String
}
