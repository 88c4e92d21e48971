/*
 * Adapts a Google Play billing client to the IPayProcessor interface, so the trade engine can
 * price goods, launch purchases, list in-app purchases and consume them. One GoogleBillingClient
 * is built in the constructor and held until destroy drops it. Once that field is null, every
 * operation does nothing or returns an empty or false result. Each billing event from buy is
 * turned into a numeric result code and sent to either the error or the success reporter. It is
 * then passed to the caller's callback with the token, price and product id.
 */
package com.common.support.majlis.pay

import android.app.Activity
import android.content.Intent

import com.common.support.googlepay.GoogleBillingClient
import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.data.request.TradeGoodsListModel
import com.common.support.majlis.core.engine.trade.proxy.IPayProcessor
import com.common.support.majlis.core.pay.MajlisPaySDK
import com.common.support.majlis.core.pay.PaymentEvent
import com.common.support.majlis.core.pay.PaymentEventCallback
import com.common.support.majlis.core.pay.PaymentEventId
import com.common.support.majlis.core.pay.PaymentFailedReason
import com.common.support.majlis.core.pay.PaymentInfo
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PayType

import ijiami_majlis.s.s.s

import kotlinx.coroutines.CoroutineScope

/**
 * userId and the coroutine scope are handed to the billing client at construction; isLoggable only
 * sets the client's logging flag.
 */
class PayProcessor(private val userId : String, private val payAliveScopeWithHandler : CoroutineScope,private val isLoggable : Boolean) : IPayProcessor {
    private var googleBilling: GoogleBillingClient? = null
    init {
        // The flag is set on GoogleBillingClient itself before the instance is created.
        GoogleBillingClient.setSdkLoggable(isLoggable)
        googleBilling = GoogleBillingClient(MajlisPaySDK.application, userId, payAliveScopeWithHandler)
    }
    override fun payType(): PayType {
        return PayType.GOOGLE
    }

    override fun setLogFun(log: (String) -> Unit) {
       googleBilling?.setLogFun(log)
    }

    /**
     * Only goods whose payType is GOOGLE are looked up, by their thirdId. If the response has no
     * goods list or the client is gone, nothing changes.
     */
    override suspend fun queryGoodsShowPrice(resp: Response<TradeGoodsListModel>,activity : Activity) {
        val list = resp.data?.goodsList ?: return
        val googleList = list.filter { it.payType == payType() }
        val queryGoods = googleBilling?.queryOneTimeSimpleProductDetails(googleList.map { it.thirdId }) ?: return
        // Each local item takes the price of the first online entry with the same id. An item with
        // no match keeps its current showPrice, and a match without one-time price info gets an
        // empty string.
        googleList.forEach { localGoodsInfo ->
            for (onlineGoodsInfo in queryGoods) {
                if(onlineGoodsInfo.id == localGoodsInfo.thirdId){
                    localGoodsInfo.showPrice =  onlineGoodsInfo.oneTimePriceInfo?.let { customFormattedPrice(it.priceCurrencyCode,it.priceAmountMicros) } ?: ""
                    break
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override suspend fun pay(
        activity: Activity,
        goodsId: String,
        orderNo: String,
        callback: (code: Int, desc: String, orderNo: String, payResultModel: PayResultModel?) -> Unit,
        reportPayError: (code: Int, desc: String) -> Unit,
        reportPaySuccess: (code: Int, gameOrderId: String, token: String) -> Unit
    ) {
        // onResult runs once for each event the client delivers, so the callback and one of the
        // reporters can fire several times for a single purchase.
        googleBilling?.buy(activity, goodsId, orderNo, object : PaymentEventCallback {
            override fun onResult(result: PaymentEvent) {
                val token = result.paymentInfo.purchaseToken
                val price = result.paymentInfo.price
                val gameOrderId = result.paymentInfo.extraInfo
                var reasonStr = ""
                // Map the billing event to a pay result code; failures also carry a description for reporting
                val reason = when(result.id){
                    PaymentEventId.FAILED -> {
                        when(result.failedReason){
                            PaymentFailedReason.CONSUME_OR_ACKNOWLEDGE_PURCHASE_FAILED -> {
                                reasonStr = s.d(byteArrayOf(), "") + getReasonAndMessageStr(result)
                                100022
                            }
                            // Already-owned items leave reasonStr empty and, not being in the
                            // error list below, go to reportPaySuccess.
                            PaymentFailedReason.ITEM_ALREADY_OWNED -> {
                                100016
                            }
                            else -> {
                                reasonStr = s.d(byteArrayOf(), "") + getReasonAndMessageStr(result)
                                100011
                            }
                        }
                    }
                    PaymentEventId.SUCCEEDED -> {
                        // A success without both a token and a price drops to the generic failure
                        // code 100011. For example, token "abc" with an empty price gives 100011
                        // and an error report, not 100000.
                        if(token.isNullOrEmpty() || price.isNullOrEmpty()){
                            reasonStr = s.d(byteArrayOf(), "") + token + s.d(byteArrayOf(), "") + price + s.d(byteArrayOf(), "")
                            100011
                        } else {
                            100000
                        }
                    }
                    PaymentEventId.PREPARE_CONSUME_OR_ACK -> {
                        100021
                    }
                    PaymentEventId.LAUNCH_BILLING_OK -> {
                        100020
                    }
                    PaymentEventId.CANCELED -> {
                        reasonStr = s.d(byteArrayOf(), "") + getReasonAndMessageStr(result)
                        100012
                    }
                    else -> {
                        reasonStr = s.d(byteArrayOf(), "") + getReasonAndMessageStr(result)
                        100011
                    }
                }
               // Only 100011, 100022 and 100012 count as errors; 100000, 100016, 100020 and 100021
               // are all reported as success with the order id and token.
               when(reason){
                   100011,
                   100022,100012 -> {
                       reportPayError.invoke(reason,reasonStr)
                   }
                   else ->{
                       reportPaySuccess.invoke(reason,gameOrderId,token)
                   }
               }
                // The callback always follows the report and receives the event message rather
                // than reasonStr.
                callback.invoke(reason, result.message, gameOrderId, PayResultModel(token,price,result.paymentInfo.productId))
            }
        })
    }


    /**
     * Joins the event id, failed reason and message into one description for error reports.
     */
    private fun getReasonAndMessageStr(it : PaymentEvent): String{
        return s.d(byteArrayOf(), "") + it.id + s.d(byteArrayOf(), "") + it.failedReason + s.d(byteArrayOf(), "") + it.message
    }

    override suspend fun queryPurchase(): List<PaymentInfo> {
        // An absent client yields an empty list instead of null.
        return googleBilling?.queryINAPPPurchases()?: listOf()
    }

    override suspend fun consumedGoods(
        token: String,
        reportConsumePrepare: (suspend () -> Unit)?,
        reportConsumeError: (suspend () -> Unit)?,
        reportConsumeSuccess: (suspend () -> Unit)?
    ):Boolean {
        // The prepare hook runs before the consume call, whatever its outcome.
        reportConsumePrepare?.invoke()
        // With no client the comparison is null against SUCCEEDED, so the result is false and the
        // error hook runs.
        val result = googleBilling?.consumePurchase(token) == PaymentEventId.SUCCEEDED
        if(result){
            reportConsumeSuccess?.invoke()
        }else{
            reportConsumeError?.invoke()
        }
        return result
    }

    override fun destroy() {
        // Clearing the field turns later calls into the no-op paths above; a new PayProcessor is
        // needed to bill again.
        googleBilling?.destroy()
        googleBilling = null
    }

}
