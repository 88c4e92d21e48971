/*
 * Chat message kinds by value; only UNKNOWN (0) is defined.
 */
package com.common.support.majlis.core.type

enum class ChatMsgType(val value: Int) {
    UNKNOWN(0),
}
