/*
 * Room background kind codes: UNKNOWN is 0 and PERMANENT is 1.
 */
package com.common.support.majlis.core.type

enum class RoomBackgroundType(val value: Int) {
    UNKNOWN(0),
    PERMANENT(1),
}
