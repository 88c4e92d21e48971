/*
 * Adapts Play Billing product-details queries to the shapes the payment wrapper needs. Each public
 * method goes through the private query, which asks Play about a list of ids of one product type
 * and returns null on a non-OK response. On top of that query, one method maps details to
 * SimpleProductDetails. Another finds a purchase's product and price by trying the one-time type
 * first and then the subscription type. The last puts details into a flow builder, or reports the
 * failure to the callback.
 */
package com.common.support.googlepay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.common.support.majlis.core.pay.PaymentEvent
import com.common.support.majlis.core.pay.PaymentEventCallback
import com.common.support.majlis.core.pay.PaymentEventId
import com.common.support.majlis.core.pay.PaymentFailedReason
import com.common.support.majlis.core.pay.PaymentInfo
import com.common.support.majlis.core.pay.SimpleProductDetails

/** The product a purchase was made for, with its price. */
data class ProductDetailsCompat(val productId: String, val productType: String, val formattedPrice: String)

/** Answer of a purchase query: Play's response code and the purchase found, if any. */
data class PurchaseQueryResult(val responseCode: Int, val purchase: Purchase?) {
    fun billingResponseCodeMessage(): String = billingResponseCodeToMessage(responseCode)
}

/** Product-details queries of the billing library, in the shapes the wrapper uses. */
internal class BillingCompat {

    suspend fun querySimpleProductDetails(
        client: BillingClient, productType: String, productIds: List<String>
    ): List<SimpleProductDetails>? = queryProductDetails(client, productType, productIds)?.map { details ->
        SimpleProductDetails(
            details.productId, details.productType, details.title,
            details.oneTimePurchaseOfferDetails?.let {
                // Only one-time offers carry a price here; a subscription product maps with a null
                // PriceInfo.
                SimpleProductDetails.PriceInfo(it.formattedPrice, it.priceAmountMicros, it.priceCurrencyCode)
            }
        )
    }

    /** A purchase does not tell its product type: one-time products are looked up first, then subscriptions. */
    suspend fun queryProductDetailsCompatByPurchase(client: BillingClient, purchase: Purchase): ProductDetailsCompat? {
        // Only the purchase's first product is looked up; a purchase that lists none yields null.
        val productId = purchase.products.firstOrNull() ?: return null
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            // A failed query and an empty result both fall through to the next type, so an INAPP
            // error still tries SUBS, and null is returned only after both types were tried.
            val details = queryProductDetails(client, type, listOf(productId))?.firstOrNull() ?: continue
            // The one-time price comes first; otherwise the first phase of the first subscription
            // offer is used, and a missing price becomes an empty string.
            val price = details.oneTimePurchaseOfferDetails?.formattedPrice
                ?: details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            return ProductDetailsCompat(details.productId, details.productType, price.orEmpty())
        }
        return null
    }

    /** Puts the product into [builder]; reports a failed payment to [callback] when Play does not know it. */
    @Suppress("LongParameterList")
    suspend fun createAndSetProductDetailsParams(
        client: BillingClient,
        accountId: String,
        builder: BillingFlowParams.Builder,
        productId: String,
        type: String,
        extraInfo: String,
        callback: PaymentEventCallback,
    ): Boolean {
        val details = queryProductDetails(client, type, listOf(productId))?.firstOrNull()
        // A failed query and an unknown product both end here and report FAILED with reason
        // UNKNOWN; false tells the caller that the builder was left unset.
        if (details == null) {
            callback.onResult(
                PaymentEvent(
                    id = PaymentEventId.FAILED,
                    paymentInfo = PaymentInfo(productId = productId, productType = type, accountId = accountId, userData = extraInfo),
                    failedReason = PaymentFailedReason.UNKNOWN,
                    debugInfo = "no product details for $productId",
                )
            )
            return false
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // A product with subscription offers gets the first offer's token; one-time products have
        // none, so no token is set.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        builder.setProductDetailsParamsList(listOf(params.build()))
        return true
    }

    private suspend fun queryProductDetails(
        client: BillingClient, type: String, productIds: List<String>
    ): List<ProductDetails>? {
        // With no ids, Play is not called and the result is an empty list, not null.
        if (productIds.isEmpty()) return emptyList()
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        val result = client.queryProductDetails(QueryProductDetailsParams.newBuilder().setProductList(products).build())
        logD { "queryProductDetails $type $productIds ${result.billingResult}" }
        // Callers treat null as failure, while an OK answer with no details gives an empty list.
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return null
        return result.productDetailsList.orEmpty()
    }
}
