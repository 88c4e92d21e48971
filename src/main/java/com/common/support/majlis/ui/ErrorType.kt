/*
 * Five bare failure reasons for the login-data check, without fields.
 */
package com.common.support.majlis.ui

/** MajlisKit.open 检查登录数据失败的原因（回调给 MajlisKitErrorCallback） */
enum class ErrorType {
    LOGIN_DATA_ERROR,
    USER_ID_ERROR,
    TOKEN_EMPTY,
    ENVIRONMENT_ERROR,
    RTC_APP_ID_INVALID,
}
