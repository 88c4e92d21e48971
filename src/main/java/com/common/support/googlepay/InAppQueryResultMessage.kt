/*
 * Lazily builds a log message from text returned by s.d followed by the purchases query result.
 */
package com.common.support.googlepay

import com.android.billingclient.api.PurchasesResult

import ijiami_majlis.s.s.s

internal class QueryInAppResultMessage(private val queryResult: PurchasesResult) : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") + queryResult
    }
}
