/*
 * Platform role codes: UNKNOWN is 0 and OFFICIAL is 1.
 */
package com.common.support.majlis.core.type

enum class PlatformRoleType(val value: Int) {
    UNKNOWN(0),
    OFFICIAL(1),
}
