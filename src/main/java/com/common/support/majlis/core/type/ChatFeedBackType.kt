/*
 * Chat feedback kinds by value; only UNKNOWN (0) is defined.
 */
package com.common.support.majlis.core.type

enum class ChatFeedBackType(val value: Int) {
    UNKNOWN(0),
}
