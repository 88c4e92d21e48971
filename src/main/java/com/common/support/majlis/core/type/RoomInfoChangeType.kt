/*
 * Codes naming the room field that changed: UNKNOWN is 0, and NAME 1 through MEMBER_GROUP_MAME 9.
 */
package com.common.support.majlis.core.type

enum class RoomInfoChangeType(val value: Int) {
    UNKNOWN(0),
    NAME(1),
    IMAGE(2),
    ANNOUNCEMENT(3),
    AUDIO(4),
    MIC_QUANTITY(5),
    DUES(6),
    BACKGROUND(7),
    MEMBER_NUM(8),
    MEMBER_GROUP_MAME(9),
}
