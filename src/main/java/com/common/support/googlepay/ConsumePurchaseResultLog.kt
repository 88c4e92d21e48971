/*
 * Lazily produces a log line: an s.d prefix followed by the string form of a ConsumeResult.
 */
package com.common.support.googlepay

import com.android.billingclient.api.ConsumeResult

import ijiami_majlis.s.s.s

internal class ConsumePurchaseResultLog(
    private val result: ConsumeResult,
) : () -> String {

    override fun invoke(): String =
        s.d(byteArrayOf(), "") + result

}
