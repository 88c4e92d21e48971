package com.common.support.majlis.ui.widget.emoji

import com.common.support.majlis.core.type.TrackCommonScene

/** Where the emoji panel is open: a room's message input, a room mic seat, or a private chat. */
enum class EmojiSource {
    ROOM_MSG,
    ROOM_MIC,
    CHAT_MSG;

    fun toTrackCommonScene(): TrackCommonScene = when (this) {
        ROOM_MSG, ROOM_MIC -> TrackCommonScene.ROOM
        CHAT_MSG -> TrackCommonScene.CHAT
    }
}
