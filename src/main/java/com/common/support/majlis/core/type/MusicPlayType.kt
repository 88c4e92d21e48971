/*
 * Two plain constants, PLAY_NO and PLAY_PAUSE, with no code value.
 */
package com.common.support.majlis.core.type

enum class MusicPlayType {
    PLAY_NO,
    PLAY_PAUSE,
}
