package com.common.support.googlepay

import ijiami_majlis.s.s.s

/** Fixed log message for the purchases-updated listener. */
internal class PurchasesUpdatedMessage4 : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "")
    }
}
