/*
 * Send state of a chat message by value; 0 means unknown.
 */
package com.common.support.majlis.core.type

enum class ChatMsgStateType(val value: Int) {
    UNKNOWN(0),
    SENDING(1),
    SUCCESS(2),
    FAILED(3),
}
