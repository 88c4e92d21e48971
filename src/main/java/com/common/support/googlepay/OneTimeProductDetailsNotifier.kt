/*
 * Passes a list of one-time product details unchanged to the callback's onResult from a suspending
 * context.
 */
package com.common.support.googlepay

import com.common.support.majlis.core.pay.ProductDetailsCallback
import com.common.support.majlis.core.pay.SimpleProductDetails

internal suspend fun ProductDetailsCallback.notifyOneTimeProductDetails(productDetailList: List<SimpleProductDetails>) {
    this.onResult(productDetailList)
}
