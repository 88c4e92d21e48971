/*
 * Room background usage codes: UNKNOWN 0, USING 1, UNUSED 2.
 */
package com.common.support.majlis.core.type

enum class RoomBackgroundStatusType(val value: Int) {
    UNKNOWN(0),
    USING(1),
    UNUSED(2),
}
