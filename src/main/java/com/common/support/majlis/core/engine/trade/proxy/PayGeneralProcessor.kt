package com.common.support.majlis.core.engine.trade.proxy

import android.app.Activity

import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.pay.MajlisPaySDK
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.utils.logD

/**
 * Pays through the SDK's pay processor and keeps the order in progress (order number, channel product id, pay
 * type), which the pay reports read.
 */
object PayGeneralProcessor {

    private const val logTag = "PayGeneralProcessor"

    @Volatile
    var staticOrderNo: String = ""
        private set

    @Volatile
    var thirdId: String = ""
        private set

    @Volatile
    private var orderPayType: PayType = PayType.UNRECOGNIZED

    fun getStaticPayType(): PayType = orderPayType

    internal fun startOrder(payType: PayType, orderNo: String, thirdId: String) {
        orderPayType = payType
        staticOrderNo = orderNo
        this.thirdId = thirdId
    }

    /** Pays [thirdId] for [orderNo]; each step of the channel comes to [onEventResult] as a [Response]. */
    suspend fun pay(
        activity: Activity,
        payType: PayType,
        thirdId: String,
        orderNo: String,
        onEventResult: (Response<PayResultModel>) -> Unit
    ) {
        startOrder(payType, orderNo, thirdId)
        val processor = MajlisPaySDK.payProcessor?.takeIf { it.payType() == payType }
        if (processor == null) {
            onEventResult(Response.create(RespCode.METHOD_NOT_SUPPORT))
            return
        }
        processor.pay(
            activity, thirdId, orderNo,
            callback = { code, desc, _, result -> onEventResult(Response.create(code, desc, result)) },
            reportPayError = { code, desc -> logD(logTag) { "pay error $code $desc" } },
            reportPaySuccess = { code, gameOrderId, _ -> logD(logTag) { "pay step $code $gameOrderId" } }
        )
    }
}
