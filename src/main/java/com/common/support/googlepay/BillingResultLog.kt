/*
 * Lazily produces a log line made of an s.d prefix followed by the BillingResult's string form.
 */
package com.common.support.googlepay

import com.android.billingclient.api.BillingResult

import ijiami_majlis.s.s.s

internal class BillingResultLog(
    val result: BillingResult,
) : () -> String {

    override fun invoke(): String =
        s.d(byteArrayOf(), "") + result

}
