/*
 * Wraps one process-wide Google Play BillingClient. init stores the application context, a
 * coroutine scope and a GoogleBillingClient, then starts a connection. Before each query, consume
 * or purchase step, checkConnection builds or reconnects the client when needed. Purchase results
 * arrive through purchasesUpdatedListener, which ignores them unless MajlisCore reports the SDK
 * page is showing. It hands successful purchases to processPurchase on the IO dispatcher and turns
 * error codes into failure events. Queries come in suspend form and in callback form that launches
 * on the stored scope, so init must run before anything that reads the lateinit scope or
 * appContext.
 */
package com.common.support.googlepay

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.pay.PaymentEvent
import com.common.support.majlis.core.pay.PaymentEventCallback
import com.common.support.majlis.core.pay.PaymentEventId
import com.common.support.majlis.core.pay.PaymentFailedReason
import com.common.support.majlis.core.pay.PaymentInfo
import com.common.support.majlis.core.pay.ProductDetailsCallback
import com.common.support.majlis.core.pay.SimpleProductDetails

import ijiami_majlis.s.s.s

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Every field is shared, mutable singleton state, so one client, one scope and one log sink serve
 * every caller in the process.
 */
internal object BillingClientWrapper {
    /**
     * Holds the application context rather than the caller's context, so a passed Activity is not
     * kept alive by this singleton.
     */
    private lateinit var appContext: Context
    /**
     * Stays null until connectToGooglePlay builds it, and destroy sets it back to null so the next
     * connection builds a fresh client.
     */
    internal var billingClient: BillingClient? = null
    /**
     * Its accountId decides which owned purchases queryINAPPPurchases returns.
     */
    internal var billing: GoogleBillingClient? = null
    internal var inProgressPayments: PaymentEventCallback? = null
    /**
     * Reading it before init throws UninitializedPropertyAccessException; callback-style queries,
     * pay and error reporting all launch on it.
     */
    private lateinit var scope: CoroutineScope

    /**
     * While null, logToUse does nothing; destroy clears it.
     */
    internal var logFun: ((String) -> Unit)? = null
    internal var isInitialized = false

    /**
     * Synchronized with the flag check so that only the first call takes effect. Later calls are
     * ignored, arguments included, until destroy resets the flag.
     */
    @Synchronized
    fun init(
        context: Context,
        coroutineScope: CoroutineScope,
        googleBillingClient: GoogleBillingClient
    ) {
        if (isInitialized) {
            return
        }
        isInitialized = true
        appContext = context.applicationContext
        scope = coroutineScope
        billing = googleBillingClient
        connectToGooglePlay()
    }

    /**
     * Ends the connection and clears the client and the log sink. appContext and scope stay
     * assigned, and the next init overwrites them.
     */
    fun destroy(googleBillingClient: GoogleBillingClient) {
        logToUse(s.d(byteArrayOf(), ""))
        isInitialized = false
        billingClient?.endConnection()
        logFun = null
        billingClient = null
        billing = null
    }

