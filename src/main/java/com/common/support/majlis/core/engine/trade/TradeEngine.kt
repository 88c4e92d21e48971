package com.common.support.majlis.core.engine.trade

import android.app.Activity

import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.data.request.TradeGoodsListModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PayType

import kotlinx.coroutines.flow.Flow

/** Recharge of diamonds: the goods, the trade order, its payment and its confirmation by the server. */
interface TradeEngine : BaseEngine {

    /** The recharge goods, with the pay channel's display prices once it gave them. */
    fun rechargeAmountsWithThirdPriceFlow(activity: Activity): Flow<Response<TradeGoodsListModel>>

    /** Creates the order; the data is the server's trade code and the order number. */
    suspend fun createTradeOrder(payType: PayType, goodsId: Long, thirdId: String): Response<Pair<Int, String>>

    fun pay(
        activity: Activity,
        payType: PayType,
        thirdId: String,
        orderNo: String,
        onEventResult: (Response<PayResultModel>) -> Unit
    )

    /** Hands the paid purchase to the server, which credits it; the data is the server's trade code. */
    suspend fun confirmTradeOrder(payType: PayType, orderNo: String, data: PayResultModel): Response<Int>
}
