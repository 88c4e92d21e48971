package com.common.support.majlis.core.engine.wallet

import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.data.request.BalanceChangeListModel
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.FrozenBalanceDetailModel
import com.common.support.majlis.core.data.request.VipRebateInfoModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ExchangeCategoryType
import com.common.support.majlis.core.type.FrozenBalanceType

import kotlinx.coroutines.flow.Flow

/**
 * The user's wallet: diamond and gold balances, diamond-to-gold exchange, the wallet banners, the balance
 * history and the frozen state of a balance in debt after a refund.
 */
interface WalletEngine : BaseEngine {

    fun getDiamondBalance(): Long

    fun getGoldBalance(): Long

    /** True while the balance is frozen (in debt after a refund). */
    fun isFrozen(): Boolean

    @Suppress("INAPPLICABLE_JVM_NAME")
    val diamondBalance: Long @JvmName("diamondBalanceValue") get() = getDiamondBalance()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val goldBalance: Long @JvmName("goldBalanceValue") get() = getGoldBalance()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val isFrozen: Boolean @JvmName("isFrozenValue") get() = isFrozen()

    /** Gold for one diamond, as the server last gave it. */
    val exchangeRatio: Long

    fun diamondBalanceFlow(): Flow<Long>

    fun goldBalanceFlow(): Flow<Long>

    fun updateAllBalance()

    fun updateDiamondBalance()

    fun updateGoldBalance()

    suspend fun requestExchangeRatio(): Response<Long>

    suspend fun requestExchange(amount: Long, category: ExchangeCategoryType, ratio: Long): Response<Unit>

    suspend fun requestBanner(): Response<List<BannerModel>>

    fun bannerFlow(): Flow<List<BannerModel>>

    fun bannerData(): List<BannerModel>

    fun setBannerData(data: List<BannerModel>)

    /** Reports the click on the banner at [position]; its red dot goes away. */
    suspend fun requestClickBanner(position: Int?): Response<Unit>

    /** First page of the balance history; [mode] 1 = diamonds, 2 = gold (the balance detail screen's modes). */
    suspend fun refreshBalanceDetail(mode: Int): Response<BalanceChangeListModel>

    suspend fun loadNextPageBalanceDetail(mode: Int): Response<BalanceChangeListModel>

    suspend fun requestVipRebateInfo(): Response<VipRebateInfoModel>

    suspend fun requestFrozenBalanceDetail(): Response<FrozenBalanceDetailModel>

    /** The user was put out of the room because the balance got frozen. */
    fun frozenBalanceFlow(): Flow<KickOutRoomModel>

    fun myFrozenBalanceStatusFlow(): Flow<FrozenBalanceType?>
}
