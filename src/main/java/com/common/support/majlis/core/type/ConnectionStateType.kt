/*
 * Socket state of a long link, set from its client's callbacks.
 */
package com.common.support.majlis.core.type

enum class ConnectionStateType {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}
