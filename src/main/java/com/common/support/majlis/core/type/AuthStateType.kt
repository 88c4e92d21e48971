/*
 * Auth state of a long link; RE_CONNECTED marks repeated AuthRes.
 */
package com.common.support.majlis.core.type

enum class AuthStateType {
    DISCONNECTED,
    CONNECTED,
    RE_CONNECTED,
}
