/*
 * Long codes naming room settings: NAME 1, IMAGE 2, NOTICE 3, MEMBER_GROUP_NAME 4.
 */
package com.common.support.majlis.core.type

enum class RoomSettingIsModifiableType(val value: Long) {
    UNKNOWN(0L),
    NAME(1L),
    IMAGE(2L),
    NOTICE(3L),
    MEMBER_GROUP_NAME(4L),
}
