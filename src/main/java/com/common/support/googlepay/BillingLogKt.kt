/*
 * Logging for the billing wrapper under one tag: debug lines depend on a volatile flag shared by
 * every client, and error lines are always written. Play response codes also map to the names of
 * their constants.
 */
@file:JvmName("BillingLogKt")

package com.common.support.googlepay

import android.util.Log

import com.android.billingclient.api.BillingClient.BillingResponseCode

private const val BILLING_TAG = "GoogleBilling"

/** Debug logs of the billing wrapper; GoogleBillingClient.setSdkLoggable switches them. */
@Volatile
internal var billingSdkLoggable = false

internal fun logD(invoke: () -> String) {
    // The lambda only runs when the flag is on, so building the message costs nothing otherwise.
    if (billingSdkLoggable) Log.d(BILLING_TAG, invoke())
}

internal fun logE(invoke: () -> String) {
    Log.e(BILLING_TAG, invoke())
}

/** Name of a Play Billing response code, for error messages that came without a debug message. */
fun billingResponseCodeToMessage(responseCode: Int): String = when (responseCode) {
    // Codes not listed fall to the else branch, so 99 gives UNKNOWN(99).
    BillingResponseCode.OK -> "OK"
    BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
    BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
    BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
    BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
    BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
    BillingResponseCode.ERROR -> "ERROR"
    BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
    BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
    BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
    BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
    BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
    else -> "UNKNOWN($responseCode)"
}
