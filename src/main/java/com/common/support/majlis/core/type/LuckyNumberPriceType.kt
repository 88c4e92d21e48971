/*
 * Lucky number price modes: UNKNOWN 0, FREE_MODE 1, GOLD_MODE 2, DIAMOND_MODE 3.
 */
package com.common.support.majlis.core.type

enum class LuckyNumberPriceType(val value: Int) {
    UNKNOWN(0),
    FREE_MODE(1),
    GOLD_MODE(2),
    DIAMOND_MODE(3),
}
