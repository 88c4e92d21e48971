/*
 * Four music playback states, from NO_PLAY to PLAY_ENDED, told apart by ordinal.
 */
package com.common.support.majlis.core.type

enum class MusicPlayStateType {
    NO_PLAY,
    PLAYING,
    PAUSING,
    PLAY_ENDED,
}
