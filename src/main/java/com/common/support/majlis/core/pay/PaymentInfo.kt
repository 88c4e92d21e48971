package com.common.support.majlis.core.pay

/**
 * A purchase: the product, its Play product type, the account that buys and the game's order ([extraInfo], sent
 * to Play as the obfuscated profile id); after payment also the price, token, purchase JSON and signature.
 */
data class PaymentInfo(
    val productId: String,
    val type: String,
    val accountId: String,
    val extraInfo: String,
    val formattedPrice: String = "",
    val purchaseToken: String = "",
    val gson: String = "",
    val signature: String = "",
) {
    constructor(productId: String, productType: String, accountId: String, userData: String) :
        this(productId, productType, accountId, userData, "")

    val price: String get() = formattedPrice
}
