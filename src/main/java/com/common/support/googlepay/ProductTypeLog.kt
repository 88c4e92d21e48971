package com.common.support.googlepay

import ijiami_majlis.s.s.s

/**
 * Lazily produces a log line of an s.d prefix plus productType.
 */
internal class ProductTypeLog(
    private val productType: String,
) : () -> String {

    override fun invoke(): String =
        s.d(byteArrayOf(), "") + productType

}
