/*
 * Room type codes, from UNKNOWN 0 through UNPARALLELED 4.
 */
package com.common.support.majlis.core.type

enum class RoomType(val value: Int) {
    UNKNOWN(0),
    SUPERIOR(1),
    DELUXE(2),
    PREMIER(3),
    UNPARALLELED(4),
}
