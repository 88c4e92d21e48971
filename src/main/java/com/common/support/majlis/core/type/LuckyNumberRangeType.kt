/*
 * Codes 1 to 3 select the ranges 0–9, 0–99 and 0–999, and UNKNOWN is 0.
 */
package com.common.support.majlis.core.type

enum class LuckyNumberRangeType(val value: Int) {
    UNKNOWN(0),
    RANGE_0_9(1),
    RANGE_0_99(2),
    RANGE_0_999(3),
}
