/*
 * Chat content subtypes by integer value; 0 means unknown.
 */
package com.common.support.majlis.core.type

enum class ChatContentSubType(val value: Int) {
    UNKNOWN(0),
    REMOTE_FUTURE(1),
}
