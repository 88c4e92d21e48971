package com.common.support.majlis.core.pay

/** A Play product as the shop shows it; [oneTimePriceInfo] is null for a subscription. */
data class SimpleProductDetails(
    val id: String,
    val type: String,
    val title: String,
    val oneTimePriceInfo: PriceInfo?,
) {
    data class PriceInfo(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)
}

fun interface ProductDetailsCallback {
    fun onResult(productDetails: List<SimpleProductDetails>)
}
