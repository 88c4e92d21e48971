/*
 * Prop kind codes: UNKNOWN 0, AVATAR_FRAME 1, BUBBLE 2, ROOM_THEME 4.
 */
package com.common.support.majlis.core.type

enum class PropType(val value: Int) {
    UNKNOWN(0),
    AVATAR_FRAME(1),
    BUBBLE(2),
    ROOM_THEME(4),
}
