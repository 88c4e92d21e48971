/*
 * Lazily produces a log line: an s.d prefix followed by the Purchase's string form.
 */
package com.common.support.googlepay

import com.android.billingclient.api.Purchase

import ijiami_majlis.s.s.s

internal class ProcessPurchaseLog(
    val purchase: Purchase,
) : () -> String {

    override fun invoke(): String =
        s.d(byteArrayOf(), "") + purchase

}
