package com.common.support.rtc

/**
 * Options of the last successful startMusic, kept so the track can be restarted with the same
 * settings.
 */
data class MusicModel(
    val filePath: String,
    val localOnly: Boolean,
    val musicOnly: Boolean,
    val playTimes: Int,
    // false while the music is paused
    var isPlaying: Boolean = true,
)
