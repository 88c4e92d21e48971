/*
 * Public Play billing entry point for one account, plus internal helpers for queued work. Building
 * a client starts BillingClientWrapper with the client itself, and destroy hands that same
 * instance back. Every other method delegates to the wrapper; buy fixes the type to INAPP and the
 * account to accountId. The top-level functions forward payments, detail queries and purchase
 * errors to other wrapper functions.
 */
package com.common.support.googlepay

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.common.support.majlis.core.pay.PaymentEventCallback
import com.common.support.majlis.core.pay.PaymentEventId
import com.common.support.majlis.core.pay.PaymentFailedReason
import com.common.support.majlis.core.pay.PaymentInfo
import com.common.support.majlis.core.pay.ProductDetailsCallback
import com.common.support.majlis.core.pay.SimpleProductDetails

import kotlinx.coroutines.CoroutineScope

/**
 * Play billing for one account ([accountId], the obfuscated account id of its purchases); the work is done by
 * [BillingClientWrapper], which this client starts.
 */
class GoogleBillingClient(context: Context, val accountId: String, scope: CoroutineScope) {

    init {
        // Construction has a side effect: the wrapper is initialised with this client, the same
        // instance that destroy later passes back.
        BillingClientWrapper.init(context, scope, this)
    }

    fun setLogFun(log: (String) -> Unit) {
        BillingClientWrapper.logFun = log
    }

    suspend fun queryOneTimeSimpleProductDetails(productIds: List<String>): List<SimpleProductDetails>? =
        BillingClientWrapper.queryOneTimeSimpleProductDetails(productIds)

    /** Buys the one-time product [productId] for the game order [orderNo]; [callback] gets each step. */
    fun buy(activity: Activity, productId: String, orderNo: String, callback: PaymentEventCallback) {
        // Each purchase made through this method is a one-time product under this client's
        // account.
        BillingClientWrapper.pay(
            activity, accountId, productId, BillingClient.ProductType.INAPP, orderNo, callback = callback
        )
    }

    suspend fun queryINAPPPurchases(): List<PaymentInfo> = BillingClientWrapper.queryINAPPPurchases()

    suspend fun consumePurchase(purchaseToken: String): PaymentEventId =
        BillingClientWrapper.consumePurchase(purchaseToken)

    fun destroy() {
        BillingClientWrapper.destroy(this)
    }

    companion object {
        @JvmStatic
        fun setSdkLoggable(loggable: Boolean) {
            // The flag is top-level, so this switches debug logs for all clients at once.
            billingSdkLoggable = loggable
        }
    }
}

/**
 * The arguments go to payFlow unchanged and in the same order.
 */
@Suppress("LongParameterList")
internal suspend fun payWork(
    productId: String,
    type: String,
    accountId: String,
    extraInfo: String,
    flow: PaymentEventCallback,
    replacementOldProductId: String,
    replacementMode: Int,
    activity: Activity,
) = payFlow(productId, type, accountId, extraInfo, flow, replacementOldProductId, replacementMode, activity)

/**
 * A failed query (null) reaches the callback as an empty list, the same as when there are no
 * products.
 */
internal suspend fun queryOneTimeDetailsWork(productIds: List<String>, callback: ProductDetailsCallback) =
    callback.notifyOneTimeProductDetails(BillingClientWrapper.queryOneTimeSimpleProductDetails(productIds).orEmpty())

/**
 * Subscription details go to the same callback method as one-time details, with null likewise
 * turned into an empty list.
 */
internal suspend fun querySubscriptionDetailsWork(productIds: List<String>, callback: ProductDetailsCallback) =
    callback.notifyOneTimeProductDetails(BillingClientWrapper.querySubscriptionSimpleProductDetails(productIds).orEmpty())

/** A purchase update that failed or was cancelled goes to the payment in progress. */
internal fun reportPurchaseError(
    paymentEventId: PaymentEventId,
    failedReason: PaymentFailedReason?,
    errorMessage: String,
) = notifyPurchasesUpdatedError(paymentEventId, failedReason ?: PaymentFailedReason.UNKNOWN, errorMessage)
