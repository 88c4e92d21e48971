/*
 * Gift levels as integer codes: UNKNOWN is 0, and LEVEL_1 to LEVEL_3 carry 1 to 3.
 */
package com.common.support.majlis.core.type

enum class GiftLevelType(val value: Int) {
    UNKNOWN(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
}
