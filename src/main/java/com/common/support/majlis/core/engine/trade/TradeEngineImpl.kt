/*
 * Runs the recharge sequence over the room HTTP API and the pay SDK's processor. It lists the
 * goods and asks the processor for display prices, creates an order and registers it with
 * PayGeneralProcessor, pays through that processor, then confirms with the server and consumes the
 * purchase. The situation value is only written to the log. Each server call goes through
 * requestApi, and the local pay steps that follow a call run only when its response succeeds or
 * carries data.
 */
package com.common.support.majlis.core.engine.trade

import android.app.Activity

import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.data.request.TradeGoodsListModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.pay.MajlisPaySDK
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.utils.logD

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TradeEngineImpl(
    private val situation: PaySituationType,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), TradeEngine {

    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }

    override fun rechargeAmountsWithThirdPriceFlow(activity: Activity): Flow<Response<TradeGoodsListModel>> = flow {
        val processor = MajlisPaySDK.payProcessor
        // Without a processor, the goods are requested for GOOGLE and no display prices are filled
        // in.
        val payType = processor?.payType() ?: PayType.GOOGLE
        val response = requestApi({
            httpApi.getTradeGoodsList(HttpApiWebExtraProto.GetTradeGoodsListReq.newBuilder().setPayType(payType.value).build())
        }) { TradeGoodsListModel(it) }
        // Prices are requested before the single emit, so the collector receives exactly one
        // response. When the request failed, the processor is not asked for prices.
        if (response.isSuccess) processor?.queryGoodsShowPrice(response, activity)
        emit(response)
    }

    override suspend fun createTradeOrder(payType: PayType, goodsId: Long, thirdId: String): Response<Pair<Int, String>> {
        logD(logTag) { "createTradeOrder $situation $payType $goodsId $thirdId" }
        val response = requestApi({
            httpApi.createTradeOrder(
                HttpApiWebExtraProto.CreateTradeOrderReq.newBuilder().setGoodsId(goodsId).setPayType(payType.value).build()
            )
        }) { 0 to it.orderNo }
        // The trade code in the data is fixed at 0. startOrder runs only when the data is
        // non-null, and it receives the server's order number together with the caller's thirdId.
        response.data?.let { PayGeneralProcessor.startOrder(payType, it.second, thirdId) }
        return response
    }

    override fun pay(
        activity: Activity,
        payType: PayType,
        thirdId: String,
        orderNo: String,
        onEventResult: (Response<PayResultModel>) -> Unit
    ) {
        // The payment runs inside launchCoroutine, so its results come back only through
        // onEventResult.
        launchCoroutine { PayGeneralProcessor.pay(activity, payType, thirdId, orderNo, onEventResult) }
    }

    override suspend fun confirmTradeOrder(payType: PayType, orderNo: String, data: PayResultModel): Response<Int> {
        val response = requestApi({
            httpApi.validateTradeOrder(
                HttpApiWebExtraProto.ValidateTradeOrderReq.newBuilder().setOrderNo(orderNo)
                    .setProductId(data.productId).setPurchaseToken(data.purchaseToken).build()
            )
        }) { 0 }
        if (response.isSuccess) {
            // The purchase token is consumed only when the current processor is the channel that
            // was paid. The report callbacks are all null, and the Boolean result of consumption
            // is ignored.
            MajlisPaySDK.payProcessor?.takeIf { it.payType() == payType }?.consumedGoods(data.purchaseToken, null, null, null)
        }
        return response
    }
}
