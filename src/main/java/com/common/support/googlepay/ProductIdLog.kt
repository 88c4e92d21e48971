/*
 * Lazily produces a log line: an s.d prefix plus productId.
 */
package com.common.support.googlepay

import ijiami_majlis.s.s.s

internal class ProductIdLog(private val productId: String) : () -> String {

    override fun invoke(): String =
        s.d(byteArrayOf(), "") + productId

}
