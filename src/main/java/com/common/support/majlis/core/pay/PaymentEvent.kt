package com.common.support.majlis.core.pay

/** Steps and outcomes of one purchase, in the order the billing flow reports them. */
enum class PaymentEventId {
    LAUNCH_BILLING_OK,
    PREPARE_CONSUME_OR_ACK,
    SUCCEEDED,
    CANCELED,
    FAILED,
}

/** Why a purchase failed. */
enum class PaymentFailedReason {
    CONNECTION_FAILED,
    BILLING_LAUNCH_FAILED,
    QUERY_PURCHASE_FAILED,
    ITEM_ALREADY_OWNED,
    DEVELOPER_ERROR,
    CONSUME_OR_ACKNOWLEDGE_PURCHASE_FAILED,
    UNKNOWN,
}

/** One report of the billing flow about [paymentInfo]. */
data class PaymentEvent(
    val id: PaymentEventId,
    val paymentInfo: PaymentInfo,
    val failedReason: PaymentFailedReason? = null,
    val errorMessage: String = "",
    val debugInfo: String = "",
) {
    /** The error text for the user, else the billing library's debug text. */
    val message: String get() = errorMessage.ifEmpty { debugInfo }
}

fun interface PaymentEventCallback {
    fun onResult(result: PaymentEvent)
}
