/*
 * Two tracking scenes, CHAT and ROOM, told apart by ordinal.
 */
package com.common.support.majlis.core.type

enum class TrackCommonScene {
    CHAT,
    ROOM,
}
