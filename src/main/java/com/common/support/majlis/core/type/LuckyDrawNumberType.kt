/*
 * Lucky draw number codes: UNKNOWN is 0, and ONE to THREE carry 1 to 3.
 */
package com.common.support.majlis.core.type

enum class LuckyDrawNumberType(val value: Int) {
    UNKNOWN(0),
    ONE(1),
    TWO(2),
    THREE(3),
}
