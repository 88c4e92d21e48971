package com.common.support.majlis.core.engine.trade.proxy

import android.app.Activity
import android.content.Intent

import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.data.request.TradeGoodsListModel
import com.common.support.majlis.core.pay.PaymentInfo
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PayType

/** A pay channel (Google Play): prices, payment, the purchases not delivered yet and their consumption. */
interface IPayProcessor {

    fun payType(): PayType

    fun setLogFun(log: (String) -> Unit)

    /** Fills in the channel's display price of the goods of [resp] that this channel sells. */
    suspend fun queryGoodsShowPrice(resp: Response<TradeGoodsListModel>, activity: Activity)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /** Pays [goodsId] for the order [orderNo]; [callback] gets each step as a pay code (100000 = paid). */
    suspend fun pay(
        activity: Activity,
        goodsId: String,
        orderNo: String,
        callback: (code: Int, desc: String, orderNo: String, payResultModel: PayResultModel?) -> Unit,
        reportPayError: (code: Int, desc: String) -> Unit,
        reportPaySuccess: (code: Int, gameOrderId: String, token: String) -> Unit
    )

    suspend fun queryPurchase(): List<PaymentInfo>

    suspend fun consumedGoods(
        token: String,
        reportConsumePrepare: (suspend () -> Unit)?,
        reportConsumeError: (suspend () -> Unit)?,
        reportConsumeSuccess: (suspend () -> Unit)?
    ): Boolean

    fun destroy()
}
