package com.common.support.majlis.ui.web.interfaces

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.core.data.request.TradeGoodsModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.ui.wallet.WalletTransparentActivity
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.web.model.JsGoodsModel
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.gson.toJson
import com.common.support.webview.config.WebControl

import ijiami_majlis.s.s.s

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * <pre>
 *    desc   : 用户钱包相关的 js 接口：商品列表、商品支付、通行证状态
 * </pre>
 */
class WalletJavascriptInterfaceImpl(activity: MajlisWebActivity, webControl: WebControl) :
    BaseJavascriptInterface(activity, webControl), WalletJavascriptInterface {

    private val tradeEngine by lazy { MajlisCoreEngine.userEngine.getChildTradeEngine(PaySituationType.UNKNOWN) }

    /** The goods last given to the page; [goodsPay] picks from them. */
    private var goodsList: List<TradeGoodsModel> = emptyList()

    /** Asks the server for the passport entrance again; the pass engine keeps the new state. */
    override fun updatePassPortState() {
        logD("updatePassPortState")
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(logTag)) {
            MajlisCoreEngine.passEngine.requestPassportEntrance()
        }
    }

    /** Gives the page the recharge goods (with the pay channel's prices). */
    override fun getGoods() {
        logD("getGoods")
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(logTag)) {
            val response = tradeEngine.rechargeAmountsWithThirdPriceFlow(activity).first()
            goodsList = response.data?.goodsList.orEmpty()
            // the page's callback name is a hidden string
            sendResult(s.d(byteArrayOf(), ""), goodsList.map { JsGoodsModel(it) }.toJson())
        }
    }

    /** Pays for the goods [id] the page chose through the transparent wallet screen. */
    override fun goodsPay(instanceId: Long, id: Long, thirdId: String) {
        logD("goodsPay $instanceId $id $thirdId")
        val goods = goodsList.firstOrNull { it.id == id && it.thirdId == thirdId } ?: return
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(logTag)) {
            val intent = Intent(activity, WalletTransparentActivity::class.java)
                .putExtra(WalletTransparentActivity.KEY_GOODS_DATA, goods)
                .putExtra(WalletTransparentActivity.KEY_SITUATION, PaySituationType.UNKNOWN)
            activity.startActivity(intent)
        }
    }
}
