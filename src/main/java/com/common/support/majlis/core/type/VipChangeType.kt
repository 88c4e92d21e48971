/*
 * A long-coded enum whose single constant, UNKNOWN, carries 0L.
 */
package com.common.support.majlis.core.type

enum class VipChangeType(val value: Long) {
    UNKNOWN(0L),
}
