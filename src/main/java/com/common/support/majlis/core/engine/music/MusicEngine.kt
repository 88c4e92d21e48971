package com.common.support.majlis.core.engine.music

import android.content.Context

import com.common.support.majlis.core.data.request.MusicModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.type.MusicLoopModeType
import com.common.support.majlis.core.type.MusicPlayStateType

import kotlinx.coroutines.flow.Flow

/**
 * Music played into the room's voice (RTC audio mixing): my play list, the local files to add to it, the player.
 */
interface MusicEngine : BaseEngine {

    val playList: List<MusicModel>

    val playListFlow: Flow<List<MusicModel>>

    val playState: MusicPlayStateType

    fun playStateFlow(): Flow<MusicPlayStateType>

    /** The audio files of the device. */
    fun searchLocalMusic(context: Context): List<MusicModel>

    fun searchMusicByKeyword(keyword: String): List<MusicModel>

    fun addMusic(music: MusicModel)

    fun deleteMusic(musics: List<MusicModel>)

    fun getCurrentPlayMusic(): MusicModel?

    fun getNextPlayMusic(): MusicModel?

    fun currentMusicFlow(): Flow<MusicModel?>

    fun getCurrentMusicProgress(): Int

    /** Progress of the music playing, in milliseconds. */
    fun currentMusicPlayProgressFlow(): Flow<Int>

    fun setCurrentMusicProgress(progressInMillis: Int)

    fun getCurrentLoopMode(): MusicLoopModeType

    fun setCurrentLoopMode(mode: MusicLoopModeType)

    /** Plays the current music (the first of the list when none) from [progress] milliseconds. */
    fun play(progress: Int = 0)

    fun pausePlay()

    fun resumePlay()

    fun stopPlay()

    fun playPrevious()

    fun playNext()

    fun requestVolume(): Int

    fun updateVolume(volume: Int, save: Boolean)
}
