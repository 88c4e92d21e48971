/*
 * Room role codes: UNKNOWN 0, MEMBER 1, MANAGER 2, OWNER 3.
 */
package com.common.support.majlis.core.type

enum class RoomRoleType(val value: Int) {
    UNKNOWN(0),
    MEMBER(1),
    MANAGER(2),
    OWNER(3),
}
