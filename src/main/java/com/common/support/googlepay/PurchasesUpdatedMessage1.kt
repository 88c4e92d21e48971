package com.common.support.googlepay

import ijiami_majlis.s.s.s

/** Log message for the purchases-updated listener that passes the error text through. */
internal class PurchasesUpdatedError3(private val errorMessage: String) : () -> String {
    override fun invoke(): String {
        return errorMessage
    }
}

/** Fixed log message for the purchases-updated listener. */
internal class PurchasesUpdatedMessage2 : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "")
    }
}
