/*
 * Three tracked entrances for joining a member group.
 */
package com.common.support.majlis.core.type

enum class TrackMemberGroupJoinEntranceType {
    ROOM_HOME,
    ROOM_MSG,
    ROOM_PROFILE,
}
