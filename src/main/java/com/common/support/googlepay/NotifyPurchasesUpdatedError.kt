/*
 * Reports a purchases-update failure to the callback that the last successful billing launch
 * stored, then logs the same event id, reason and message.
 */
package com.common.support.googlepay

import com.common.support.majlis.core.pay.PaymentEvent
import com.common.support.majlis.core.pay.PaymentEventId
import com.common.support.majlis.core.pay.PaymentFailedReason
import com.common.support.majlis.core.pay.PaymentInfo

import ijiami_majlis.s.s.s

internal fun notifyPurchasesUpdatedError(
    paymentEventId: PaymentEventId,
    failedReason: PaymentFailedReason,
    message: String,
) {
    // When no payment is in progress nothing is delivered; product type, product id and user data
    // go out empty, and accountId falls back to empty when billing is null.
    BillingClientWrapper.inProgressPayments?.onResult(
        PaymentEvent(
            id = paymentEventId,
            paymentInfo = PaymentInfo(
                productId = "",
                productType = "",
                accountId = BillingClientWrapper.billing?.accountId ?: "",
                userData = "",
            ),
            failedReason = failedReason,
            debugInfo = message,
        )
    )
    // Runs whether or not a callback received the event.
    BillingClientWrapper.logToUse(
        s.d(byteArrayOf(), ""),
        "$paymentEventId${s.d(byteArrayOf(), "")}$failedReason${s.d(byteArrayOf(), "")}$message"
    )
}
