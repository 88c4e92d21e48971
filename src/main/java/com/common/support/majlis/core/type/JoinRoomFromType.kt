/*
 * Where a room join started, given as three plain constants without codes.
 */
package com.common.support.majlis.core.type

enum class JoinRoomFromType {
    ROOM_DETAIL,
    MESSAGE_JOIN_TIP,
    ROOM_CARD,
}