    /**
     * The setup result is only logged. Readiness is checked again through isReady in
     * checkConnection rather than being tracked here.
     */
    private val stateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            logToUse(s.d(byteArrayOf(), ""), "${s.d(byteArrayOf(), "")}${billingResult}")
            logD { "onBillingSetupFinished $billingResult" }
        }

        override fun onBillingServiceDisconnected() {
            logToUse(s.d(byteArrayOf(), ""))
            logD { "onBillingServiceDisconnected" }
            // Nothing reconnects at this point; the next checkConnection call is what runs
            // connectToGooglePlay again.
            billingClient?.endConnection()
        }
    }

    /**
     * Registered on the client in connectToGooglePlay. It maps each response code either to
     * purchase processing or to one failure event reported through onPurchasesUpdatedError.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            logToUse(
                s.d(byteArrayOf(), ""),
                "${s.d(byteArrayOf(), "")}$billingResult $purchases "
            )

            // Results that arrive while the SDK page is not showing are dropped without any event
            // or processing.
            if (!MajlisCore.isInSdkPageReal()) {
                return@PurchasesUpdatedListener
            }

            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    logE { "onPurchasesUpdated: OK" }
                    // An OK result with no purchase list produces no event at all.
                    if (purchases == null) {
                        return@PurchasesUpdatedListener
                    }
                    processPurchaseList(purchases)
                }

                // A cancel is reported as CANCELED with no failed reason, unlike the FAILED
                // branches below.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    onPurchasesUpdatedError(PaymentEventId.CANCELED, errorMessage = s.d(byteArrayOf(), ""))
                    logE { "onPurchasesUpdated: user canceled" }
                }

                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    onPurchasesUpdatedError(
                        PaymentEventId.FAILED,
                        PaymentFailedReason.ITEM_ALREADY_OWNED,
                        errorMessage = s.d(byteArrayOf(), "")
                    )
                    logE { "onPurchasesUpdated: item already owned" }
                }

                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                    val message = s.d(byteArrayOf(), "")
                    onPurchasesUpdatedError(
                        PaymentEventId.FAILED,
                        PaymentFailedReason.DEVELOPER_ERROR,
                        errorMessage = message
                    )
                    logE { message }
                }

                else -> {
                    // Falls back to billingResponseCodeToMessage when debugMessage is empty or
                    // whitespace only. For example, SERVICE_UNAVAILABLE with a blank debugMessage
                    // takes the mapped text for that code.
                    val message =
                        "${billingResult.debugMessage.ifBlank {
                            billingResponseCodeToMessage(
                                billingResult.responseCode
                            )
                        }}"
                    val errorMessage =
                        "${s.d(byteArrayOf(), "")}${billingResult.responseCode}${s.d(byteArrayOf(), "")}$message"
                    onPurchasesUpdatedError(
                        PaymentEventId.FAILED, PaymentFailedReason.UNKNOWN,
                        errorMessage = errorMessage
                    )
                    logE { errorMessage }
                }
            }
        }

    /**
     * Returns true at once when the client is ready. Otherwise it starts a connection and returns
     * the ready state right away. Because startConnection reports back later through
     * stateListener, a client that was not ready usually still reads as not ready here, and the
     * caller gives up on that attempt.
     */
    internal fun checkConnection(): Boolean {
        if (billingClient?.isReady == true) {
            return true
        }

        connectToGooglePlay()
        return billingClient != null && billingClient!!.isReady
    }

    /**
     * Synchronized so that concurrent callers cannot each build a client or start overlapping
     * connections.
     */
    @Synchronized
    private fun connectToGooglePlay() {
        // Nothing to do while the client is ready, connecting or connected
        if (billingClient?.isReady == true ||
            billingClient?.connectionState == BillingClient.ConnectionState.CONNECTING ||
            billingClient?.connectionState == BillingClient.ConnectionState.CONNECTED
        ) {
            return
        }

        // The client is built only once per init. The library requires pending purchases to be
        // enabled before build, here for one-time products.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(appContext)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .build()
        }
        // Exceptions from startConnection are printed and swallowed, so init does not throw;
        // checkConnection later sees the client as not ready.
        try {
            billingClient?.startConnection(stateListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal val billingCompat = BillingCompat()
    /**
     * Skips checkConnection. With a null client, purchasesResult is null, the response-code test
     * fails, and the result is an empty list.
     */
    suspend fun queryINAPPPurchases(): List<PaymentInfo> {
        val result = mutableListOf<PaymentInfo>()
        val purchasesResult = billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(s.d(byteArrayOf(), ""))
                .build()
        )
        logD { "queryINAPPPurchases $purchasesResult" }
        logToUse(s.d(byteArrayOf(), ""), "${s.d(byteArrayOf(), "")}$purchasesResult")

        if (purchasesResult?.billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            return result
        }

        // purchasesResult is non-null here because a null result cannot have passed the OK check
        // above.
        purchasesResult.purchasesList.forEach { purchase ->
            val accountId = purchase.accountIdentifiers?.obfuscatedAccountId
            if (billing?.accountId != accountId) {
                return@forEach
            }
            val profileId = purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
            // Takes the first non-blank product id, so ["", "gem_100"] yields "gem_100". A
            // purchase with no such id is left out.
            val productId = purchase.products.firstOrNull { !it.isBlank() }

            if (productId != null) {
                // Runs one price lookup per kept purchase. When no details come back,
                // formattedPrice is empty.
                val simpleProductDetails = billingCompat.queryProductDetailsCompatByPurchase(
                    this.billingClient!!, purchase
                )
                result.add(
                    PaymentInfo(
                        productId = productId,
                        type = s.d(byteArrayOf(), ""),
                        accountId = accountId!!,
                        extraInfo = profileId,
                        formattedPrice = simpleProductDetails?.formattedPrice ?: "",
                        purchaseToken = purchase.purchaseToken,
                        gson = purchase.originalJson,
                        signature = purchase.signature,
                    )
                )
            }
        }
        return result
    }

    /**
     * Returns SERVICE_DISCONNECTED with no purchase when the client is not ready. Otherwise it
     * returns the query's code together with the first purchase whose products list contains
     * productId exactly, or null if none does.
     */
    suspend fun queryPurchase(
        productId: String,
        type: String,
    ): PurchaseQueryResult {
        logToUse(
            s.d(byteArrayOf(), ""),
            "${s.d(byteArrayOf(), "")}$productId${s.d(byteArrayOf(), "")}$type"
        )
        if (!checkConnection()) {
            return PurchaseQueryResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, null)
        }

        val purchasesResult =
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(type).build()
            )
        logD { "queryPurchase $purchasesResult" }

        return PurchaseQueryResult(
            purchasesResult.billingResult.responseCode,
            purchasesResult.purchasesList.find {
                it.products.contains(productId)
            }
        )
    }

    /**
     * A null result means the client was not ready; any other result comes from billingCompat.
     */
    suspend fun queryOneTimeSimpleProductDetails(productIds: List<String>): List<SimpleProductDetails>? {
        logToUse(s.d(byteArrayOf(), ""), "${s.d(byteArrayOf(), "")}$productIds")
        if (!checkConnection()) return null
        return billingCompat.querySimpleProductDetails(
            billingClient!!,
            s.d(byteArrayOf(), ""),
            productIds,
        )
    }

    /**
     * Returns immediately. The work and the callback run in queryOneTimeDetailsWork on the IO
     * dispatcher within the stored scope.
     */
    fun queryOneTimeSimpleProductDetails(productIds: List<String>, callback: ProductDetailsCallback) {
        scope.launch(Dispatchers.IO) {
            queryOneTimeDetailsWork(productIds, callback)
        }
    }

    /**
     * Same as the one-time query, but with a different product type argument passed to
     * billingCompat.
     */
    suspend fun querySubscriptionSimpleProductDetails(productIds: List<String>): List<SimpleProductDetails>? {
        logToUse(s.d(byteArrayOf(), ""), "${s.d(byteArrayOf(), "")}$productIds")
        if (!checkConnection()) return null
        return billingCompat.querySimpleProductDetails(
            billingClient!!,
            s.d(byteArrayOf(), ""),
            productIds,
        )
    }

    fun querySubscriptionSimpleProductDetails(
        productIds: List<String>,
        callback: ProductDetailsCallback,
    ) {
        // Returns immediately; querySubscriptionDetailsWork runs on the IO dispatcher within the
        // stored scope.
        scope.launch(Dispatchers.IO) {
            querySubscriptionDetailsWork(productIds, callback)
        }
    }

    /**
     * Every non-OK consume code collapses to FAILED, and the exact code appears only in the debug
     * log.
     */
    suspend fun consumePurchase(purchaseToken: String): PaymentEventId {
        logToUse(s.d(byteArrayOf(), ""), "${s.d(byteArrayOf(), "")}$purchaseToken")
        if (!checkConnection()) {
            return PaymentEventId.FAILED
        }

        val result = billingClient!!.consumePurchase(
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
        )
        logD { "consumePurchase $result" }

        return if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            PaymentEventId.SUCCEEDED
        } else {
            PaymentEventId.FAILED
        }
    }

    /**
     * Returns immediately and does the purchase in payWork on the IO dispatcher. By default there
     * is no replacement mode and the old product id is empty.
     */
    fun pay(
        activity: Activity,
        accountId: String,
        productId: String,
        type: String,
        extraInfo: String,
        replacementMode: Int = BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.UNKNOWN_REPLACEMENT_MODE,
        oldProductId: String = "",
        callback: PaymentEventCallback,
    ) {
        logToUse("${s.d(byteArrayOf(), "")}$productId")

        scope.launch(Dispatchers.IO) {
            payWork(
                productId = productId,
                type = type,
                accountId = accountId,
                extraInfo = extraInfo,
                flow = callback,
                replacementOldProductId = oldProductId,
                replacementMode = replacementMode,
                activity = activity
            )
        }
    }

    private fun onPurchasesUpdatedError(
        paymentEventId: PaymentEventId,
        failedReason: PaymentFailedReason? = null,
        errorMessage: String = "",
    ) {
        // Launched in the scope's own context with no dispatcher given, so the listener returns
        // without waiting for the report.
        scope.launch {
            reportPurchaseError(
                paymentEventId = paymentEventId,
                failedReason = failedReason,
                errorMessage = errorMessage
            )
        }
    }

    /**
     * Thanks to the safe call, the message is built only when logFun is set. It adds whether the
     * scope is active and whether a payment callback is held.
     */
    internal fun logToUse(title: String, message: String = "") {
        logFun?.invoke(
            "$title${s.d(byteArrayOf(), "")}${scope.isActive}${s.d(byteArrayOf(), "")}${inProgressPayments != null}${s.d(byteArrayOf(), "")}$message"
        )
    }

    /**
     * 開啟訂閱
     * @param oldProductId 當前用戶購買的訂閱商品Id
     */
    internal suspend fun createAndSetSubscriptionParams(
        billingFlowParamsBuilder: BillingFlowParams.Builder,
        accountId: String,
        productId: String,
        oldProductId: String,
        replacementMode: Int,
        type: String,
        extraInfo: String,
        flow: PaymentEventCallback,
    ): Boolean {
        // Looks up the existing purchase of oldProductId with the same type. On OK with a match,
        // it attaches that purchase's token and the replacement mode to the builder and returns
        // true. For any other outcome, for example SERVICE_DISCONNECTED, it reports FAILED with
        // QUERY_PURCHASE_FAILED and returns false.
        val queryResult = queryPurchase(oldProductId, type)
        val billingResult = queryResult.responseCode
        val purchase = queryResult.purchase
        if (billingResult == BillingClient.BillingResponseCode.OK && purchase != null) {
            val params = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(purchase.purchaseToken)
                .setSubscriptionReplacementMode(replacementMode)
                .build()
            billingFlowParamsBuilder.setSubscriptionUpdateParams(params)
            return true
        } else {
            // The failure has already gone to flow here, so a caller that gets false should not
            // launch the billing flow or report again.
            flow.onResult(
                PaymentEvent(
                    PaymentEventId.FAILED,
                    paymentInfo = PaymentInfo(
                        productId,
                        type,
                        accountId,
                        extraInfo,
                        queryResult.billingResponseCodeMessage()
                    ),
                    PaymentFailedReason.QUERY_PURCHASE_FAILED
                )
            )
            return false
        }
    }

    private fun processPurchaseList(purchases: List<Purchase>) {
        // When the client is not ready, the purchases are dropped silently with no event.
        if (!checkConnection()) {
            return
        }
        // Each purchase gets its own IO coroutine, so processing is neither ordered nor serialized
        // across purchases.
        purchases.forEach { purchase ->
            logD { "processPurchase $purchase" }
            scope.launch(Dispatchers.IO) {
                processPurchase(purchase)
            }
        }
    }

    /**
     * Signals that a purchase is ready for the consume or acknowledge step. When flow is null,
     * nothing is emitted.
     */
    internal fun emitPrepareConsumeOrAck(
        productId: String,
        type: String,
        accountId: String,
        extraInfo: String,
        purchaseToken: String,
        formattedPrice: String,
        originalGson: String,
        signature: String,
        flow: PaymentEventCallback?
    ) {
        val paymentInfo = PaymentInfo(
            productId,
            type,
            accountId,
            extraInfo,
            formattedPrice,
            purchaseToken = purchaseToken,
            gson = originalGson,
            signature = signature,
        )
        flow?.onResult(
            PaymentEvent(PaymentEventId.PREPARE_CONSUME_OR_ACK, paymentInfo)
        )
    }

    internal fun emitPaymentFinishEvent(
        productId: String,
        type: String,
        accountId: String,
        extraInfo: String,
        purchaseToken: String,
        formattedPrice: String,
        responseCode: Int,
        originalGson: String,
        signature: String,
        flow: PaymentEventCallback?
    ) {
        val paymentInfo = PaymentInfo(
            productId,
            type,
            accountId,
            extraInfo,
            formattedPrice,
            purchaseToken = purchaseToken,
            gson = originalGson,
            signature = signature,
        )
        // OK becomes SUCCEEDED. Any other code, for example ITEM_NOT_OWNED, becomes FAILED with
        // CONSUME_OR_ACKNOWLEDGE_PURCHASE_FAILED and the mapped text for that code.
        val paymentEvent = if (responseCode == BillingClient.BillingResponseCode.OK) {
            PaymentEvent(PaymentEventId.SUCCEEDED, paymentInfo)
        } else {
            PaymentEvent(
                PaymentEventId.FAILED,
                paymentInfo,
                PaymentFailedReason.CONSUME_OR_ACKNOWLEDGE_PURCHASE_FAILED,
                errorMessage = billingResponseCodeToMessage(responseCode)
            )
        }

        flow?.onResult(paymentEvent)
    }
}
