/*
 * Currencies by the server's coin type value: gold 1, diamond 2.
 */
package com.common.support.majlis.core.type

enum class CurrencyType(val value: Int) {
    UNKNOWN(0),
    GOLD(1),
    DIAMOND(2),
}
