/*
 * Starts a Google Play purchase: it checks the billing connection, builds BillingFlowParams with
 * the account and profile ids, lets helpers add product details and, for a replacement,
 * subscription update params, then launches the flow from the given activity. A connection failure
 * reports FAILED with CONNECTION_FAILED through callback, and a helper returning false ends the
 * call with no event of its own. A successful launch stores callback in
 * BillingClientWrapper.inProgressPayments, where notifyPurchasesUpdatedError later finds it.
 */
package com.common.support.googlepay

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.common.support.majlis.core.pay.PaymentEvent
import com.common.support.majlis.core.pay.PaymentEventCallback
import com.common.support.majlis.core.pay.PaymentEventId
import com.common.support.majlis.core.pay.PaymentFailedReason
import com.common.support.majlis.core.pay.PaymentInfo

import ijiami_majlis.s.s.s

@Suppress("LongParameterList")
internal suspend fun payFlow(
    productId: String,
    @BillingClient.ProductType type: String,
    accountId: String,
    extraInfo: String,
    callback: PaymentEventCallback,
    oldProductId: String,
    replacementMode: Int,
    activity: Activity
) {
    // Checked first, before billingClient is dereferenced with !! below.
    if (!BillingClientWrapper.checkConnection()) {
        callback.onResult(
            PaymentEvent(
                id = PaymentEventId.FAILED,
                paymentInfo = PaymentInfo(
                    productId = productId,
                    productType = type,
                    accountId = accountId,
                    userData = extraInfo,
                ),
                failedReason = PaymentFailedReason.CONNECTION_FAILED,
            )
        )
        return
    }

    // Left unbuilt so the helpers below can still add product and subscription params before
    // build().
    val billingFlowParams = BillingFlowParams.newBuilder().apply {
        setObfuscatedAccountId(accountId)
        setObfuscatedProfileId(extraInfo)
    }
    // On false this function sends no event itself; any report has to come from the helper, which
    // is handed callback.
    if (!BillingClientWrapper.billingCompat.createAndSetProductDetailsParams(
            BillingClientWrapper.billingClient!!,
            accountId,
            billingFlowParams,
            productId,
            type,
            extraInfo,
            callback,
        )
    ) {
        return
    }
    // Only a subscription change carries the product being replaced
    if (oldProductId.isNotEmpty()) {
        if (!BillingClientWrapper.createAndSetSubscriptionParams(
                billingFlowParams,
                accountId,
                productId,
                oldProductId,
                replacementMode,
                type,
                extraInfo,
                callback,
            )
        ) {
            return
        }
    }
    // The result is null when billingClient is null, and the else branch then reports
    // BILLING_LAUNCH_FAILED with empty debugInfo.
    val billingResult = BillingClientWrapper.billingClient?.launchBillingFlow(
        activity,
        billingFlowParams.build()
    )
    val paymentInfo = PaymentInfo(
        productId = productId, productType = type, accountId = accountId, userData = extraInfo,
    )

    if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
        // Set only on an OK launch, replacing any earlier callback; it is not cleared here.
        BillingClientWrapper.inProgressPayments = callback
        callback.onResult(
            PaymentEvent(
                id = PaymentEventId.LAUNCH_BILLING_OK,
                paymentInfo = paymentInfo,
            )
        )
    } else {
        callback.onResult(
            PaymentEvent(
                id = PaymentEventId.FAILED,
                paymentInfo = paymentInfo,
                failedReason = PaymentFailedReason.BILLING_LAUNCH_FAILED,
                debugInfo = billingResult?.debugMessage ?: "",
            )
        )
    }
    // Logged on both the OK and the failed launch path, but not after the early returns.
    BillingClientWrapper.logToUse(s.d(byteArrayOf(), "") + productId)
}
