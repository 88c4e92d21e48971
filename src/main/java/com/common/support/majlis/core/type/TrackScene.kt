/*
 * Eight plain tracking scenes, told apart by ordinal with no code.
 */
package com.common.support.majlis.core.type

enum class TrackScene {
    OPEN,
    AGREE,
    FOLLOWING,
    JOINED,
    RECENTLY,
    MEMBER_CLUB,
    ROOM_GIFTS,
    MUSIC_DIALOG,
}
