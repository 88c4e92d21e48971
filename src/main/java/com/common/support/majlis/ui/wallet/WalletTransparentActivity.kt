/*
 * Runs one wallet purchase from start to finish inside a see-through screen. It reads a
 * TradeGoodsModel and a PaySituationType from the launching intent, asks the trade engine for an
 * order number, and passes that order to the engine's pay call. When the pay result can be used,
 * it confirms the order with the server. Each Request step tracks an event, may show a toast and
 * ends the activity, and finish() turns the payResult flag into RESULT_OK or RESULT_CANCELED.
 * While the activity exists, it reports app foreground, background and its own destruction to the
 * custom exception engine, and it forwards activity results to the pay processor.
 */
package com.common.support.majlis.ui.wallet

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.common.support.applifecycle.AppLifecycleManager
import com.common.support.applifecycle.DefaultAppLifecycleListener
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.local.ReportPayDetailModel
import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.data.request.TradeGoodsModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.pay.MajlisPaySDK
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.type.ReportPayOperationType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.ActivityWalletTransparentBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.commonOnFailActionWithActivity
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.LocaleUtil
import com.common.support.utils.NetworkUtils
import com.common.support.utils.SystemBarUtil
import com.common.support.utils.mainHandler
import com.common.support.utils.toast
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import java.util.concurrent.atomic.AtomicBoolean

