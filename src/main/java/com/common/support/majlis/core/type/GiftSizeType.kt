/*
 * An integer-coded enum whose single constant, UNKNOWN, carries the value 0.
 */
package com.common.support.majlis.core.type

enum class GiftSizeType(val value: Int) {
    UNKNOWN(0),
}
