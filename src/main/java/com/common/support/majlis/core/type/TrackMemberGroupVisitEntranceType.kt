/*
 * The tracked entrance for a member group visit; its single constant is ROOM_HOME.
 */
package com.common.support.majlis.core.type

enum class TrackMemberGroupVisitEntranceType {
    ROOM_HOME,
}
