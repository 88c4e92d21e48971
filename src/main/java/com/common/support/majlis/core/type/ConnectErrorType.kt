/*
 * Token refusals; LongLinkNetService maps Status codes to three of these.
 */
package com.common.support.majlis.core.type

enum class ConnectErrorType {
    TOKEN_EXPIRED,
    HTTPS_TOKEN_EXPIRED,
    TOKEN_DELETE,
    TOKEN_WRONG,
}
