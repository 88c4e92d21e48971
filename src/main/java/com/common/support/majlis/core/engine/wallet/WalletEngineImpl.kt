/*
 * Keeps diamond, gold and banner state in state flows fed by HTTP calls on the room link, and
 * reads the frozen state through the given lambda each time it is asked. Balance updates are
 * launched coroutines that write a flow only when the request returns data, so a failed call keeps
 * the old value. Asset-change pushes, successful exchanges and updateAllBalance all refresh
 * balances this way. Balance history pages are counted per coin type, and kick and status pushes
 * are filtered to this user.
 */
package com.common.support.majlis.core.engine.wallet

import com.common.support.majlis.core.data.notification.FrozenBalanceStatusModel
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.data.notification.UserAssetsChangeModel
import com.common.support.majlis.core.data.request.BalanceChangeListModel
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.FrozenBalanceDetailModel
import com.common.support.majlis.core.data.request.UserBalanceModel
import com.common.support.majlis.core.data.request.VipRebateInfoModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.ExchangeCategoryType
import com.common.support.majlis.core.type.FrozenBalanceType

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** [frozenStatus] reads the frozen state of the user's profile. */
internal class WalletEngineImpl(
    private val userId: Long,
    private val frozenStatus: () -> FrozenBalanceType?,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), WalletEngine {

    private companion object {
        /**
         * Sent as the page size of every balance history request.
         */
        const val PAGE_SIZE = 20
        /**
         * Fixed type value sent with every banner list request.
         */
        const val WALLET_BANNER_TYPE = 1
    }

    /**
     * Read on first use. The getter behind it goes through roomNetService!!, so the room link must
     * exist by the first request, not by construction.
     */
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /**
     * Both balances read 0 until the first successful balance request for that currency.
     */
    private val diamondFlow = MutableStateFlow(0L)
    private val goldFlow = MutableStateFlow(0L)
    private val bannerFlow = MutableStateFlow<List<BannerModel>>(emptyList())
    /**
     * Next page to ask for, keyed by coin type value; a missing key means page 1. Refresh and
     * load-next share it, and it is concurrent because requests can finish on different threads.
     */
    private val nextPageByCoinType = ConcurrentHashMap<Int, Int>()

    /**
     * Volatile because it is written by whichever coroutine ran requestExchangeRatio and may be
     * read from any thread; it stays 0 until a ratio arrives.
     */
    @Volatile
    override var exchangeRatio: Long = 0L
        private set

    init {
        // Listens for asset-change pushes for the engine's lifetime. Null results are dropped, and
        // each flag re-requests only the balance it names, so a push with both flags starts two
        // requests.
        launchCoroutine {
            NotificationPublisher.subscribe(NotificationCode.USER_ASSET_CHANGE) {
                LongLinkClientProto.NotifyUserAssetChange.parseFrom(it)
            }.filterNotNull().map { UserAssetsChangeModel(it) }.collect {
                if (it.isDiamondChange) updateDiamondBalance()
                if (it.isGoldChange) updateGoldBalance()
            }
        }
    }

    override fun getDiamondBalance(): Long = diamondFlow.value

    override fun getGoldBalance(): Long = goldFlow.value

    /**
     * Calls the lambda on every read, so the answer follows the profile without caching.
     */
    override fun isFrozen(): Boolean = FrozenBalanceType.hasArrears(frozenStatus())

    override fun diamondBalanceFlow(): Flow<Long> = diamondFlow.asStateFlow()

    override fun goldBalanceFlow(): Flow<Long> = goldFlow.asStateFlow()

    override fun updateAllBalance() {
        // Two separate launches, so the two balances may arrive in either order.
        updateDiamondBalance()
        updateGoldBalance()
    }

    override fun updateDiamondBalance() {
        // A failed request gives null and leaves the current value, so observers never see a drop
        // to 0 from an error.
        launchCoroutine { requestBalance(CurrencyType.DIAMOND)?.let { diamondFlow.value = it } }
    }

    override fun updateGoldBalance() {
        launchCoroutine { requestBalance(CurrencyType.GOLD)?.let { goldFlow.value = it } }
    }

    private suspend fun requestBalance(type: CurrencyType): Long? = requestApi({
        // Only the balance, or null on failure, is kept from the Response; the error code is
        // discarded.
        newHttpApi.requestUserBalance(HttpRoomProto.GetUserBalanceReq.newBuilder().setCoinType(type.value).build())
    }) { UserBalanceModel(it).balance }.data

    override suspend fun requestExchangeRatio(): Response<Long> = requestApi({
        // Only a response with data updates exchangeRatio; the response is returned to the caller
        // either way.
        newHttpApi.requestExchangeRatio(HttpRoomProto.GetExchangeRatioReq.getDefaultInstance())
    }) { it.ratio }.also { response -> response.data?.let { exchangeRatio = it } }

    override suspend fun requestExchange(amount: Long, category: ExchangeCategoryType, ratio: Long): Response<Unit> {
        val request = HttpRoomProto.ExchangeReq.newBuilder()
            .setAmount(amount).setCategory(category.ordinal + 1).setRatio(ratio).build()
        val response = requestApi({ newHttpApi.requestExchange(request) }) { }
        // On success both balances are re-requested in the background; this method returns before
        // they land.
        if (response.isSuccess) updateAllBalance()
        return response
    }

    override suspend fun requestBanner(): Response<List<BannerModel>> = requestApi({
        // A successful list replaces the banner flow; a failure keeps the old list.
        newHttpApi.getUserBannerList(HttpRoomProto.GetUserBannerListReq.newBuilder().setType(WALLET_BANNER_TYPE).build())
    }) { resp -> resp.listList.map { BannerModel(it) } }.also { response -> response.data?.let { bannerFlow.value = it } }

    override fun bannerFlow(): Flow<List<BannerModel>> = bannerFlow.asStateFlow()

    override fun bannerData(): List<BannerModel> = bannerFlow.value

    override fun setBannerData(data: List<BannerModel>) {
        bannerFlow.value = data
    }

    override suspend fun requestClickBanner(position: Int?): Response<Unit> {
        // A null or out-of-range position fails with PARAM_ERROR and sends nothing; for example,
        // position 5 with 3 banners.
        val banner = position?.let { bannerFlow.value.getOrNull(it) } ?: return Response.create(RespCode.PARAM_ERROR)
        val response = requestApi({
            newHttpApi.userClickBanner(HttpRoomProto.UserClickBannerReq.newBuilder().setId(banner.id).build())
        }) { }
        if (response.isSuccess) {
            // Matched by id rather than index because the list may have been replaced while the
            // request ran; every banner with that id loses its red dot.
            bannerFlow.value = bannerFlow.value.map { if (it.id == banner.id) it.copy(showRedDot = false) else it }
        }
        return response
    }

    /**
     * Refresh always asks for page 1; on success the next page becomes 2.
     */
    override suspend fun refreshBalanceDetail(mode: Int): Response<BalanceChangeListModel> =
        requestBalanceDetail(coinTypeOf(mode), 1)

    override suspend fun loadNextPageBalanceDetail(mode: Int): Response<BalanceChangeListModel> {
        // Any mode other than 1, such as 0 or 3, counts as gold.
        val coinType = coinTypeOf(mode)
        // Before any successful load, the next page defaults to 1, the same page refresh asks for.
        return requestBalanceDetail(coinType, nextPageByCoinType[coinType] ?: 1)
    }

    /** Mode 1 of the balance detail screen lists diamonds, mode 2 gold. */
    private fun coinTypeOf(mode: Int): Int = if (mode == 1) CurrencyType.DIAMOND.value else CurrencyType.GOLD.value

    private suspend fun requestBalanceDetail(coinType: Int, page: Int): Response<BalanceChangeListModel> {
        val request = HttpRoomProto.GetBalanceHistoryReq.newBuilder()
            .setCoinType(coinType).setPage(page).setPageSize(PAGE_SIZE).build()
        val response = requestApi({ newHttpApi.requestBalanceHistory(request) }) { BalanceChangeListModel(it) }
        // Only success advances the page, so a failed load asks for the same page again. For
        // example, page 3 succeeding makes the next page 4.
        if (response.isSuccess) nextPageByCoinType[coinType] = page + 1
        return response
    }

    override suspend fun requestVipRebateInfo(): Response<VipRebateInfoModel> = requestApi({
        newHttpApi.requestVipRebateInfo(HttpRoomProto.GetRoyalInfoReq.getDefaultInstance())
    }) { VipRebateInfoModel(it) }

    override suspend fun requestFrozenBalanceDetail(): Response<FrozenBalanceDetailModel> = requestApi({
        newHttpApi.requestUserDebtInfo(HttpRoomProto.GetUserDebtInfoReq.getDefaultInstance())
    }) { FrozenBalanceDetailModel(it) }

    override fun frozenBalanceFlow(): Flow<KickOutRoomModel> =
        NotificationPublisher.subscribe(NotificationCode.KICK_OUT_ROOM) {
            LongLinkClientProto.NotifyRoomUserKick.parseFrom(it)
        }.filterNotNull().map { KickOutRoomModel(it) }
            .filter { it.isFrozenBalanceByRefund && it.targetUser.id == userId }

    override fun myFrozenBalanceStatusFlow(): Flow<FrozenBalanceType?> = flow {
        // The current state, which may be null, is emitted first; pushed changes for this user
        // follow, and those are never null.
        emit(frozenStatus())
        emitAll(frozenStatusChangeFlow(userId))
    }
}

/** Changes of the frozen state of [userId]'s balance, pushed by the server. */
internal fun frozenStatusChangeFlow(userId: Long): Flow<FrozenBalanceType> =
    NotificationPublisher.subscribe(NotificationCode.USER_STATUS_CHANGE) {
        // Null results are dropped, and changes for other users are filtered out before the type
        // is taken.
        LongLinkClientProto.NotifyUserStatusChange.parseFrom(it)
    }.filterNotNull().map { FrozenBalanceStatusModel(it) }.filter { it.userId == userId }.map { it.type }
