/*
 * Conversation kinds by value; codes match ChatContentType's first four.
 */
package com.common.support.majlis.core.type

enum class ChatConvType(val value: Int) {
    UNKNOWN(0),
    SINGLE(1),
    ACTIVITIES(2),
    SYSTEM(3),
}
