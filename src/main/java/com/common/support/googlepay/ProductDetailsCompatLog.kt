/*
 * Lazily produces a log line: an s.d prefix plus the productDetailsCompat string form.
 */
package com.common.support.googlepay

import ijiami_majlis.s.s.s

internal class ProductDetailsCompatLog(
    val productDetailsCompat: ProductDetailsCompat,
) : () -> String {

    override fun invoke(): String =
        s.d(byteArrayOf(), "") + productDetailsCompat

}
