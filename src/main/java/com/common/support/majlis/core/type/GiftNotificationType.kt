/*
 * Gift notification scope codes, where UNKNOWN is 0 and ALL is 1.
 */
package com.common.support.majlis.core.type

enum class GiftNotificationType(val value: Int) {
    UNKNOWN(0),
    ALL(1),
}
