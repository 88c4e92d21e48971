/*
 * Lucky draw audience codes, from UNKNOWN 0 up to ALL_IN_ROOM 3.
 */
package com.common.support.majlis.core.type

enum class LuckyDrawRangeType(val value: Int) {
    UNKNOWN(0),
    ALL_ON_MIC(1),
    MEMBERS_IN_ROOM(2),
    ALL_IN_ROOM(3),
}
