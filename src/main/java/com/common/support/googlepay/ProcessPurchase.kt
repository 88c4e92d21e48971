/*
 * Settles a completed purchase by looking up its product details and checking that it belongs to
 * the current billing account, then consuming or acknowledging it. A prepare event is emitted
 * before each store call and a finish event after it carrying the response code. The consume
 * branch runs on every call, while the acknowledge branch runs only for unacknowledged purchases.
 */
package com.common.support.googlepay

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase

import ijiami_majlis.s.s.s

internal suspend fun BillingClientWrapper.processPurchase(purchase: Purchase) {
    // Returns early with no events when no product details match the purchase, and billingClient!!
    // throws if the client is null.
    val productDetails = billingCompat.queryProductDetailsCompatByPurchase(
        billingClient!!,
        purchase
    ) ?: return

    logD { "productDetails: $productDetails" }

    val obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
    val obfuscatedProfileId = purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
    logD { "obfuscatedAccountId: $obfuscatedAccountId, obfuscatedProfileId: $obfuscatedProfileId" }

    val productId = productDetails.productId
    val productType = productDetails.productType
    logD { "productId: $productId" }
    logD { "productType: $productType" }

    // This check comes after the lookup and logging, so a null inProgressPayments still costs one
    // details query but emits nothing.
    if (inProgressPayments == null) {
        return
    }
    // Only handle purchases made by the currently signed-in account
    if (obfuscatedAccountId != billing?.accountId) {
        return
    }

    // These four values pass unchanged into both the prepare and the finish events.
    val token = purchase.purchaseToken
    val priceValue = productDetails.formattedPrice
    val orderData = purchase.originalJson
    val signature = purchase.signature

    when (productType) {
        // The product type matched here is consumed on every call with no isAcknowledged check,
        // unlike the else branch.
        s.d(byteArrayOf(), "") -> {
            emitPrepareConsumeOrAck(
                productId,
                productType,
                obfuscatedAccountId,
                obfuscatedProfileId,
                token,
                priceValue,
                orderData,
                signature,
                inProgressPayments
            )
            logToUse(s.d(byteArrayOf(), ""))
            val consumePurchaseParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()
            // The consume result wraps a BillingResult, so its code is read from billingResult,
            // while acknowledgePurchase returns a BillingResult directly.
            val consumePurchaseResult =
                billingClient!!.consumePurchase(consumePurchaseParams)
            logD { "consumePurchaseResult: $consumePurchaseResult" }
            emitPaymentFinishEvent(
                productId,
                productType,
                obfuscatedAccountId,
                obfuscatedProfileId,
                token,
                priceValue,
                consumePurchaseResult.billingResult.responseCode,
                orderData,
                signature,
                inProgressPayments
            )
            logToUse(s.d(byteArrayOf(), ""), consumePurchaseResult.toString())
        }
        else -> {
            // Any other product type only needs acknowledging, and only once
            if (!purchase.isAcknowledged) {
                emitPrepareConsumeOrAck(
                    productId,
                    productType,
                    obfuscatedAccountId,
                    obfuscatedProfileId,
                    token,
                    priceValue,
                    orderData,
                    signature,
                    inProgressPayments
                )
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
                val acknowledgePurchaseResult =
                    billingClient!!.acknowledgePurchase(acknowledgePurchaseParams)
                logD { "acknowledgePurchaseResult: $acknowledgePurchaseResult" }
                // The finish event is emitted whatever the response code is, so listeners must
                // tell success from failure by that code.
                emitPaymentFinishEvent(
                    productId,
                    productType,
                    obfuscatedAccountId,
                    obfuscatedProfileId,
                    token,
                    priceValue,
                    acknowledgePurchaseResult.responseCode,
                    orderData,
                    signature,
                    inProgressPayments
                )
            }
        }
    }
}
