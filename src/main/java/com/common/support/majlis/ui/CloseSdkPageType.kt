/*
 * Eight page-close reasons as bare constants with no fields; callers can only compare them.
 */
package com.common.support.majlis.ui

/** 关闭 SDK 页面的原因，回调给宿主（MajlisKitCallback.closeSdkPageListener） */
enum class CloseSdkPageType {
    NORMAL,
    APP_REASON,
    WINDOW_CLOSED,
    TOKEN_EXPIRED,
    TOKEN_WRONG,
    ACCOUNT_DELETED,
    SYSTEM_BLOCK,
    API_ADDRESS_INVALID,
}