internal class WalletTransparentActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key for the Parcelable TradeGoodsModel read in onCreate; if that value is
         * missing, the activity finishes at once.
         */
        @JvmField
        val KEY_GOODS_DATA = s.d(byteArrayOf(),"")
        /**
         * Intent extra key for the Serializable PaySituationType, which also picks the child trade
         * engine used for every request here.
         */
        @JvmField
        val KEY_SITUATION = s.d(byteArrayOf(),"")
        private val logTag = ""
    }

    /**
     * Stays null only when onCreate finds no goods model, so onDestroy falls back to
     * PayType.UNRECOGNIZED and a blank third id.
     */
    private var data:TradeGoodsModel? = null

    private val binding by ViewBindingLazy(ActivityWalletTransparentBinding::class, this)

    private val trackEventEngine by lazy {
        MajlisCoreEngine.trackEventEngine
    }

    private val walletEngine by lazy {
        MajlisCoreEngine.userEngine.childWalletEngine
    }

    /**
     * Lazy, so it reads situationType on first use; the first use is in createTradeOrder's send
     * block, which runs after onCreate has assigned situationType.
     */
    private val tradeEngine by lazy {
        MajlisCoreEngine.userEngine.getChildTradeEngine(situationType)
    }

    private var situationType = PaySituationType.UNKNOWN

    /**
     * Written only in confirmTradeOrder and read in finish; it starts false, so every path except
     * a confirmed purchase with a code other than 10610 returns RESULT_CANCELED.
     */
    private val payResult = AtomicBoolean(false)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtil.updateLanguage(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is updated on the application and the activity before super.onCreate, so the
        // layout inflated next already uses the chosen language.
        if (MajlisCore.isInSDKPage && MajlisUIInternal.isInitialized) {
            LocaleUtil.updateLanguage(MajlisUIInternal.application)
            LocaleUtil.updateLanguage(this)
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        data = intent?.extras?.getParcelable(KEY_GOODS_DATA)
        // Without a goods model there is nothing to buy, so the activity closes before the
        // listener, system bars or any request are set up.
        data ?: run {
            finish()
            return
        }
        // Removed again in onDestroy.
        AppLifecycleManager.addAppLifecycleListener(mDefaultAppLifecycleListener)
        SystemBarUtil.fullScreenForActivity(window)
        // Full-screen mode is applied again each time the system bars' visibility changes.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            // 导航栏显示或隐藏
            SystemBarUtil.fullScreenForActivity(window)
        }
        // Read after the early return and before createTradeOrder, so the lazy tradeEngine sees
        // the real situation instead of UNKNOWN.
        situationType = intent?.extras?.getSerializable(KEY_SITUATION) as PaySituationType
        createTradeOrder(data!!)
    }

    private fun createTradeOrder(model: TradeGoodsModel) {
        // The loading group stays visible until finish() hides it; nothing else in this class
        // hides it.
        showLoading()
        Request<Pair<Int, String>?>(this)
            .onSuccessWithDataNull { data ->
                val code = data?.first ?: 0
                trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_CREATE_ORDER, code)
                val orderNo = data?.second.orEmpty()
                // Only a non-empty order number goes on to payment; an empty one just closes the
                // screen.
                if (orderNo.isEmpty()) {
                    finish()
                    logD(logTag) {
                        s.d(byteArrayOf(),"")+code
                    }
                } else {
                    logD(logTag) {
                        s.d(byteArrayOf(),"")+code
                    }
                    payment(model, orderNo)
                }
            }
            .onFailureWithDataWithIntercept<Pair<Int, String>?> { code, data,message ->
                try {
                    // Like the success path, the failure path reads the trade code from the pair
                    // and uses 0 when the pair is null.
                    val tradeCode = data?.first ?: 0
                    logD(logTag) {
                        s.d(byteArrayOf(),"")+tradeCode
                    }
                    trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_CREATE_ORDER, tradeCode)
                    // The common failure handling is given previousTopActivity rather than this
                    // activity, which finishes in the finally block below even if tracking or the
                    // handler throws.
                    commonOnFailActionWithActivity(code,message,MajlisUIInternal.previousTopActivity)
                } finally {
                    finish()
                }
                true
            }
            .send {
                tradeEngine.createTradeOrder(model.payType, model.id, model.thirdId)
            }
    }

    private fun payment(entity: TradeGoodsModel,orderNo:String) {
        // The pay callback is routed by response code. 100020 and 100021 only log and leave the
        // activity open for a later event. 100012 counts as a failed payment. Any other code
        // depends on the response data and isSuccess.
        tradeEngine.pay(
            this,
            entity.payType,
            entity.thirdId,
            orderNo,
            onEventResult = { response ->
                when (response.code) {
                    100020, 100021 -> {
                        logD(logTag) {
                            s.d(byteArrayOf(),"")
                        }
                    }
                    100012 -> {
                        try {
                            trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_PAY, 1)
                            logD(logTag) {
                                s.d(byteArrayOf(),"")
                            }
                            toast(getString(R.string.majlis_wallet_pay_fail))
                        } finally {
                            // finish is posted to the main handler 100 ms later rather than called
                            // directly, and the finally block posts it even if tracking or the
                            // toast throws.
                            mainHandler.postDelayed({
                                finish()
                            }, 100)
                        }

                    }
                    else -> {
                        val data = response.data
                        // Code 100022 with non-null data leads to confirmation, and so does a
                        // successful response with non-null data.
                        if (response.code == 100022 && data != null) {
                            confirmTradeOrderAndTrack(entity, orderNo, data)
                        }
                        if (response.isSuccess && data != null) {
                            confirmTradeOrderAndTrack(entity, orderNo, data)
                        } else {
                            // Reached when the response is not successful or carries no data;
                            // WALLET_PAY is tracked with 1 to mark failure.
                            try {
                                trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_PAY, 1)
                                logD(logTag) {
                                    s.d(byteArrayOf(),"")+response.code+s.d(byteArrayOf(),"")+response.message
                                }
                                // While a room exists, the failure toast shows only if the network
                                // is connected; with no room, it always shows.
                                if (MajlisCoreEngine.isRoomExists()) {
                                    if (NetworkUtils.isConnected) {
                                        toast(getString(R.string.majlis_wallet_pay_fail))
                                    }
                                } else {
                                    toast(getString(R.string.majlis_wallet_pay_fail))
                                }
                            } finally {
                                mainHandler.postDelayed({
                                    finish()
                                }, 100)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun confirmTradeOrderAndTrack(entity: TradeGoodsModel,orderNo: String, data: PayResultModel) {
        logD(logTag) { s.d(byteArrayOf(),"") }
        // WALLET_PAY is tracked as 0 (success) before the server confirmation, whose own outcome
        // is tracked as WALLET_PAY_CONFIRM.
        trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_PAY, 0)
        confirmTradeOrder(entity, orderNo, data)
    }

    private fun confirmTradeOrder(entity: TradeGoodsModel,orderNo: String, data: PayResultModel) {
        Request<Int?>(this)
            .onSuccessWithDataNull {
                try {
                    // A null code becomes 0, which takes the success branch. For example, it =
                    // null sets payResult to true and shows the recharge success toast.
                    val code = it ?: 0
                    logD(logTag) {
                        s.d(byteArrayOf(),"")+code
                    }
                    when (code) {
                        // Code 10610 shows the blocked toast, leaves payResult false and tracks
                        // WALLET_PAY_CONFIRM as 1.
                        10610 -> {
                            toast(getString(R.string.majlis_wallet_pay_fail_blocked))
                        }
                        else -> {
                            payResult.set(true)
                            toast(getString(R.string.majlis_wallet_recharge_success))
                        }
                    }
                    // Balances are refreshed for both the blocked and the successful outcome.
                    walletEngine.updateAllBalance()
                    trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_PAY_CONFIRM,if (code == 10610)1 else 0)
                } finally {
                    finish()
                }
            }
            .onFailureWithDataWithIntercept<Int?> { code,it,message ->
                try {
                    // The server's code from the data, kept apart from the request code that goes
                    // to the log and to commonOnFailActionWithActivity.
                    val tempCode = it ?: 0
                    logD(logTag) {
                        s.d(byteArrayOf(),"")+code+s.d(byteArrayOf(),"")+tempCode+s.d(byteArrayOf(),"")+message
                    }
                    when (tempCode) {
                        // 10714 and 20031 show the repeat-purchase toast and skip the common
                        // failure handling; every other code shows the pay-fail toast and runs it.
                        10714, 20031 -> {
                            toast(getString(R.string.majlis_toast_repeat_buy_error))
                        }
                        else -> {
                            toast(getString(R.string.majlis_wallet_pay_fail))
                            commonOnFailActionWithActivity(code,message,MajlisUIInternal.previousTopActivity)
                        }
                    }
                    trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_PAY_CONFIRM,1)
                } finally {
                    finish()
                }
                true
            }
            .send {
                tradeEngine.confirmTradeOrder(entity.payType, orderNo, data)
            }
    }

    override fun finish() {
        // The result is set before super.finish so the caller receives it, with the launching
        // intent sent back as the result data.
        setResult(if (payResult.get()) RESULT_OK else RESULT_CANCELED, intent)
        super.finish()
        // The loading group is hidden only here, so every path that ends the activity also clears
        // the spinner.
        dismissLoading()
    }


    //region SDK 页面生命周期监听

    override fun onDestroy() {
        // ACTIVITY_DESTROY is reported before super.onDestroy, using the goods model's pay type
        // and third id when they were read, with PayType.UNRECOGNIZED as the fallback.
        MajlisCoreEngine.customExceptionEngine.requestReportPaySuccess(data?.payType?:PayType.UNRECOGNIZED,ReportPayOperationType.ACTIVITY_DESTROY,ReportPayDetailModel(situationType,orderId = s.d(byteArrayOf(),""),thirdId = data?.thirdId?:""),true)
        super.onDestroy()
        AppLifecycleManager.removeAppLifecycleListener(mDefaultAppLifecycleListener)
    }

    private val mDefaultAppLifecycleListener = object : DefaultAppLifecycleListener() {
        override fun onForeground() {
            // The foreground and background reports take the pay type from PayGeneralProcessor
            // rather than from this activity's model, tagged with the current situationType.
            MajlisCoreEngine.customExceptionEngine.requestReportPaySuccess(PayGeneralProcessor.getStaticPayType(),ReportPayOperationType.APP_FOREGROUND,ReportPayDetailModel(situationType))
        }

        override fun onBackground() {
            MajlisCoreEngine.customExceptionEngine.requestReportPaySuccess(PayGeneralProcessor.getStaticPayType(),
                ReportPayOperationType.APP_BACKGROUND,ReportPayDetailModel(situationType))
        }
    }
    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of screens opened during payment go on to the pay processor; the ?. call skips
        // forwarding when no processor is set.
        MajlisPaySDK.payProcessor?.onActivityResult(requestCode, resultCode, data)
    }


    private fun showLoading() {
        binding.groupLoading.visible()
    }

    private fun dismissLoading() {
        binding.groupLoading.gone()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeats the onCreate locale refresh so a configuration change doesn't revert the
        // language.
        if (MajlisCore.isInSDKPage && MajlisUIInternal.isInitialized) {
            LocaleUtil.updateLanguage(MajlisUIInternal.application)
            LocaleUtil.updateLanguage(this)
        }
    }
}
