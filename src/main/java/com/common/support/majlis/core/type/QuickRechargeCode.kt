package com.common.support.majlis.core.type

/** The result of a quick recharge that a web page asked for; [code] is what the page is sent back. */
enum class QuickRechargeCode(val code: Int) {
    SUCCESS(0),
    FAILURE(1),
    DIALOG_DISMISS(2),
}
