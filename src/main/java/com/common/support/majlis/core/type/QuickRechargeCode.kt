package com.common.support.majlis.core.type

enum class QuickRechargeCode {
    SUCCESS,
    FAILURE,
    DIALOG_DISMISS,
}
