/*
 * Deletion flag codes: UNKNOWN is 0 and DELETED is 1.
 */
package com.common.support.majlis.core.type

enum class UserDeletedType(val value: Int) {
    UNKNOWN(0),
    DELETED(1),
}
