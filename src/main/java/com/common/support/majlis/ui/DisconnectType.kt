/*
 * Ten bare disconnect reasons; beyond the page-close set it adds HTTPS_TOKEN_EXPIRED and
 * TOKEN_DELETE.
 */
package com.common.support.majlis.ui

/** 断开 SDK 连接的原因（见 MajlisUIInternal.disconnect） */
enum class DisconnectType {
    NORMAL,
    APP_REASON,
    WINDOW_CLOSED,
    TOKEN_EXPIRED,
    HTTPS_TOKEN_EXPIRED,
    TOKEN_DELETE,
    TOKEN_WRONG,
    ACCOUNT_DELETED,
    SYSTEM_BLOCK,
    API_ADDRESS_INVALID,
}
